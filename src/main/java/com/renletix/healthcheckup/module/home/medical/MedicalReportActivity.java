/*
 * Hosts the medical report list. initView reuses the fragment attached under its tag after
 * recreation, or adds a new one, then builds the presenter with that fragment as its view. start()
 * launches it with no extras.
 */
package com.renletix.healthcheckup.module.home.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class MedicalReportActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        // Looking up by tag first keeps a restored fragment from being added twice.
        MedicalReportFragment mFragment = (MedicalReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (mFragment == null) {
            mFragment = MedicalReportFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), mFragment, R.id.fl_container, "login_fragment");
        }
        MedicalReportPresenter mPresenter = new MedicalReportPresenter(mFragment);
    }

    public static void start(Context context){
        Intent intent = new Intent(context, MedicalReportActivity.class);
        context.startActivity(intent);
    }

}
