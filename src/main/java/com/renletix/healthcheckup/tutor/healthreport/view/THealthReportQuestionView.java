/*
 * Builds one question row for a health report by inflating the question layout, showing the
 * question text as its title and turning the answers into tags in a TagContainerLayout. All of
 * this happens once, in the constructor through init, so getView returns a finished row and later
 * changes to the bean are not shown.
 */
package com.renletix.healthcheckup.tutor.healthreport.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import co.lujun.androidtagview.TagContainerLayout;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HealthReportQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功        能：health report question view
 */
public class THealthReportQuestionView
{
    View mView;
    Context mContext;

    HealthReportQuestion mBean;

    public THealthReportQuestionView(Context context, HealthReportQuestion bean)
    {
        mContext = context;
        mBean = bean;

        init();
    }

    private void init()
    {
        mView = View.inflate(mContext, R.layout.item_health_report_question, null);
        TextView titleTV = mView.findViewById(R.id.question_title_tv);
        TagContainerLayout contentTV = mView.findViewById(R.id.answer_content_tv);
        titleTV.setText(mBean.getQuestion());

        List<String> tags = new ArrayList<>();
        // A null or empty answer list leaves tags empty, so the container is still given an empty
        // list and shows no tags; blank answers are skipped one by one.
        if (null != mBean.getAnswers() && !mBean.getAnswers().isEmpty())
        {
            for (int i = 0; i < mBean.getAnswers().size(); i++)
            {
                String answer = mBean.getAnswers().get(i);
                if (!TextUtils.isEmpty(answer))
                {
                    // pad short answers so their tags are not too narrow
                    if (answer.length() < 4)
                    {
                        // Four spaces go on each side, so a one-character answer becomes nine
                        // characters long.
                        answer = "    " + answer + "    ";
                    }
                    tags.add(answer);
                }
            }
        }
        contentTV.setTags(tags);
        // Background and border are made transparent and the border width is set to zero, so the
        // tags sit on the row without a frame.
        contentTV.setBackgroundColor(Color.TRANSPARENT);
        contentTV.setBorderColor(Color.TRANSPARENT);
        contentTV.setBorderWidth(0);
        contentTV.setTagTextSize(15);
    }

    public View getView()
    {
        return mView;
    }
}
