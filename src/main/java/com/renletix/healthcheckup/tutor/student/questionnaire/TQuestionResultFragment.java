/*
 * Shows a student's questionnaire answers as one flat list of section titles and questions.
 * initView reads the user id and master flag from the arguments, sets up the adapter and an empty
 * view, then asks the presenter for results. callBack rebuilds mList from the returned sections
 * and refreshes the adapter. Both the back icon and the right-hand text close the screen.
 */
package com.renletix.healthcheckup.tutor.student.questionnaire;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.QuestionsResultAdapter;
import com.renletix.healthcheckup.bean.QuestionResultData;
import com.renletix.healthcheckup.bean.QuestionnaireResultBean;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.QuestionsResultBean;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TQuestionResultFragment extends ClmFragment<TQuestionResultContract.Presenter> implements TQuestionResultContract.View {
    private QuestionsResultAdapter mAdapter;
    /**
     * Mixed rows: a title row for each section followed by that section's question rows, all in
     * the one list the adapter reads.
     */
    private List<QuestionResultData> mList = new ArrayList<>();
    private long mUserId;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.rest_btn)
    Button rest_btn;

    boolean master;

    public static TQuestionResultFragment newInstance(long userId, boolean master) {
        Bundle args = new Bundle();
        args.putLong("KEY_USER_ID", userId);
        args.putBoolean("master", master);

        TQuestionResultFragment fragment = new TQuestionResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_question_result;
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
    public void callBack(QuestionnaireResultModel questionnaireResultModel) {
        // A null model or a null section list keeps whatever the list already shows.
        if (questionnaireResultModel == null ||
                questionnaireResultModel.getQuestionnaireResult() == null) {
            return;
        }

        // Each response replaces the list. Section A with two questions and section B with none
        // give: title A, question (first), question (last), title B.
        mList.clear();
        List<QuestionnaireResultBean> list = questionnaireResultModel.getQuestionnaireResult();
        for (QuestionnaireResultBean resultModel : list) {
            QuestionResultData questionResultData = new QuestionResultData(true, resultModel.getTitle());
            mList.add(questionResultData);

            List<QuestionsResultBean> questions = resultModel.getQuestions();
            // A section without questions still adds its title row.
            if (questions == null || questions.isEmpty()) {
                continue;
            }

            for (int i = 0; i < questions.size(); i++) {
                QuestionsResultBean item = questions.get(i);
                // Flags the first and last question of a section. With 3 questions, index 0 is
                // first and index 2 is last; a single question gets both flags.
                if (i == 0) item.setFirst(true);
                if (i >= questions.size() - 1) item.setLast(true);
                QuestionResultData questions1 = new QuestionResultData(item);
                mList.add(questions1);
            }
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView(View rootView) {
        mRightTv.setText("关闭");
        tv_title.setText(R.string.reduce_fat_question_top_title);
        // These must be read before the request and the empty-view listener below, which both use
        // mUserId.
        mUserId = getArguments().getLong("KEY_USER_ID");
        master = getArguments().getBoolean("master");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new QuestionsResultAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        // The empty view's form depends on master; its click calls AlertUtil.sendAlert for this
        // user with the fixed value 5.
        mAdapter.setEmptyView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_question_tip, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtil.sendAlert(getActivity(), mUserId, 5);
            }
        }));
        mPresenter.loadQuestionnaireResult(mUserId);

        // The layout's reset button is always hidden on this screen.
        rest_btn.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_left, R.id.right_tv})
    public void onViewClick(View v) {
        int id = v.getId();
        // Either the back icon or the right-hand text finishes the host activity.
        if (id == R.id.iv_title_left) {
            finishActivity();
        }else if (id == R.id.right_tv) {
            finishActivity();
        }
    }
}
