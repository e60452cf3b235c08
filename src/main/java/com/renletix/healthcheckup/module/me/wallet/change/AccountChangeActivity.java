/*
 * Hosts the account-change screen: the activity uses the shared no-title layout, places one
 * AccountChangeFragment in fl_container and pairs it with an AccountChangePresenter. Callers open
 * it through start, which needs only a Context and passes no extras.
 */
package com.renletix.healthcheckup.module.me.wallet.change;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class AccountChangeActivity extends ClmActivity {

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

        // The fragment is looked up by tag first, so a fragment the FragmentManager has restored
        // is reused instead of being added a second time.
        AccountChangeFragment accountChangeFragment = (AccountChangeFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (accountChangeFragment == null) {
            accountChangeFragment = AccountChangeFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(),accountChangeFragment, R.id.fl_container,"login_fragment");
        }
        // A new presenter is built on every initView, whether the fragment was just created or
        // found by tag. Its constructor hands the fragment to the ClmPresenter base.
        AccountChangePresenter accountChangePresenter = new AccountChangePresenter(accountChangeFragment);

    }

    public static void start(Context context) {
        Intent localIntent = new Intent(context, AccountChangeActivity.class);
        context.startActivity(localIntent);
    }
}
