/*
 * Hosts the add-or-edit visitor form. It reads an optional VisitorBean from the launching intent,
 * passes it to a new VisitorAddFragment and attaches a VisitorAddPresenter. A missing bean means a
 * new visitor is being added.
 */
package com.renletix.healthcheckup.module.visitor.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.VisitorBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

import java.io.Serializable;

public class VisitorAddActivity extends ClmActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {
        Serializable bean = getIntent().getSerializableExtra(VisitorAddFragment.KEY_VISITOR_BEAN);
        VisitorAddFragment fragment = (VisitorAddFragment) getSupportFragmentManager().findFragmentByTag("login_fragment");
        if (fragment == null) {
            // The bean is only used when no fragment was restored; a restored fragment keeps the
            // arguments it was created with.
            fragment = VisitorAddFragment.newInstance(bean != null ? (VisitorBean) bean : null);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        new VisitorAddPresenter(fragment);
    }

    public static void start(Context context, VisitorBean bean) {
        Intent starter = new Intent(context, VisitorAddActivity.class);
        // Passing null stores a null extra, which initView reads back as add mode.
        starter.putExtra(VisitorAddFragment.KEY_VISITOR_BEAN, bean);
        context.startActivity(starter);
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
