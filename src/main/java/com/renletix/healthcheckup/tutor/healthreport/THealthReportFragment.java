/*
 * Shows a user's health record as a vertical list built from the survey entries of a
 * HealthReportModel. initView reads the user id and master flag from the arguments and asks the
 * presenter to load the report. The presenter later calls setDataCallBack. That method fills
 * mContainer with one THealthReportView per survey, or with an empty prompt whose button sends an
 * alert for the user. THealthReportFragment_ViewBinding assigns the view fields.
 */
package com.renletix.healthcheckup.tutor.healthreport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportInfo;
import com.renletix.healthcheckup.bean.HealthReportModel;
import com.renletix.healthcheckup.bean.HealthReportSurvey;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.healthreport.view.THealthReportView;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

public class THealthReportFragment extends ClmFragment<THealthReportContract.Presenter> implements THealthReportContract.View {

    public static final String KEY_USER_ID = "KEY_USER_ID";
    TextView mTitleTv;
    LinearLayout mContainer;
    Button rest_btn;
    long mUserId;
    /**
     * Passed to ViewEmpty.getAlertEmpty when the empty prompt is built.
     */
    boolean master;

    public static THealthReportFragment newInstance(long mUserId, boolean master) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, mUserId);
        bundle.putBoolean("master", master);
        THealthReportFragment fragment = new THealthReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setDataCallBack(HealthReportModel healthReportModel) {
        // Clearing first means a second load replaces the earlier content instead of adding to it.
        mContainer.removeAllViews();
        // A null model and a model without info both count as no data.
        if (healthReportModel == null || healthReportModel.getInfo() == null) {
            //没拉到数据，就是空
            mContainer.addView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_health_record_tip, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends an alert for this user with the fixed value 6; the empty survey list
                    // case makes the same call.
                    AlertUtil.sendAlert(getActivity(), mUserId, 6);
                }
            }));
        } else {
            HealthReportInfo healthReportInfo = healthReportModel.getInfo();
            // Info with a null or empty survey list shows the same prompt and alert.
            if(healthReportInfo.getHealthRecordSurveyTypeList() == null || healthReportInfo.getHealthRecordSurveyTypeList().isEmpty()) {
                //没健康档案
                mContainer.addView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_health_record_tip, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertUtil.sendAlert(getActivity(), mUserId, 6);
                    }
                }));
            } else {
                // Views are added in list order; for example, three surveys give three stacked
                // report views.
                for (int i = 0; i < healthReportInfo.getHealthRecordSurveyTypeList().size(); i++) {
                    HealthReportSurvey healthReportSurvey = healthReportInfo.getHealthRecordSurveyTypeList().get(i);
                    THealthReportView mHealthReportView = new THealthReportView(getContext(), healthReportSurvey);
                    mContainer.addView(mHealthReportView.getView());
                }
            }
        }
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText("健康档案");
        // Both values are read before loadHealthReport, since the request uses mUserId and
        // setDataCallBack uses both.
        mUserId = getArguments().getLong(KEY_USER_ID);
        master = getArguments().getBoolean("master");
        mPresenter.loadHealthReport(mUserId);
        rest_btn.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_title_left)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_health_report;
    }
}
