/*
 * Screen that hosts TopicDetailFragment in the container of a title-less layout and gives it a
 * presenter. start puts the topic id into the Intent, and initView reads it back when it creates
 * the fragment. The fragment is looked up by tag first, so a fragment the manager already holds is
 * reused and not added twice.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TopicDetailActivity extends ClmActivity {



    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tag lookup returns the fragment that the manager restored after the activity was
        // recreated, if there is one.
        TopicDetailFragment fragment = (TopicDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // A missing extra gives topic id 0.
            fragment = TopicDetailFragment.newInstance(getIntent().getLongExtra("KEY_TOPIC_ID",0l));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is built for the fragment on every initView, including when the fragment
        // was reused.
        new TopicDetailPresenter(fragment);
    }



    /**
     * Entry point: it stores the topic id under the extra key that initView reads.
     */
    public static void start(Context context,long topicId) {
        Intent starter = new Intent(context, TopicDetailActivity.class);
        starter.putExtra("KEY_TOPIC_ID",topicId);
        context.startActivity(starter);
    }
}
