/*
 * Opens the withdrawal screen. start() puts the withdrawable total and an account string into the
 * Intent. initView() places a TWithDrawFragment built from those extras into fl_container, then
 * hands it to a new TWithDrawPresenter.
 */
package com.renletix.healthcheckup.tutor.me.wallet.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TWithDrawActivity extends ClmActivity {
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
        // Looks the fragment up by its tag first, so a fragment the manager restored after
        // recreation is reused instead of a second copy being added.
        TWithDrawFragment view = (TWithDrawFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (view == null) {
            view = TWithDrawFragment.newInstance(getIntent().getDoubleExtra(TWithDrawFragment.KEY_TOTAL_MONEY, 0), getIntent().getStringExtra(TWithDrawFragment.KEY_ACCOUNT));
            FragmentUtil.add(getSupportFragmentManager(), view, R.id.fl_container, "login_fragment");
        }
        // A presenter is built on every initView call, for a reused fragment as well as a new one;
        // the reference is not kept here.
        new TWithDrawPresenter(view);
    }

    public static void start(Context context,double totalMoney, String account){
        Intent intent = new Intent(context, TWithDrawActivity.class);
        intent.putExtra(TWithDrawFragment.KEY_TOTAL_MONEY, totalMoney);
        intent.putExtra(TWithDrawFragment.KEY_ACCOUNT, account);
        context.startActivity(intent);
    }
}
