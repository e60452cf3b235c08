/*
 * Hosts the visitor report screen in a title-less, transparent-status-bar activity. The visitor to
 * show arrives as a serializable intent extra placed by start(). initView hands it to the report
 * fragment and then creates the presenter for that fragment.
 */
package com.renletix.healthcheckup.module.visitor.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.VisitorBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

public class VisitorReportActivity extends ClmActivity {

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
        VisitorBean bean = (VisitorBean) getIntent().getSerializableExtra(VisitorReportFragment.KEY_VISITOR_BEAN);
        // After the activity is recreated, the fragment already exists in fl_container. It is
        // reused here instead of adding a second copy, and it keeps its own original arguments.
        VisitorReportFragment fragment = (VisitorReportFragment) getSupportFragmentManager().findFragmentById(R.id.fl_container);
        if (fragment == null) {
            fragment = VisitorReportFragment.newInstance(bean);
            FragmentUtil.add(getSupportFragmentManager(), fragment, R.id.fl_container, "login_fragment");
        }
        // A presenter is constructed on every initView, including when the fragment was reused.
        // The result is not kept here; only the fragment is given to it.
        new VisitorReportPresenter(fragment);
    }

    /**
     * Any caller opening the report must pass the visitor here. The fragment reads it from its
     * arguments and calls getId() on it right away.
     */
    public static void start(Context context, VisitorBean bean) {
        Intent intent = new Intent(context, VisitorReportActivity.class);
        intent.putExtra(VisitorReportFragment.KEY_VISITOR_BEAN, bean);
        context.startActivity(intent);
    }
}
