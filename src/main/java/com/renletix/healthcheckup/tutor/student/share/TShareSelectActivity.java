/*
 * Lets the user choose which share screen to open for one user, or close. start is the entry point
 * and puts the user id under KEY_ID. initView reads the id back, and each button passes it on
 * unchanged to TShareReportActivity or TShareNewReportActivity.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;

import butterknife.OnClick;

public class TShareSelectActivity extends ClmActivity {
    public static final String KEY_ID = "KEY_ID";
    private String userId = "";

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_share_select;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Makes the status bar transparent so that the layout can show behind it.
        StatusBarUtil.setTransparent(this);
        // The id is null if the intent has no KEY_ID extra, and it is passed on as null.
        userId = getIntent().getStringExtra(KEY_ID);
    }

    @OnClick({R.id.btn_close, R.id.btn_reduce, R.id.btn_report})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                this.finish();
                break;
            case R.id.btn_reduce:
                TShareReportActivity.start(this, userId);
                break;
            case R.id.btn_report:
                TShareNewReportActivity.start(this, userId);
                break;
        }
    }

    /**
     * No new-task flag is set, so callers must pass an Activity context to start this screen.
     */
    public static void start(Context context, String userId) {
        Intent intent = new Intent(context, TShareSelectActivity.class);
        intent.putExtra(KEY_ID, userId);
        context.startActivity(intent);
    }

}
