/*
 * Shows a paged, pull-to-refresh list of tutor reminders about students, grouped by minute under
 * date items. initView requests page 1; refresh() and loadMore() request further pages, and the
 * presenter answers through hideLoading and then callBack, which advances page, clears the list
 * after a refresh and appends the new reminders. Tapping a reminder marks it read on the server
 * and on screen, then opens the screen for its type with the reminder's user id. showLoading does
 * nothing here, so no dialog appears even on the first load.
 */
package com.renletix.healthcheckup.tutor.me.message;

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
import com.renletix.healthcheckup.adapter.TTutorMessageAdapter;
import com.renletix.healthcheckup.bean.TTutorMessageBean;
import com.renletix.healthcheckup.bean.TTutorMessageModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.healthreport.THealthReportActivity;
import com.renletix.healthcheckup.tutor.home.ketone.TKetoneActivity;
import com.renletix.healthcheckup.tutor.home.medical.TMedicalReportActivity;
import com.renletix.healthcheckup.tutor.student.questionnaire.TQuestionResultActivity;
import com.renletix.healthcheckup.tutor.student.reduce.TReduceActivity;
import com.renletix.healthcheckup.tutor.student.whr.TEntryBodyActivity;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Tutor app消息中心
 */
public class TTutorMessageFragment extends ClmFragment<TTutorMessageContract.Presenter> implements TTutorMessageContract.View {


    RecyclerView mRecyclerView;
    BaseQuickAdapter mAdapter;
    SmartRefreshLayout mPullRefreshLayout;


    /**
     * Holds date items (viewType 1) and reminders (viewType 2) together, so adapter positions
     * count both.
     */
    private List<TTutorMessageBean> mList = new ArrayList<>();
    /**
     * Next page to request; each non-null callBack moves it one ahead, and refresh() puts it back
     * to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by refresh() and cleared by the following callBack, which then empties the list before
     * appending.
     */
    private boolean isRefresh;

    public static TTutorMessageFragment newInstance() {
        Bundle args = new Bundle();

        TTutorMessageFragment fragment = new TTutorMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_common_message;
    }

    @Override
    public void showLoading(int resId) {
    }

    @Override
    public void hideLoading() {
        // Runs after success and failure alike, so whichever pull gesture started the request is
        // ended.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void callBack(TTutorMessageModel bean) {
        // A null model changes nothing, not even page.
        if (bean == null) {
            return;
        }

        //2.分页+1
        page = page + 1;

        //3.刷新回来时清空旧列表
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }

        // With a non-null model, a missing or empty reminders list turns load-more off; page has
        // already moved ahead regardless.
        if (bean != null && bean.getReminders() != null && mList != null && mAdapter != null) {
            if (bean.getReminders() != null && !bean.getReminders().isEmpty()) {
                // 时间变化时插入一条日期项(viewType 1),消息项为 viewType 2
                List<TTutorMessageBean> temp = new ArrayList<>();
                // preDate goes on from the previous page's last reminder, so a page whose first
                // reminder shares that minute gets no second date item. Grouping is by minute:
                // reminders at 10:05 share a date item, and 10:06 starts another.
                String preDate = mList.isEmpty() ? "" : DateUtils.getDateToString(mList.get(mList.size() - 1).getCreateTime(), "yyyy-MM-dd HH:mm");
                // Example: after a refresh, reminders at 09:00, 09:00 and 09:30 become date,
                // reminder, reminder, date, reminder, five rows for three reminders.
                for (int i = 0; i < bean.getReminders().size(); i++) {
                    TTutorMessageBean itemBean = bean.getReminders().get(i);
                    String currentDate = DateUtils.getDateToString(itemBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                    if (!currentDate.equals(preDate)) {
                        TTutorMessageBean dateBean = new TTutorMessageBean();
                        dateBean.setViewType(1);
                        dateBean.setCreateTime(itemBean.getCreateTime());
                        temp.add(dateBean);
                        preDate = currentDate;
                    }
                    itemBean.setViewType(2);
                    temp.add(itemBean);
                }
                mList.addAll(temp);
                mAdapter.notifyDataSetChanged();
            } else {
                mPullRefreshLayout.setEnableLoadMore(false);
            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    protected void initView(View view) {
        //1.第一次去加载列表
        mPresenter.getMessageList(true, page, pageSize);
        // The adapter is given mList, which callBack changes in place and then announces with
        // notifyDataSetChanged.
        mAdapter = new TTutorMessageAdapter(mList);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TTutorMessageBean bean = mList.get(position);
                // Date items only have a view type and time set, so taps on them are ignored.
                if (bean.getViewType() == 1) {
                    return;
                }
                // The read update is sent and the row marked read locally before navigating, so
                // the list shows it read at once whatever the server answers.
                mPresenter.updateReminder(bean.getId());
                bean.setHaveRead(true);
                mAdapter.notifyDataSetChanged();
                // The reminder's user id is passed as the student id to each destination screen.
                long studentId = bean.getUserId();
                // Type 0 closes the hosting activity; types 1 to 6 open the medical report,
                // ketone, reduce, body entry, questionnaire result or health report screen for
                // that student; any other type is only marked read.
                switch (bean.getType()){
                    case 0:
                        finishActivity();
                        break;
                    case 1:
                        TMedicalReportActivity.start(getContext(), studentId ,true);
                        break;
                    case 2:
                        TKetoneActivity.start(getContext(), studentId,true);
                        break;
                    case 3:
                        TReduceActivity.start(getContext(), studentId, "",true,false);
                        break;
                    case 4:
                        TEntryBodyActivity.start(getContext(), studentId,true);
                        break;
                    case 5:
                        TQuestionResultActivity.start(getContext(), studentId,true);
                        break;
                    case 6:
                        THealthReportActivity.start(getContext(), studentId, true);
                        break;
                }
            }
        });
        //刷新列表
        mPullRefreshLayout.setEnableRefresh(true);
        // callBack switches load-more off on an empty page, and refresh() switches it back on.
        mPullRefreshLayout.setEnableLoadMore(true);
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
     * 刷新
     */
    public void refresh() {
        // Old reminders stay visible until the response arrives, because callBack clears them only
        // then.
        isRefresh = true;
        page = 1;
        // Re-enables load-more that an empty page turned off, since the list starts over from page
        // 1.
        mPullRefreshLayout.setEnableLoadMore(true);

        if (mPresenter != null){
            mPresenter.getMessageList(false, page, pageSize);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Asks for the page callBack last advanced to; after a failed request page is unchanged,
        // so the same page is asked for again.
        mPresenter.getMessageList(false, page, pageSize);
    }
}
