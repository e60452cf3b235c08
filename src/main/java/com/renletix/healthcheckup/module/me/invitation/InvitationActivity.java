/*
 * Hosts the invitation screen: start launches it, and initView places an InvitationFragment in
 * fl_container under the tag "login_fragment" and pairs it with a new InvitationPresenter.
 */
package com.renletix.healthcheckup.module.me.invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class InvitationActivity extends ClmActivity {


    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    /**
     * 其他类调用此方法启动页面
     */
    public static void start(Context context) {
        // The activity is started from the caller's context with no extras.
        Intent starter = new Intent(context, InvitationActivity.class);
        context.startActivity(starter);
    }



    @Override
    protected void initView(Bundle savedInstanceState) {
        // 初始化邀请页面
        InvitationFragment invitationFragment = (InvitationFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        // On recreation the restored fragment is found by tag and reused, so only one copy sits in
        // the container; the presenter is created each time and given that fragment.
        if (invitationFragment == null) {
            invitationFragment = InvitationFragment.newInstance();
            FragmentUtil.add(getSupportFragmentManager(), invitationFragment,
                    R.id.fl_container, "login_fragment");
        }

        // 创建presenter 与view进行绑定
        new InvitationPresenter(invitationFragment);
    }

    @Override
    protected boolean needTransparentStatusBar() {
        // Returning true asks the base activity for a transparent status bar.
        return true;
    }

}
