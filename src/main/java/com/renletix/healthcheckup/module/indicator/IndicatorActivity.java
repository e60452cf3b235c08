/*
 * Hosts the indicator screen: start packs a record id and indicator name into the intent, and
 * initView passes both to an IndicatorFragment placed in fl_container, then pairs that fragment
 * with a new IndicatorPresenter. The title bar's left icon closes the activity.
 */
package com.renletix.healthcheckup.module.indicator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class IndicatorActivity extends ClmActivity {


    TextView mTitleTv;

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                this.finish();
                break;
        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTitleTv.setText(R.string.indicator_title);
        String indicatorName = getIntent().getStringExtra ("KEY_NAME");
        // Looking the tag up first reuses a fragment the manager already holds, so it is not added
        // a second time when the activity is rebuilt.
        IndicatorFragment fragment = (IndicatorFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = IndicatorFragment.newInstance (getIntent().getStringExtra ("KEY_ID"),indicatorName);
            FragmentUtil.add(getSupportFragmentManager(), fragment,
                    R.id.fl_container, "login_fragment");
        }
        // The presenter is not kept here; the fragment is handed to it through the ClmPresenter
        // constructor.
        new IndicatorPresenter(fragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    /**
     * The extra keys must match the ones initView reads back.
     */
    public static void start(Context context, String id,String name) {
        Intent intent = new Intent(context, IndicatorActivity.class);
        intent.putExtra ("KEY_ID", id);
        intent.putExtra ("KEY_NAME", name);
        context.startActivity(intent);
    }




}
