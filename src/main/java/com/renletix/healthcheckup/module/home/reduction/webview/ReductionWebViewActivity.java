/*
 * Hosts one web-page fragment in a title-less layout, passing the url, title and hide flag from
 * the launching Intent into it. The fragment is added under the tag "fragment" only when none
 * exists, so a recreated activity reuses the restored one, and a presenter is bound to it on every
 * initView. Back presses go to the fragment, which walks web history before closing.
 */
package com.renletix.healthcheckup.module.home.reduction.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class ReductionWebViewActivity extends ClmActivity {

    ReductionWebViewFragment fragment;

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
        // Looking up by tag first keeps a recreated activity from stacking a second fragment over
        // the restored one.
        fragment = (ReductionWebViewFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = ReductionWebViewFragment.newInstance(getIntent().getStringExtra("url"),
                    getIntent().getStringExtra("title"), getIntent().getBooleanExtra("hide", false));
            //显示fragment的方法
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "fragment");
        }
        //创建Presenter，将view和Presenter绑定
        new ReductionWebViewPresenter(fragment);
    }

    @Override
    public void onBackPressed() {
        // The default back handling is replaced: the fragment finishes the activity only when the
        // web view has no page left to go back to.
        fragment.back();
    }

    /**
     * No "hide" extra is put, so the fragment reads false and keeps the detail button visible.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, ReductionWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    public static void start(Context context, String url, String title, boolean hide) {
        Intent intent = new Intent(context, ReductionWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hide", hide);
        context.startActivity(intent);
    }

}
