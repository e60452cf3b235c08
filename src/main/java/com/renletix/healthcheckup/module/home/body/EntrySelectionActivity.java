/*
 * Hosts the screen where the user picks a body measurement entry path, placing one
 * EntrySelectionFragment in the container and attaching a presenter to it; start() is how other
 * screens open it.
 */
package com.renletix.healthcheckup.module.home.body;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class EntrySelectionActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_entry_selection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        // Looking the fragment up by tag first means that after recreation the restored fragment
        // is reused instead of a second one being added.
        EntrySelectionFragment fragment = (EntrySelectionFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = EntrySelectionFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new EntrySelectionPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,EntrySelectionActivity.class);


        context.startActivity(intent);
    }
}
