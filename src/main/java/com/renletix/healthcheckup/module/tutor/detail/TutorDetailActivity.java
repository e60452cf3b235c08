/*
 * Hosts the tutor detail screen. It reads a tutor id and a master flag from the intent, builds a
 * TutorDetailV6Fragment from them under the tag "login_fragment", and attaches a
 * TutorDetailPresenter to it. start writes the same two extras that initView reads.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 导师详情页面
 */
public class TutorDetailActivity extends ClmActivity {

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
        // A restored fragment is reused and keeps the arguments it was first built with.
        TutorDetailV6Fragment fragment = (TutorDetailV6Fragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // If the extras are missing, id defaults to 0 and the master flag to false.
            fragment = TutorDetailV6Fragment.newInstance(getIntent().getLongExtra("id", 0),getIntent().getBooleanExtra("KEY_YOUR_MASTER",false));
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TutorDetailPresenter(fragment);
    }
    public static void start(Context context,long id,boolean isMaster){
        Intent intent = new Intent(context,TutorDetailActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("KEY_YOUR_MASTER",isMaster);
        context.startActivity(intent);
    }
}
