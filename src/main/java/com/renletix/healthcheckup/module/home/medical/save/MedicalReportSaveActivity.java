/*
 * Hosts the medical report save screen. initView looks up the fragment under the tag
 * "login_fragment" and reuses it if the fragment manager already holds it, for example after the
 * activity is recreated; otherwise it creates one and adds it into the container. It then builds a
 * presenter around that fragment. start() launches the screen from any Context with a plain
 * explicit intent.
 */
package com.renletix.healthcheckup.module.home.medical.save;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class MedicalReportSaveActivity extends ClmActivity {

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
        MedicalReportSaveFragment fragment = (MedicalReportSaveFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = MedicalReportSaveFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(),fragment, R.id.fl_container,"login_fragment") ;
        }
        // A presenter is created on every initView call, including when the existing fragment is
        // reused.
        new MedicalReportSavePresenter(fragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MedicalReportSaveActivity.class);
        context.startActivity(starter);
    }
}
