/*
 * Hosts the ketone-entry screen in a title-less layout with a transparent status bar. initView
 * adds the entry fragment once and then attaches a new presenter to it. start opens the screen
 * from any Context.
 */
package com.renletix.healthcheckup.module.home.ketone.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class AddKetoneActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Create the fragment
        AddKetoneFragment addKetoneFragment = (AddKetoneFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        // The fragment is first looked up by the tag "login_fragment", so a fragment kept across
        // activity recreation is reused and not added a second time; the same tag must be used for
        // both lookup and add.
        if (addKetoneFragment == null) {
            addKetoneFragment = AddKetoneFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), addKetoneFragment, R.id.fl_container,
                             "login_fragment");
        }

        // Create the presenter
        new AddKetonePresenter(addKetoneFragment);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, AddKetoneActivity.class);
        context.startActivity(intent);
    }

}
