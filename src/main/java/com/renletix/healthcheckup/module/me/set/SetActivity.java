/*
 * Hosts the settings screen. start launches it, and initView places a single SetFragment in the
 * fl_container layout and builds a SetPresenter around that fragment.
 */
package com.renletix.healthcheckup.module.me.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 我的 - 设置 页面
 */
public class SetActivity extends ClmActivity {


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

        // The fragment is looked up by its tag first, so an instance the fragment manager restores
        // after recreation is reused rather than added a second time. A new presenter is still
        // created on every call.
        SetFragment setFragment = (SetFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (setFragment == null) {
            setFragment = SetFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), setFragment, R.id.fl_container, "login_fragment");
        }
        new SetPresenter(setFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SetActivity.class);
        context.startActivity(intent);
    }

}
