/*
 * Shows a paged, pull-to-refresh list of reminders grouped under minute-level date headers.
 * initView asks the presenter for page one with a loading dialog, builds the adapter over mList
 * and wires up the refresh and load-more gestures. The presenter answers through callBack, which
 * turns each page of reminders into header and item rows and appends them to mList. mList is the
 * one list shared by the adapter, callBack and the click handler, and page holds the next page to
 * request. Tapping a reminder marks it read on the server and locally, then opens the screen
 * chosen by its type.
 */
package com.renletix.healthcheckup.module.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TutorMessageAdapter;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.bean.TutorMessageBean;
import com.renletix.healthcheckup.bean.TutorMessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.module.home.ketone.KetoneActivity;
import com.renletix.healthcheckup.module.home.medical.MedicalReportActivity;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.module.me.record.RecordActivity;
import com.renletix.healthcheckup.module.questionnaire.FatReduceQuestionActivity;
import com.renletix.healthcheckup.module.questionnaire.QuestionManager;
import com.renletix.healthcheckup.module.questionnaire.result.QuestionResultActivity;
import com.renletix.healthcheckup.module.questionnaire.utils.QuestionUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class TutorMessageFragment extends ClmFragment<TutorMessageContract.Presenter> implements TutorMessageContract.View {
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Backs the adapter directly and holds both header rows (view type 1) and reminder rows (view
     * type 2) in display order, so adapter positions index straight into it.
     */
    private List<TutorMessageBean> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;
    /**
     * Set by refresh and consumed by the next callBack, which clears the old rows only when new
     * data arrives, so the previous list stays visible during a pull-to-refresh.
     */
    private boolean isRefresh;
    /**
     * Next page to request, starting at 1; callBack advances it after every non-null response and
     * refresh resets it.
     */
    private int page = 1;
    private int pageSize = 10;

    public static TutorMessageFragment newInstance() {
        Bundle bundle = new Bundle();
        TutorMessageFragment fragment = new TutorMessageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends every indicator at once: the dialog from the first load, the refresh header and the
     * load-more footer, since one presenter callback serves all three kinds of request.
     */
    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void showLoading(int content) {

    }

    @Override
    public void callBack(TutorMessageModel model) {
        if (model == null) {
            return;
        }

        // Advanced before the list is inspected, so the next loadMore asks for the following page;
        // for example, after page 1 arrives, page becomes 2.
        ++this.page;
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (model == null || model.getReminders() == null || mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            // An empty page is taken as the end of the data and turns off load-more until refresh
            // turns it back on.
            if (model.getReminders() == null || model.getReminders().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                List<TutorMessageBean> beans = new ArrayList<>();
                // Grouping goes on from the previous page's last reminder, so a page whose first
                // reminder shares that minute gets no second header.
                String time = mList.isEmpty() ? "" : DateUtils.getDateToString(mList.get(mList.size() - 1).getCreateTime(), "yyyy-MM-dd HH:mm");
                // With reminders at 10:01, 10:01 and 10:05, the rows become header 10:01, item,
                // item, header 10:05, item; time tracks the minute of the last header written.
                for (int i = 0; i < model.getReminders().size(); i++) {
                    TutorMessageBean remindersBean = model.getReminders().get(i);
                    String currentTime = DateUtils.getDateToString(remindersBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                    if (!currentTime.equals(time)) {
                        // date header row
                        TutorMessageBean fieldBean = new TutorMessageBean();
                        fieldBean.setViewType(1);
                        fieldBean.setCreateTime(remindersBean.getCreateTime());
                        time = currentTime;
                        beans.add(fieldBean);
                    }

                    remindersBean.setViewType(2);
                    beans.add(remindersBean);
                }

                // Rows are appended rather than merged, so load-more pages extend the list in the
                // order the server returns them.
                mList.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_common_message;
    }

    @Override
    protected void initView(View view) {
        // isShow is true only here, so the loading dialog appears for the first fetch but not for
        // refresh or load-more, which show their own indicators.
        mPresenter.getMessageList(true, page, pageSize);
        mAdapter = new TutorMessageAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // The adapter shows this view while mList is empty.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TutorMessageBean messageBean = mList.get(position);
                // Date header rows carry no reminder and are not clickable.
                if (messageBean.getViewType() == 1) {
                    return;
                }
                // The read flag is set locally at once, without waiting for the server update, so
                // the row redraws as read immediately.
                mPresenter.updateReminder(messageBean.getId());
                messageBean.setHaveRead(true);
                mAdapter.notifyDataSetChanged();
                // The reminder type picks the destination; a type outside 0 to 6 is only marked
                // read.
                switch (messageBean.getType()) {
                    case 0:
                        // Type 0 posts ON_CLICK_HOME with true over the bus and then calls
                        // finishActivity.
                        RxBusUtil.getInstance().post("ON_CLICK_HOME", true);
                        finishActivity();
                        break;
                    case 1:
                        MedicalReportActivity.start(getContext());
                        break;
                    case 2:
                        KetoneActivity.start(getContext());
                        break;
                    case 3:
                        PlanActivity.start(getContext());
                        break;
                    case 4:
                        EntryBodyActivity.start(getContext());
                        break;
                    case 5:
                        showLoading(R.string.clm_loading);
                        // Type 5 first fetches the user's questionnaire results, then calls
                        // QuestionManager's finishActivity; with no results it starts
                        // FatReduceQuestionActivity with argument 0, otherwise it opens the result
                        // page.
                        QuestionUtil.requestQuestion(new ICallBackListener<QuestionnaireResultModel>() {
                            @Override
                            public void onSuccess(int code, QuestionnaireResultModel model) {
                                QuestionManager.getInstance().finishActivity();
                                if (model == null || model.getQuestionnaireResult() == null || model.getQuestionnaireResult().isEmpty()) {
                                    FatReduceQuestionActivity.start(getContext(), 0);
                                } else {
                                    QuestionResultActivity.start(getContext());
                                }
                                hideLoading();
                            }

                            @Override
                            public void onFail(int code, String message) {
                                hideLoading();
                            }
                        });
                        break;
                    case 6:
                        RecordActivity.start(getContext());
                        break;
                }
            }
        });

        mPullRefreshLayout.setEnableRefresh(true);//启用刷新
        mPullRefreshLayout.setEnableLoadMore(true);//启用加载
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * Restarts paging at page 1 and turns load-more back on after an empty page has turned it off;
     * the old rows are cleared later, in callBack.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.getMessageList(false, page, pageSize);
        }
    }

    /**
     * Requests the page held in page, which callBack has already advanced past the last page
     * received.
     */
    public void loadMore() {
        mPresenter.getMessageList(false, page, pageSize);
    }
}
