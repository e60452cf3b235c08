/*
 * Shows a paged, pull-to-refresh list of messages, and a tapped message with a hyperlink opens it
 * in WebViewActivity. initView requests page 1 and wires the list and refresh layout; refresh()
 * and loadMore() ask the presenter for more pages, and the presenter answers through hideLoading
 * and then callBack. callBack owns the shared state: it advances page, clears mList after a
 * refresh and appends each page with a date item before every new minute. An empty or missing page
 * switches load-more off until the next refresh.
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
import com.renletix.healthcheckup.adapter.MessageAdapter;
import com.renletix.healthcheckup.bean.MessageBean;
import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 */
public class TAppMessageFragment extends ClmFragment<TAppMessageContract.Presenter> implements TAppMessageContract.View {


    RecyclerView mRecyclerView;
    BaseQuickAdapter mAdapter;
    SmartRefreshLayout mPullRefreshLayout;


    /**
     * Feeds the adapter and mixes date items (viewType 1) with messages (viewType 2) in display
     * order, so adapter positions count both.
     */
    private List<MessageBean> mList = new ArrayList<>();
    /**
     * Next page to request; starts at 1 and each non-null callBack moves it one ahead, so after
     * page 1 arrives it reads 2.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by refresh() and cleared by the next callBack, which then drops the old list before
     * appending.
     */
    private boolean isRefresh;

    public static TAppMessageFragment newInstance() {
        Bundle args = new Bundle();

        TAppMessageFragment fragment = new TAppMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_common_message;
    }

    @Override
    public void showLoading(int resId) {
        // Only the first load in initView asks for this dialog; refresh and load-more pass false
        // to the presenter.
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // The presenter calls hideLoading on success and on failure, so whichever pull gesture
        // started the request is ended here.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void callBack(MessageModel bean) {
        // A null model leaves page, list and load-more state as they were.
        if (bean == null) {
            return;
        }

        //2.分页+1
        page = page + 1;

        //3.刷新回来时清空旧列表
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }

        // Reached with a non-null model; a missing or empty info list means no further messages,
        // so load-more is turned off while page has still moved ahead.
        if (bean != null && bean.getInfo() != null && mList != null && mAdapter != null) {
            if (bean.getInfo() != null && !bean.getInfo().isEmpty()) {
                // 时间变化时插入一条日期项(viewType 1),消息项为 viewType 2
                List<MessageBean> temp = new ArrayList<>();
                // preDate goes on from the previous page's last message, so a page whose first
                // message shares that minute gets no second date item. Items are grouped by
                // minute: two messages at 10:05 share one date item, and one at 10:06 starts another.
                String preDate = mList.isEmpty() ? "" : DateUtils.getDateToString(mList.get(mList.size() - 1).getCreateTime(), "yyyy-MM-dd HH:mm");
                // Example: an empty list and messages at 10:05, 10:05 and 10:07 give five rows:
                // date, message, message, date, message.
                for (int i = 0; i < bean.getInfo().size(); i++) {
                    MessageBean itemBean = bean.getInfo().get(i);
                    String currentDate = DateUtils.getDateToString(itemBean.getCreateTime(), "yyyy-MM-dd HH:mm");
                    if (!currentDate.equals(preDate)) {
                        MessageBean dateBean = new MessageBean();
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
        // The adapter is given mList, which callBack changes in place before each
        // notifyDataSetChanged.
        mAdapter = new MessageAdapter(mList);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mList directly, so it can fall on a date item as well as a
                // message; any item whose hyperlink is null does nothing.
                MessageBean bean = mList.get(position);
                if (bean.getHyperlink() == null) {
                    return;
                }
                WebViewActivity.start(getContext(),bean.getHyperlink(),"");
            }
        });
        //刷新列表
        mPullRefreshLayout.setEnableRefresh(true);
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
        // The old list stays on screen until the response arrives, since callBack clears it only
        // then.
        isRefresh = true;
        // Restarts at page 1, and the following callBack moves it to 2.
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);

        if (mPresenter != null){
            mPresenter.getMessageList(false, page, pageSize);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        // Sends the page callBack last advanced to, one past the last loaded page; a failed
        // request leaves page unchanged, so the next pull asks for the same page again.
        mPresenter.getMessageList(false, page, pageSize);
    }
}
