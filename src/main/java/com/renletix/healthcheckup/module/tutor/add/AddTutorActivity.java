/*
 * Hosts the add-tutor screen: the activity uses a layout with a transparent status bar, puts an
 * AddTutorFragment in its container under the tag "fragment", and then attaches a new
 * AddTutorPresenter to that fragment. start launches the screen with an intent that carries no
 * extras.
 */
package com.renletix.healthcheckup.module.tutor.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 添加导师页面
 */
public class AddTutorActivity extends ClmActivity {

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
        // Reusing the fragment found by its tag keeps a second copy from being added when the
        // fragment manager has restored the earlier one.
        AddTutorFragment fragment = (AddTutorFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = AddTutorFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "fragment");
        }
        // This line runs for both new and restored fragments, and the presenter object is not kept
        // in a field here.
        new AddTutorPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AddTutorActivity.class);
        context.startActivity(intent);
    }

}
