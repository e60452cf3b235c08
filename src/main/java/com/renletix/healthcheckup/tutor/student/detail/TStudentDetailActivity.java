/*
 * Screen that hosts a student's detail fragment, opened through start with the student's id as an
 * intent extra. On each initView it reuses the fragment found by its tag or adds a new one for
 * that id, then builds a presenter for it.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TStudentDetailActivity extends ClmActivity {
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
        // Looking the fragment up by tag before adding one keeps a recreated activity from
        // stacking a second copy in the container.
        TStudentDetailFragment fragment = (TStudentDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // The id falls back to 0 when the intent carries no KEY_USER_ID extra.
            fragment = TStudentDetailFragment.newInstance(getIntent().getLongExtra("KEY_USER_ID", 0));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }

        // A new presenter is built on every initView, whether the fragment was just added or found
        // again.
        new TStudentDetailPresenter(fragment);
    }

    public static void start(Context context, long userId) {
        Intent intent = new Intent(context, TStudentDetailActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        context.startActivity(intent);
    }
}
