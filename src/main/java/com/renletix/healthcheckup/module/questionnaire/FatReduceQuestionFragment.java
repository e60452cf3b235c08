/*
 * Shows one page of the fat-reduction questionnaire: a list of questions, a numbered progress
 * strip and a next button. The page index from the arguments picks which QuestionnaireBean of
 * QuestionManager's shared list to show. Page 0, or an empty cache, loads the whole questionnaire
 * through the presenter, and callBack stores it in QuestionManager for later pages. The next
 * button is enabled only when every question has an answer. Pressing it stores this page's answers
 * and then either starts the next page's activity or, on the last page, uploads all collected
 * answers as JSON.
 */
package com.renletix.healthcheckup.module.questionnaire;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.QuestionnaireAdapter;
import com.renletix.healthcheckup.bean.QuestionnaireBean;
import com.renletix.healthcheckup.bean.QuestionnaireModel;
import com.renletix.healthcheckup.bean.QuestionsBean;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;

import java.util.ArrayList;
import java.util.List;

public class FatReduceQuestionFragment extends ClmFragment<FatReduceQuestionContract.Presenter> implements FatReduceQuestionContract.View{

    /**
     * Argument and intent-extra key for the zero-based page index.
     */
    public static final String KEY_CURRENT_INDEX = "KEY_CURRENT_INDEX";
    TextView questionnaire_title_tv;
    TextView questionnaire_sub_title_tv;
    RecyclerView mRecyclerView;
    TextView tv_title;
    LinearLayout mHeadProgress;
    Button mNextBtn;

    private int index;

    /**
     * Backing list handed to the adapter. It is refilled in place, so the adapter sees new
     * questions without being rebuilt.
     */
    private List<QuestionsBean> mList = new ArrayList<>();
    private QuestionnaireAdapter mAdapter;

