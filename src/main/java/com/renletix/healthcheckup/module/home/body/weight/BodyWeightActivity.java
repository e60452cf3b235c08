/*
 * Hosts the manual weight entry screen. It reuses the tagged fragment if one is already present,
 * or else adds a new one to the container. It then attaches a new presenter to that fragment.
 * start() opens the screen from any context.
 */
package com.renletix.healthcheckup.module.home.body.weight;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class BodyWeightActivity extends ClmActivity {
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
        // Looking up the tag lets a recreated activity keep its restored fragment rather than
        // adding a duplicate.
        BodyWeightFragment fragment = (BodyWeightFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = BodyWeightFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is created on every initView call, and the activity keeps no reference
        // to it.
        new BodyWeightPresenter(fragment);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BodyWeightActivity.class);
        context.startActivity(intent);
    }

}
