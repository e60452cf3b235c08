/*
 * Builds one survey category block for a health report. The category name goes in the title, and
 * each question in the survey becomes a row made by THealthReportQuestionView, stacked in a
 * LinearLayout. Everything is built in the constructor, so getView can be called right after
 * construction.
 */
package com.renletix.healthcheckup.tutor.healthreport.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportSurvey;

/**
 * <p>功        能：health report item view
 */
public class THealthReportView
{
    View mView;
    Context mContext;

    HealthReportSurvey mSurveyBean;

    public THealthReportView(Context context, HealthReportSurvey surveyBean)
    {
        mContext = context;
        mSurveyBean = surveyBean;

        init();
    }

    private void init()
    {
        mView = View.inflate(mContext, R.layout.item_health_report, null);
        TextView titleTV = mView.findViewById(R.id.categoryName_tv);
        LinearLayout container = mView.findViewById(R.id.question_container_layout);

        titleTV.setText(mSurveyBean.getCategoryName());
        // Clears any children the layout comes with so that only question rows remain; a null or
        // empty question list leaves the container empty.
        container.removeAllViews();
        if (null != mSurveyBean.getQuestionList() && !mSurveyBean.getQuestionList().isEmpty())
        {
            for (int i = 0; i < mSurveyBean.getQuestionList().size(); i++)
            {
                // Adds one child per question, in list order.
                THealthReportQuestionView tHealthReportQuestionView = new THealthReportQuestionView(mContext, mSurveyBean.getQuestionList().get(i));
                container.addView(tHealthReportQuestionView.getView());
            }
        }

    }

    public View getView()
    {
        return mView;
    }
}
