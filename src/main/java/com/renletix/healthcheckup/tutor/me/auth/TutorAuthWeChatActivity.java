/*
 * Hosts the WeChat authentication screen. start puts an AuthStatusBean into the intent under
 * KEY_AUTH_BEAN, and initView reads it back. initView reuses the fragment already registered under
 * the tag login_fragment, or adds a new one built from that bean, and then creates a presenter for
 * it. Looking the fragment up first keeps a recreated activity from adding a second copy.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TutorAuthWeChatActivity extends ClmActivity {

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
        AuthStatusBean mBean = (AuthStatusBean) getIntent().getSerializableExtra("KEY_AUTH_BEAN");
        TutorAuthWeChatFragment fragment = (TutorAuthWeChatFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TutorAuthWeChatFragment.newInstance(mBean);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A new presenter is built on every initView, including when the existing fragment is
        // reused, and it receives the fragment as its view.
        new TutorAuthWeChatPresenter(fragment);
    }

    public static void start(Context mContext, AuthStatusBean bean) {
        Intent intent = new Intent(mContext, TutorAuthWeChatActivity.class);
        intent.putExtra("KEY_AUTH_BEAN", bean);
        mContext.startActivity(intent);
    }
}
