/*
 * Builds one question row for the health report questionnaire detail. The constructor inflates the
 * item layout, writes the question text into the title and turns the non-empty answers into tags,
 * then getView hands the finished view to a parent container. All of this happens once, at
 * construction, so later changes to the bean are not shown in a view already built.
 */
package com.renletix.healthcheckup.module.me.record.view;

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
 * 我的 - 健康信息 - 问卷详情 Item view
 */
public class HealthReportQuestionView {

    Context mContext;
    View mView;

    HealthReportQuestion mBean;

    public HealthReportQuestionView(Context context, HealthReportQuestion questionBean) {
        mContext = context;
        mBean = questionBean;

        init();
    }

    private void init() {
        mView = View.inflate(mContext, R.layout.item_health_report_question, null);

        TextView title = mView.findViewById(R.id.question_title_tv);
        TagContainerLayout answers = mView.findViewById(R.id.answer_content_tv);

        title.setText(mBean.getQuestion());
        List<String> answersList = new ArrayList<>();
        // A null or empty answer list leaves answersList empty, so setTags still runs and the
        // container shows no tags.
        if (mBean.getAnswers() != null && !mBean.getAnswers().isEmpty()) {
            for (int i = 0; i < mBean.getAnswers().size(); i++) {
                String answer = mBean.getAnswers().get(i);
                if (!TextUtils.isEmpty(answer)) {
                    // 长度宽一点
                    if (answer.length() < 4) {
                        answer = "    " + answer + "    ";
                    }
                    answersList.add(answer);
                }
            }
        }
        answers.setTags(answersList);

        // The tag container draws no background or border of its own, so only the tags show
        // against the row.
        answers.setBackgroundColor(Color.TRANSPARENT);
        answers.setBorderColor(Color.TRANSPARENT);
        answers.setBorderWidth(0);
        answers.setTagTextSize(15.0f);
    }

    public View getView() {
        return mView;
    }
}
