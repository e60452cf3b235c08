/*
 * Hosts the article detail screen: initView reuses a fragment found by tag or builds one from the
 * intent's article id, title and sharer extras, adds it into fl_container, then attaches a new
 * presenter to it. start fills the intent using the fragment's KEY_ constants, whose values equal
 * the literal keys initView reads back.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ArticleDetailActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up by tag first stops a fragment restored after recreation from being added a
        // second time; a presenter is still built on every call, whether the fragment was found or
        // newly created.
        ArticleDetailFragment fragment = (ArticleDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = ArticleDetailFragment.newInstance(getIntent().getStringExtra("KEY_ARTICLE_ID"),
                    getIntent().getStringExtra("KEY_TITLE"), getIntent().getStringExtra("KEY_SHARE_PEOPLE"));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new ArticleDetailPresenter(fragment);
    }

    public static void start(Context context, String articleId, String title, String sharePeople) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailFragment.KEY_TITLE, title);
        intent.putExtra(ArticleDetailFragment.KEY_ARTICLE_ID, articleId);
        intent.putExtra(ArticleDetailFragment.KEY_SHARE_PEOPLE, sharePeople);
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
}
