/*
 * Hosts the case detail screen in the same way as the article screen: initView reuses a fragment
 * found by tag or builds one from the id and title extras, adds it into fl_container, then
 * attaches a new CaseDetailPresenter. start writes those two extras under the literal keys that
 * initView reads back; no sharer extra is passed.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class CaseDetailActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        CaseDetailFragment fragment = (CaseDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = CaseDetailFragment.newInstance(getIntent().getStringExtra("KEY_ARTICLE_ID"),
                    getIntent().getStringExtra("KEY_TITLE"));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new CaseDetailPresenter(fragment);
    }

    public static void start(Context context, String articleId, String title) {
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_ARTICLE_ID", articleId);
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
