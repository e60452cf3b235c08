/*
 * Hosts the medical report detail screen. The static start method launches this activity with the
 * report id as an extra. initView finds the detail fragment by its tag, or creates and adds it
 * from that id, and then builds a presenter around the fragment.
 */
package com.renletix.healthcheckup.tutor.home.medical.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TMedicalReportDetailActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The same tag string is used in the add call below, so a fragment restored after
        // recreation is found here and not added a second time.
        TMedicalReportDetailFragment fragment = (TMedicalReportDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // If the intent carries no id extra, the fragment is given 0.
            fragment = TMedicalReportDetailFragment.newInstance(getIntent().getLongExtra(TMedicalReportDetailFragment.KEY_ID,0));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // This runs on both branches, so a restored fragment also gets a new presenter.
        new TMedicalReportDetailPresenter(fragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context context,long id){
        Intent i = new Intent(context,TMedicalReportDetailActivity.class);
        i.putExtra(TMedicalReportDetailFragment.KEY_ID,id);
        context.startActivity(i);
    }
}
