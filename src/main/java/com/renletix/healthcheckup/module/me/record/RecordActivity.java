/*
 * Hosts the health record profile screen. It makes the status bar transparent, places a
 * RecordFragment in the container and pairs it with a new RecordPresenter. start opens it from any
 * Context.
 */
package com.renletix.healthcheckup.module.me.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class RecordActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_record_title;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);
        // An existing fragment under this tag is reused so recreation does not stack a second one;
        // a fresh presenter is still created either way.
        RecordFragment recordFragment = (RecordFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (recordFragment == null) {
            recordFragment = RecordFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), recordFragment, R.id.fl_container, "login_fragment");
        }
        new RecordPresenter(recordFragment);
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, RecordActivity.class);
        context.startActivity(intent);
    }
}
