/*
 * Hosts the bill-detail screen: start puts a record id and a transaction-type label into the
 * intent, and initView reads both back to build or reuse the fragment, then pairs it with a new
 * presenter that loads the record.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TBillDetailActivity extends ClmActivity {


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

        // Reusing a fragment found by tag avoids stacking a second one after recreation; the
        // restored fragment keeps its own arguments.
        TBillDetailFragment fragment = (TBillDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // Missing extras give id 0 and a null type.
            fragment = TBillDetailFragment.newInstance(getIntent().getLongExtra(TBillDetailFragment.KEY_ID, 0),getIntent().getStringExtra(TBillDetailFragment.KEY_TRANSACTIONAL_TYPE));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }

        new TBillDetailPresenter(fragment);
    }

    public static void start(Context context, long id, String transactionalType){
        Intent intent = new Intent(context, TBillDetailActivity.class);
        intent.putExtra(TBillDetailFragment.KEY_ID, id);
        intent.putExtra(TBillDetailFragment.KEY_TRANSACTIONAL_TYPE, transactionalType);
        context.startActivity(intent);
    }
}
