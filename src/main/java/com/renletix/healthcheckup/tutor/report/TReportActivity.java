/*
 * Hosts a single health report. initView reads a report id and a user id from the intent, adds a
 * TReportFragment under a tag unless one is already present, and attaches a TReportPresenter.
 * start writes both extras; its parameters come as user id then report id, the same order
 * newInstance takes.
 */
package com.renletix.healthcheckup.tutor.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TReportActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

        // Missing extras come back as null, and are passed to the fragment as they are.
        String id = getIntent().getStringExtra("KEY_ID");
        TReportFragment fragment = (TReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // The user id comes first and the report id second, which is the order newInstance
            // expects.
            fragment = TReportFragment.newInstance(getIntent().getStringExtra("KEY_USER_ID"),id);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        TReportPresenter presenter = new TReportPresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    /**
     * The extra keys must match the two read in initView.
     */
    public static void start(Context context,String user_id, String id) {
        Intent intent = new Intent(context,TReportActivity.class);
        intent.putExtra("KEY_ID",id);
        intent.putExtra("KEY_USER_ID",user_id);
        context.startActivity(intent);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }
}
