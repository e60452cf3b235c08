/*
 * Hosts the one-key weighing screen. start packs an id and a history flag into the intent.
 * initView reuses a fragment found by tag, or builds one from those extras, and then pairs it with
 * a new presenter.
 */
package com.renletix.healthcheckup.module.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class WeightOnOneKeyActivity extends ClmActivity {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Looking up by tag lets a fragment restored after recreation be reused instead of a
        // second copy being added.
        WeightOnOneKeyFragment weightOnOneKeyFragment = (WeightOnOneKeyFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (weightOnOneKeyFragment == null) {
            // Missing extras yield a null id and a history flag of false.
            weightOnOneKeyFragment = WeightOnOneKeyFragment.newInstance(getIntent().getStringExtra("KEY_ID"),getIntent().getBooleanExtra("KEY_HISTORY",false));
            FragmentUtil.add(getSupportFragmentManager(),weightOnOneKeyFragment, R.id.fl_container,"login_fragment");
        }
        // A fresh presenter is created on every initView, whether the fragment was found or newly
        // added.
        new WeightOnOneKeyPresenter(weightOnOneKeyFragment);
    }

    public static void start(Context context,String id,boolean isHistory){
        Intent intent = new Intent(context,WeightOnOneKeyActivity.class);
        intent.putExtra("KEY_ID",id);
        intent.putExtra("KEY_HISTORY",isHistory);
        context.startActivity(intent);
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
