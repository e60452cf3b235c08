/*
 * Opens the fat-reduction plan screen for one student. start packs the user id, avatar, master
 * flag and sex flag into the Intent. initView reads them back, attaches a TReduceFragment under
 * the tag "login_fragment" and builds a TReducePresenter around it. The extra keys are string
 * literals that must match between start and initView; missing extras give 0, false, null and
 * false.
 */
package com.renletix.healthcheckup.tutor.student.reduce;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TReduceActivity extends ClmActivity {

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
        long userId = getIntent().getLongExtra("KEY_USER_ID",0);
        boolean master = getIntent().getBooleanExtra("master",false);
        String avatar = getIntent().getStringExtra("KEY_AVATAR");
        boolean sex = getIntent().getBooleanExtra("KEY_SEX",false);
        // After recreation the fragment manager may already hold the fragment, so it is reused
        // rather than added twice, while a new presenter is still built for it below.
        TReduceFragment fragment = (TReduceFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TReduceFragment.newInstance(userId,avatar,master,sex);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }

        new TReducePresenter(fragment);

    }

    public static void start(Context context,long userId,String avatar,boolean master,boolean sex) {
        Intent intent = new Intent(context,TReduceActivity.class);
        intent.putExtra("KEY_USER_ID",userId);
        intent.putExtra("KEY_AVATAR",avatar);
        intent.putExtra("KEY_SEX",sex);
        intent.putExtra("master",master);
        context.startActivity(intent);
    }

}
