/*
 * Hosts the bill-detail screen for one balance entry. start stores the BalanceBean in the intent
 * under BillDetailFragment.KEY_TRANSACTIONAL_TYPE. initView reads it back, hands it to a new
 * BillDetailFragment in fl_container, and pairs that fragment with a BillDetailPresenter.
 */
package com.renletix.healthcheckup.module.me.wallet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BalanceBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class BillDetailActivity extends ClmActivity {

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

        // Only a fragment newly built here reads the intent; a fragment found by tag keeps the
        // bean it already holds.
        BillDetailFragment billDetailFragment = (BillDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (billDetailFragment == null) {
            // The intent uses KEY_TRANSACTIONAL_TYPE, while the fragment stores the bean under
            // KEY_BEAN. A missing extra yields a null bean.
            billDetailFragment = BillDetailFragment.newInstance((BalanceBean)getIntent().getSerializableExtra(BillDetailFragment.KEY_TRANSACTIONAL_TYPE));
            FragmentUtil.add(getSupportFragmentManager(),billDetailFragment, R.id.fl_container,"login_fragment");
        }
        BillDetailPresenter billDetailPresenter = new BillDetailPresenter(billDetailFragment);

    }

    /**
     * The bean travels as a Serializable extra, so the detail screen gets its own copy of it.
     */
    public static void start(Context context,BalanceBean bean) {
        Intent localIntent = new Intent(context, BillDetailActivity.class);
        localIntent.putExtra(BillDetailFragment.KEY_TRANSACTIONAL_TYPE,bean);
        context.startActivity(localIntent);
    }
}
