/*
 * Hosts the withdrawal-detail screen. start puts the record id into the intent under
 * AccountDetailFragment.KEY_ID. initView reads that id back to build the fragment, adds it to
 * fl_container, and pairs it with an AccountDetailPresenter.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class AccountDetailActivity extends ClmActivity {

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

        // A fragment found by tag keeps the id it was first built with; the intent is read only
        // when a new fragment is made.
        AccountDetailFragment accountDetailFragment = (AccountDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (accountDetailFragment == null) {
            // If the intent has no id extra, the fragment is built with 0.
            accountDetailFragment = AccountDetailFragment.newInstance(getIntent().getLongExtra(AccountDetailFragment.KEY_ID,0));
            FragmentUtil.add(getSupportFragmentManager(),accountDetailFragment, R.id.fl_container,"login_fragment");
        }
        // A fresh presenter is built on every initView, whether the fragment is new or reused.
        AccountDetailPresenter accountDetailPresenter = new AccountDetailPresenter(accountDetailFragment);

    }

    public static void start(Context context,long id) {
        Intent localIntent = new Intent(context, AccountDetailActivity.class);
        localIntent.putExtra(AccountDetailFragment.KEY_ID,id);
        context.startActivity(localIntent);
    }
}
