/*
 * Opens the certificate upload screen for one auth record. start() puts the AuthStatusBean into
 * the intent under TutorAuthFragment.KEY_AUTH_BEAN. initView() reads the bean back, passes it to a
 * new TutorAuthCertFragment through its arguments, and attaches a TutorAuthCertPresenter.
 */
package com.renletix.healthcheckup.tutor.me.auth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AuthStatusBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class TutorAuthCertActivity extends ClmActivity {
    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_no_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstaceState) {
        // The bean is read on every initView but used only when no fragment exists yet. A restored
        // fragment still has the bean in its own arguments.
        AuthStatusBean authStatusBean = (AuthStatusBean) getIntent().getSerializableExtra(TutorAuthFragment.KEY_AUTH_BEAN);
        TutorAuthCertFragment fragment = (TutorAuthCertFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            fragment = TutorAuthCertFragment.newInstance(authStatusBean);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new TutorAuthCertPresenter(fragment);
    }

    public static void start(Context context, AuthStatusBean authStatusBean) {
        Intent starter = new Intent(context, TutorAuthCertActivity.class);
        // The fragment dereferences this bean without a null check, so callers must pass a
        // non-null record.
        starter.putExtra(TutorAuthFragment.KEY_AUTH_BEAN, authStatusBean);
        context.startActivity(starter);
    }
}
