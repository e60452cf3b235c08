/*
 * Hosts the wallet screen by placing one wallet fragment into fl_container and pairing it with a
 * wallet presenter. Other screens open it through start, and it asks its base class for a
 * title-less layout with a transparent status bar.
 */
package com.renletix.healthcheckup.tutor.me.wallet;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TWalletActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the earlier fragment under this tag.
        // Looking it up first stops a second copy from being added on top.
        TWalletFragment walletFragment = (TWalletFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (walletFragment == null) {
            walletFragment = TWalletFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), walletFragment, R.id.fl_container,
                    "login_fragment");
        }
        TWalletPresenter mPresenter = new TWalletPresenter(walletFragment);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, TWalletActivity.class);
        context.startActivity(starter);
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
