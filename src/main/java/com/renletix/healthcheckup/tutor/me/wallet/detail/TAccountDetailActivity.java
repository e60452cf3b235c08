/*
 * Hosts the withdrawal-detail screen: start packs a record id into the intent, and initView reads
 * it back, creates or reuses the detail fragment and pairs it with a new presenter that fetches
 * the record.
 */
package com.renletix.healthcheckup.tutor.me.wallet.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TAccountDetailActivity extends ClmActivity {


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

        // Looking the fragment up by tag first keeps a fragment the FragmentManager restored after
        // recreation, instead of adding a second copy.
        TAccountDetailFragment fragment = (TAccountDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // A missing extra yields id 0.
            fragment = TAccountDetailFragment.newInstance(getIntent().getLongExtra(TAccountDetailFragment.KEY_ID, 0));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }

        new TAccountDetailPresenter(fragment);
    }

    public static void start(Context context, long id){
        Intent intent = new Intent(context, TAccountDetailActivity.class);
        intent.putExtra(TAccountDetailFragment.KEY_ID, id);
        context.startActivity(intent);
    }
}
