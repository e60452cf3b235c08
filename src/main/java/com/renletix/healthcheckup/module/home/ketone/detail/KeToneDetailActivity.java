/*
 * Hosts the ketone-detail screen. start() packs a record id into the launching intent. initView
 * reuses the fragment already attached under its tag, or creates one from that id, then builds the
 * presenter with the fragment as its view.
 */
package com.renletix.healthcheckup.module.home.ketone.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class KeToneDetailActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        KeToneDetailFragment mFragment = (KeToneDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (mFragment == null) {
            // A missing extra yields id 0, which is passed to the fragment unchanged.
            mFragment = KeToneDetailFragment.newInstance(getIntent().getLongExtra(KeToneDetailFragment.KEY_ID,0));
            FragmentUtil.add(getSupportFragmentManager(), mFragment, R.id.fl_container, "login_fragment");
        }
        KeToneDetailPresenter mPresenter = new KeToneDetailPresenter(mFragment);
    }

    public static void start(Context context, long id){
        Intent intent = new Intent(context, KeToneDetailActivity.class);
        intent.putExtra(KeToneDetailFragment.KEY_ID,id);
        context.startActivity(intent);
    }
}
