/*
 * Hosts a TagDetailFragment built from the article id, tag name and visitor string passed by
 * start, and attaches a new TagDetailPresenter to it. initView first looks for a fragment already
 * registered under the tag, so a recreated activity reuses that instance instead of adding a
 * second one.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TagDetailActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String articleId = getIntent().getStringExtra("KEY_ARTICLE_ID");
        String tagName = getIntent().getStringExtra("KEY_TAG_NAME");
        // Each extra is null when the activity is launched without start.
        String vistors = getIntent().getStringExtra("KEY_VISITOR");

        String tag = "login_fragment";
        TagDetailFragment fragment = (TagDetailFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (fragment == null) {
            fragment = TagDetailFragment.newInstance(articleId, tagName, vistors);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, tag);
        }
        // A presenter is created for the fragment whether it was just added or reused.
        new TagDetailPresenter(fragment);
    }

    /**
     * The extra keys written here must match the ones initView reads.
     */
    public static void start(Context context, String articleId, String tagName, String vistors) {
        Intent t = new Intent(context, TagDetailActivity.class);
        t.putExtra("KEY_TAG_NAME", tagName);
        t.putExtra("KEY_ARTICLE_ID", articleId);
        t.putExtra("KEY_VISITOR", vistors);
        context.startActivity(t);
    }
}
