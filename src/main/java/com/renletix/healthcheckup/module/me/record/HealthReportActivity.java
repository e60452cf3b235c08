/*
 * Hosts the health report screen: a full-screen activity whose layout holds a single fragment
 * container. initView places a HealthReportFragment in that container and pairs it with a new
 * HealthReportPresenter. Other screens open it through start, which needs only a Context.
 */
package com.renletix.healthcheckup.module.me.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class HealthReportActivity extends ClmActivity {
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
        // Reusing the fragment found under this tag, for example after the activity is recreated,
        // avoids adding a second copy to the container.
        HealthReportFragment fragment = (HealthReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = HealthReportFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new HealthReportPresenter(fragment);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, HealthReportActivity.class);
        context.startActivity(intent);
    }
}
