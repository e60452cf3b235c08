/*
 * Hosts TopicFragment in the container of a layout without a title and attaches a presenter to it;
 * start opens the screen from any Context.
 */
package com.renletix.healthcheckup.module.topic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TopicActivity extends ClmActivity {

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

        // After recreation the fragment manager restores the fragment under its tag. It is
        // therefore looked up first and added only when absent, which avoids a second copy.
        TopicFragment topicFragment = (TopicFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (topicFragment == null) {
            topicFragment = TopicFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), topicFragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is constructed for the fragment in both cases; the instance is not stored
        // here.
        new TopicPresenter(topicFragment);
    }

    public static void start(Context context) {

        Intent starter = new Intent(context, TopicActivity.class);

        context.startActivity(starter);
    }
}
