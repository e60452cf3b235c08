/*
 * Opens a single ketone test record full screen: start packs the record into the intent, and
 * initView hosts a TKeToneDetailFragment in fl_container and attaches a presenter to it.
 */
package com.renletix.healthcheckup.tutor.home.ketone.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TKeToneDetailActivity extends ClmActivity {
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
        // The fragment is looked up by its tag first, so an instance restored with the activity is
        // reused and recreation does not add a second copy. A new one is built from the intent's
        // record only when none is found.
        TKeToneDetailFragment fragment = (TKeToneDetailFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TKeToneDetailFragment.newInstance((KeToneBean) getIntent().getSerializableExtra(TKeToneDetailFragment.KEY_KETONE_BEAN));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TKeToneDetailPresenter(fragment);
    }

    public static void start(Context context, KeToneBean KeTone) {
        Intent intent = new Intent(context, TKeToneDetailActivity.class);
        intent.putExtra(TKeToneDetailFragment.KEY_KETONE_BEAN, KeTone);
        context.startActivity(intent);
    }
}
