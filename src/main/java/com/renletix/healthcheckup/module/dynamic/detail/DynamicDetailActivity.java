/*
 * Hosts the post detail fragment in a no-title layout with a transparent status bar. start() puts
 * the post id into the intent, and initView either reuses the fragment already held under its tag
 * or adds a new one built from that id, then creates a presenter for it.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class DynamicDetailActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up the tag first means that when the activity is recreated, it keeps the
        // fragment the manager already holds instead of adding a second one.
        DynamicDetailFragment dynamicDetailFragment = (DynamicDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (dynamicDetailFragment == null) {
            // If the intent has no id extra, the id defaults to 0.
            dynamicDetailFragment = DynamicDetailFragment.newInstance(getIntent().getLongExtra(DynamicDetailFragment.KEY_NEWS_FEED_ID,0));
            FragmentUtil.add(getSupportFragmentManager(), dynamicDetailFragment, R.id.fl_container, "login_fragment");
        }
        new DynamicDetailPresenter(dynamicDetailFragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }


    public static void start(Context context,long NewsFeedId ){
        Intent intent = new Intent(context,DynamicDetailActivity.class);
        intent.putExtra(DynamicDetailFragment.KEY_NEWS_FEED_ID,NewsFeedId);
        context.startActivity(intent);
    }
}
