/*
 * Opens the settlement details screen by hosting SettlementDetailsFragment in the shared container
 * layout. It attaches a SettlementDetailsPresenter, reusing the fragment found under its tag after
 * recreation.
 */
package com.renletix.healthcheckup.module.me.wallet.balance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class SettlementDetailsActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking the fragment up by tag first avoids adding a second copy when the activity is
        // recreated.
        SettlementDetailsFragment fragment = (SettlementDetailsFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = SettlementDetailsFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A fresh presenter is attached on each initView, to the new or the reused fragment.
        new SettlementDetailsPresenter(fragment);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SettlementDetailsActivity.class));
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
