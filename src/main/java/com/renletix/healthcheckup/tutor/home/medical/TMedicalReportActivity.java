/*
 * Opens the medical report list for a user: start puts the user id and the master flag into the
 * intent, and initView forwards both into a TMedicalReportFragment hosted in fl_container and
 * wraps it with a presenter.
 */
package com.renletix.healthcheckup.tutor.home.medical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TMedicalReportActivity extends ClmActivity {
    public static void start(Context context, long userId, boolean isMe) {
        Intent intent = new Intent(context, TMedicalReportActivity.class);
        intent.putExtra(TMedicalReportFragment.KEY_USER_ID, userId);
        // The "master" key is written here and read back in initView, so both sides have to use
        // the same string.
        intent.putExtra("master", isMe);
        context.startActivity(intent);
    }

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
        // Reusing the fragment found by tag keeps a restored instance from being added twice. When
        // the intent lacks the extras, the id defaults to 0 and the flag to false.
        TMedicalReportFragment fragment = (TMedicalReportFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TMedicalReportFragment.newInstance(getIntent().getLongExtra(TMedicalReportFragment.KEY_USER_ID, 0), getIntent().getBooleanExtra("master",false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TMedicalReportPresenter(fragment);
    }
}
