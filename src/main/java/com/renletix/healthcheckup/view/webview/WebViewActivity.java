/*
 * Hosts one web page fragment in a title-less layout and hands it the url, title and user id
 * passed to start(). The fragment is looked up by its tag before one is created, so a recreated
 * activity keeps its existing fragment. The back key goes to the fragment, which steps back
 * through page history before closing the screen.
 */
package com.renletix.healthcheckup.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class WebViewActivity extends ClmActivity {

    WebViewFragment fragment;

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
        // The tag must match the one given to FragmentUtil.add below, or a recreated activity
        // would stack a second fragment in the container.
        fragment = (WebViewFragment) getSupportFragmentManager().findFragmentByTag("fragment");
        if (fragment == null) {
            fragment = WebViewFragment.newInstance(getIntent().getStringExtra("url"), getIntent().getStringExtra("title"), getIntent().getStringExtra("userId"));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "fragment");
        }
        // This runs on every initView, including after a restore, so the presenter is always built
        // with whichever fragment instance is in use.
        new WebViewPresenter(fragment);
    }

    @Override
    public void onBackPressed() {
        fragment.back();
    }

    public static void start(Context context, String url, String title){
        // Passes an empty user id rather than null.
        start(context, url, title, "");
    }

    public static void start(Context context, String url, String title, String userId){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        intent.putExtra("userId",userId);
        context.startActivity(intent);
    }

}