    public static FatReduceQuestionFragment newInstance(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CURRENT_INDEX,index);
        FatReduceQuestionFragment fragment = new FatReduceQuestionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void callBack(QuestionnaireModel qs) {
        if(qs == null){
            return;
        }
        // Shows the index-th page of the downloaded questionnaire, then caches the whole list so
        // later pages can read it without a network call.
        QuestionnaireBean questionnaireBeans = qs.getQuestionnaireReduceFat().get(index);
        setTitleText(questionnaireBeans);
        mList.clear();
        mList.addAll(questionnaireBeans.getQuestions());
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }
        QuestionManager.getInstance().setQuestionnaireBeans(qs.getQuestionnaireReduceFat());
        // Redraws the progress strip with the total page count. For example, 4 pages on page 0
        // highlights point 1 and leaves points 2 to 4 grey.
        initHeadProgress(QuestionManager.getInstance().getQuestionnaireBeans().size(),index);

    }


    @Override
    public void uploadSuccess() {
        ToastUtils.showShort("提交成功");
        // All registered page activities are finished before the result screen opens, so going
        // back does not return into the questionnaire.
        QuestionManager.getInstance().finishActivity();
        QuestionResultActivity.start(getContext());
    }

    private void setTitleText(QuestionnaireBean questionnaireBeans) {
        questionnaire_title_tv.setText(questionnaireBeans.getTitle());
        questionnaire_sub_title_tv.setText(questionnaireBeans.getRemark());
    }

    @Override
    protected void initView(View view) {
        tv_title.setText(R.string.reduce_fat_question_top_title);
        index = getArguments().getInt(KEY_CURRENT_INDEX);
        // 第一页或尚无缓存数据时从服务器加载，否则直接取已缓存的问卷
        if(index == 0 || QuestionManager.getInstance().getQuestionnaireBeans().isEmpty()){
            mPresenter.questionnaireReduceFat();
        }else{
            QuestionnaireBean reduceFat = QuestionManager.getInstance().getQuestionnaireBeans().get(index);
            setTitleText(reduceFat);
            mList.addAll(reduceFat.getQuestions());
            initHeadProgress(QuestionManager.getInstance().getQuestionnaireBeans().size(),index);
        }
        // A later page that is also the last (index+1 >= size) gets the finish label; for example,
        // index 2 of 3 pages. Page 0 is excluded because its questionnaire is still loading at
        // this point.
        if(index+1 >= QuestionManager.getInstance().getQuestionnaireBeans().size() && index !=0 ){
            mNextBtn.setText("完成");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Divider thickness of 0.8dp, converted to pixels.
        mRecyclerView.addItemDecoration(new GridDivider(getContext(), DensityUtil.dip2px(getContext(), 0.8f),getResources().getColor(R.color.split_line)));
        mAdapter = new QuestionnaireAdapter(mList);
        // Every answer click re-checks whether all questions on the page are answered.
        mAdapter.setRadioButtonListener(new QuestionnaireAdapter.OnRadioButtonListener() {
            @Override
            public void onRadioButtonOnClick(int position) {
                canNext();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Initial check, so the button starts disabled. On page 0 the list is still empty here, so
        // the button stays disabled.
        canNext();
    }

    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.next_btn:
                // Answers are saved under the page index first, so the last page's answers are
                // included in the uploaded JSON.
                QuestionManager.getInstance().addData(index,mAdapter.getData());
                // It is the last page when index+1 reaches the page count. Otherwise the next page
                // opens as a new activity with index+1.
                if(index +1 >= QuestionManager.getInstance().getQuestionnaireBeans().size()){
                    mPresenter.uploadAnswers(QuestionManager.getInstance().getJsonObject().toString());
                }else{
                    FatReduceQuestionActivity.start(getContext(),index+1);
                }
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                finishActivity();
                break;
            default:
        }
    }

    /**
     * Enables the button with the gradient background first, then switches back to disabled if any
     * question has answerId <= 0. Empty or missing data is also disabled, so every answerId must
     * be positive to continue.
     */
    private void canNext() {
        if(mAdapter != null && mAdapter.getData() != null && !mAdapter.getData().isEmpty()){
            mNextBtn.setEnabled(true);
            mNextBtn.setBackgroundResource(R.drawable.shape_gradient_button);
            for (QuestionsBean anChild: mAdapter.getData()) {
                if(anChild.getAnswerId() <= 0){
                    // 仍有未作答的题目，禁用下一步
                    mNextBtn.setBackgroundColor(Color.parseColor("#883D9FF9"));
                    mNextBtn.setEnabled(false);
                }
            }
        }else{
            mNextBtn.setEnabled(false);
            mNextBtn.setBackgroundColor(Color.parseColor("#883D9FF9"));
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_questionnaire;
    }

    /**
     * Builds the strip as a transparent spacer, a connector line and numbered point for each page,
     * and a closing transparent spacer. Pages up to currentIndex get a blue line and a checked
     * point; later pages get a grey line and a normal point. Page 0 is always at or before
     * currentIndex and gets no line. For example, 3 pages with currentIndex 1 gives: spacer, 1,
     * blue line, 2, grey line, 3, spacer.
     */
    private void initHeadProgress(int size,int currentIndex){
        if (size > 0 && mHeadProgress != null) {
            mHeadProgress.removeAllViews();
            TextView line = getLine("#00000000");
            mHeadProgress.addView(line);
            for (int i = 0; i < size; i++) {
                if ( i <= currentIndex) {
                    TextView lineTv = getLine("#ff4fa9fa");
                    if (i > 0) {
                        mHeadProgress.addView(lineTv);
                    }
                    TextView textPoint = getTextPoint(true);
                    textPoint.setText("" + (i + 1));
                    mHeadProgress.addView(textPoint);
                } else {
                    TextView lineTv = getLine("#D8D8D8");
                    TextView textPoint = getTextPoint(false);
                    textPoint.setText("" + (i + 1));
                    mHeadProgress.addView(lineTv);
                    mHeadProgress.addView(textPoint);
                }
            }
            TextView lineTv = getLine("#00000000");
            mHeadProgress.addView(lineTv);
        }
    }

    /**
     * A zero-width, weight-1 bar 2dp high, so all bars and spacers share the leftover width
     * equally.
     */
    private TextView getLine(String color){
        TextView line = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                DensityUtil.dip2px(getContext(), 2), 1.0f);
        line.setLayoutParams(params);
        line.setBackgroundColor(Color.parseColor(color));
        return line;
    }

    private TextView getTextPoint(boolean isChecked) {
        // 利用inflater构造出，布局文件对应的根视图对象
        TextView view =  (TextView) View.inflate(getContext(),
                R.layout.question_progress_point, null);
        // The background marks the point as reached or pending.
        if (isChecked) {
            view.setBackgroundResource(R.mipmap.question_progress_checked);
        } else {
            view.setBackgroundResource(R.mipmap.question_progress_normal);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroying the first page's view asks QuestionManager to finish the registered page
        // activities, so leaving page 0 closes the questionnaire.
        if(index == 0){
            QuestionManager.getInstance().finishActivity();
        }
    }
}
