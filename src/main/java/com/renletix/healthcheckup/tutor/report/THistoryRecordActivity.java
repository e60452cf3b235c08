/*
 * Hosts the history record screen for one student. The student id travels from start through the
 * intent extra into initView. initView adds a THistoryRecordFragment under a tag, unless the
 * fragment manager already holds one, and then attaches a THistoryRecordPresenter to it.
 */
package com.renletix.healthcheckup.tutor.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class THistoryRecordActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

        // When the extra is absent, the default 0 is used as the student id.
        long student_id = getIntent().getLongExtra("KEY_USER_ID",0);
        // Looking the fragment up by tag first reuses one the fragment manager restored after
        // recreation, so a second copy is not added to the container.
        THistoryRecordFragment fragment = (THistoryRecordFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = THistoryRecordFragment.newInstance(student_id);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // This runs on both paths, so a presenter is built whether the fragment was just created
        // or was found by tag.
        THistoryRecordPresenter presenter = new THistoryRecordPresenter(fragment);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    /**
     * The extra key here must match the one initView reads; otherwise the id silently becomes 0.
     */
    public static void start(Context context ,long student_id) {
        Intent intent = new Intent(context, THistoryRecordActivity.class);
        intent.putExtra("KEY_USER_ID",student_id);
        context.startActivity(intent);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }
}
