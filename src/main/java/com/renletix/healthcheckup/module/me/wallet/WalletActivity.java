/*
 * Hosts WalletFragment in the shared container layout with a transparent status bar, and attaches
 * a WalletPresenter to it.
 */
package com.renletix.healthcheckup.module.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class WalletActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // On recreation the fragment manager may already hold the fragment under this tag, so it
        // is reused rather than added a second time.
        WalletFragment fragment = (WalletFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = WalletFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is created on every initView, whether the fragment is new or reused.
        new WalletPresenter(fragment);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletActivity.class));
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
