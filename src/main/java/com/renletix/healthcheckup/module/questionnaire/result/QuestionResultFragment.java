/*
 * Shows questionnaire results as one flat list in which each questionnaire's title row is followed
 * by its question rows. initView sets up the list and adapter, then asks the presenter to load.
 * The presenter answers through callBack, which either fills the list or, when there are no
 * results, sends the user to FatReduceQuestionActivity. onViewClick handles the close, back and
 * restart buttons wired up by QuestionResultFragment_ViewBinding.
 */
package com.renletix.healthcheckup.module.questionnaire.result;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.QuestionsResultAdapter;
import com.renletix.healthcheckup.bean.QuestionResultData;
import com.renletix.healthcheckup.bean.QuestionnaireResultBean;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.QuestionsResultBean;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 减脂问卷结果页fragment，二级列表
 *
 */
public class QuestionResultFragment extends ClmFragment<QuestionResultContract.Presenter>
        implements QuestionResultContract.View {

    /**
     * These three views are assigned by QuestionResultFragment_ViewBinding and set back to null on
     * unbind.
     */
    TextView mRightTv;
    TextView tv_title;
    RecyclerView mRecyclerView;

    /**
     * Rows for the adapter, with title rows and question rows mixed in display order.
     */
    private List<QuestionResultData> mList = new ArrayList<>();
    private QuestionsResultAdapter mAdapter;

    public static QuestionResultFragment newInstance() {
        Bundle args = new Bundle();
        QuestionResultFragment fragment = new QuestionResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int messageId) {
        getProgressDialog(messageId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();

    }

    @Override
    public void callBack(QuestionnaireResultModel model) {
        // A null model, a null result list or an empty one all mean nothing has been answered yet.
        // In that case the questionnaire opens from the start and this screen closes with no
        // transition.
        if (model==null||model.getQuestionnaireResult() == null ||
                model.getQuestionnaireResult().isEmpty()) {
            FatReduceQuestionActivity.start(getContext(), 0);
            getActivity().overridePendingTransition(0, 0);
            finishActivity();
        } else {
            // The list is cleared and refilled in place, keeping the same object that initView
            // passed to the adapter.
            mList.clear();
            for (QuestionnaireResultBean resultBean : model.getQuestionnaireResult()) {
                QuestionResultData data = new QuestionResultData(true, resultBean.getTitle());
                mList.add(data);
                List<QuestionsResultBean> questionsResultBeansList = resultBean.getQuestions();

                // A questionnaire with no questions still gets its title row, just with nothing
                // under it.
                if (questionsResultBeansList != null && !questionsResultBeansList.isEmpty()) {
                    for (int i = 0; i < questionsResultBeansList.size(); i++) {
                        QuestionsResultBean questionsResultBean = questionsResultBeansList.get(i);
                        // Flags mark a group's first and last rows, e.g. 3 questions: index 0
                        // first, index 2 last. The checks are independent, so a single question gets
                        // both flags.
                        if (i == 0) {
                            questionsResultBean.setFirst(true);
                        }
                        if (i >= questionsResultBeansList.size() - 1) {
                            questionsResultBean.setLast(true);
                        }
                        QuestionResultData data1 = new QuestionResultData(questionsResultBean);
                        mList.add(data1);
                    }
                }
            }
            // mAdapter is null only if callBack arrives before initView has run.
            if (null != mAdapter) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_question_result;
    }

    @Override
    protected void initView(View v) {
        mRightTv.setText("关闭");
        tv_title.setText(R.string.reduce_fat_question_top_title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new QuestionsResultAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);

        // Loading starts last, after the adapter exists, so that callBack can notify it.
        mPresenter.loadQuestionnaireResult();

    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            // Restart opens the questionnaire from the start before closing this screen, while
            // back and close only close it.
            case R.id.rest_btn:
                FatReduceQuestionActivity.start(getContext(), 0);
                finishActivity();
                break;
            case R.id.iv_title_left:
            case R.id.right_tv:
                finishActivity();
                break;
        }
    }

}
