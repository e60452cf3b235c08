/*
 * Full-screen host that shows the questionnaire result fragment and pairs it with a presenter;
 * start launches it, and finish closes it without an exit animation.
 */
package com.renletix.healthcheckup.module.questionnaire.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 问卷调查结果
 */
public class QuestionResultActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle save) {
        // A fragment already added under this tag, as after the activity is recreated, is reused
        // instead of being added a second time.
        QuestionResultFragment fragment = (QuestionResultFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = QuestionResultFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container,
                    "login_fragment");
        }
        // A presenter is built on every initView call, for a new fragment and for a reused one
        // alike.
        new QuestionResultPresenter(fragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, QuestionResultActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
