/*
 * Hosts the fat-reduction screen: an activity with a transparent status bar and a bare layout,
 * into which one FatReductionFragment is placed and paired with a FatReductionPresenter.
 */
package com.renletix.healthcheckup.module.home.reduction;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * desc   : 降脂降压
 */
public class FatReductionActivity extends ClmActivity {
    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looks up the fragment by its tag first, so a fragment the manager has already restored
        // is reused instead of a second copy being added to fl_container.
        FatReductionFragment fatReductionFragment = (FatReductionFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fatReductionFragment == null) {
            fatReductionFragment = FatReductionFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fatReductionFragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is built around the fragment on each initView call, whether the fragment was
        // found or newly added.
        FatReductionPresenter fatReductionPresenter = new FatReductionPresenter(fatReductionFragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FatReductionActivity.class);
        context.startActivity(intent);
    }
}
