/*
 * Shows the user's health report as a vertical list of survey sections. initView sets the title
 * and asks the presenter to load the report. The presenter later hands the result to
 * setDataCallBack, which fills the container with one HealthReportView per survey type. When there
 * is nothing to show, it instead opens the health record detail page in a web view and closes this
 * screen. Clicks reach onViewClick through the generated binding class.
 */
package com.renletix.healthcheckup.module.me.record;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportInfo;
import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.bean.HealthReportSurvey;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.me.record.view.HealthReportView;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class HealthReportFragment extends ClmFragment<HealthReportContract.Presenter> implements HealthReportContract.View {


    public static HealthReportFragment newInstance() {
        Bundle args = new Bundle();
        HealthReportFragment fragment = new HealthReportFragment();
        fragment.setArguments(args);
        return fragment;
    }
    TextView mTitleTv;
    LinearLayout mContainer;
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_health_report;
    }

    @Override
    public void setDataCallBack(HealthReportModel model) {
        // Clearing first keeps a repeated callback from appending a second copy of every section.
        mContainer.removeAllViews();
        // A null model, a null info, or a null or empty survey list all take the same exit: the
        // detail web page opens and the host activity finishes.
        if (model == null || model.getInfo() == null) {
            WebViewActivity.start(getContext(), UrlManager.HEALTH_RECORDS_DETAIL_URL, "");
            finishActivity();
            return;
        }
        HealthReportInfo info = model.getInfo();
        if (info.getHealthRecordSurveyTypeList() == null || info.getHealthRecordSurveyTypeList().isEmpty()) {
            WebViewActivity.start(getContext(), UrlManager.HEALTH_RECORDS_DETAIL_URL, "");
            finishActivity();
            return;
        }

        // Sections are added in list order; for example, three survey types give three child
        // views.
        for (int i = 0; i< info.getHealthRecordSurveyTypeList().size(); i++) {
            HealthReportSurvey survey = info.getHealthRecordSurveyTypeList().get(i);
            HealthReportView healthReportView = new HealthReportView(getContext(), survey);
            mContainer.addView(healthReportView.getView());
        }
    }

    @Override
    public void showLoading(int resid) {
        getProgressDialog(resid).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View v) {
        mTitleTv.setText("健康档案");
        mPresenter.loadHealthReport();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            // The rest button takes the same exit as an empty report.
            case R.id.rest_btn:
                WebViewActivity.start(getContext(), UrlManager.HEALTH_RECORDS_DETAIL_URL, "");
                finishActivity();
                break;
        }
    }
}
