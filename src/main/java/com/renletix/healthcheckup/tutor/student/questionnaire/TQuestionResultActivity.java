/*
 * Hosts the questionnaire-result screen for one student: start packs a user id and a master flag
 * into the intent, initView unpacks them into a new TQuestionResultFragment placed in
 * R.id.fl_container, and a TQuestionResultPresenter is built around that fragment.
 */
package com.renletix.healthcheckup.tutor.student.questionnaire;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TQuestionResultActivity extends ClmActivity{

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstance) {
        TQuestionResultFragment fragment = (TQuestionResultFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // Missing extras fall back to -1 and false, and a -1 id is still passed on into the
            // request URL. A fragment found by tag keeps the arguments it was created with, not
            // this intent's.
            fragment = TQuestionResultFragment.newInstance(
                    getIntent().getLongExtra("KEY_USER_ID", -1), getIntent().getBooleanExtra("master", false)
            );
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        TQuestionResultPresenter loginPresenter = new TQuestionResultPresenter(fragment);
    }

    /**
     * These extra keys must match the ones read in initView.
     */
    public static void start(Context context, long userId, boolean master) {
        Intent intent = new Intent(context, TQuestionResultActivity.class);
        intent.putExtra("KEY_USER_ID", userId);
        intent.putExtra("master", master);
        context.startActivity(intent);
    }
}
