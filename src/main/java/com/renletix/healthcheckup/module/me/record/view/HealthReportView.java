/*
 * Builds one questionnaire category block. It inflates the category layout, sets the category
 * name, then appends one HealthReportQuestionView row per question, in list order, to the question
 * container. Callers fetch the finished view through getView after construction.
 */
package com.renletix.healthcheckup.module.me.record.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportSurvey;

/**
 * 我的- 健康信息 问卷详情 Item view
 *
 */
public class HealthReportView {

    Context mContext;
    HealthReportSurvey mSurveyBean;

    View mView;

    public HealthReportView(Context context, HealthReportSurvey surveyBean) {
        mContext = context;
        mSurveyBean = surveyBean;

        init();
    }

    private void init() {
        mView = View.inflate(mContext, R.layout.item_health_report, null);
        TextView categoryName = mView.findViewById(R.id.categoryName_tv);
        LinearLayout questionContainer = mView.findViewById(R.id.question_container_layout);

        categoryName.setText(mSurveyBean.getCategoryName());

        // The container is cleared before rows are added, so it holds only this survey's
        // questions. A null or empty question list leaves it empty.
        questionContainer.removeAllViews();
        // 加入问题
        if (mSurveyBean.getQuestionList() != null && !mSurveyBean.getQuestionList().isEmpty()) {
            for (int i = 0; i < mSurveyBean.getQuestionList().size(); i++) {
                questionContainer.addView(new HealthReportQuestionView(mContext, mSurveyBean.getQuestionList().get(i)).getView());
            }
        }
    }

    public View getView() {
        return mView;
    }
}
