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
import com.renletix.healthcheckup.adapter.MessageAdapter;
import com.renletix.healthcheckup.bean.MessageBean;
import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class AppMessageFragment extends ClmFragment<AppMessageContract.Presenter> implements AppMessageContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;
    BaseQuickAdapter mAdapter;
    private List<MessageBean> mList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private boolean isRefresh;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_common_message;
    }

    public static AppMessageFragment newInstance() {
        Bundle args = new Bundle();
        AppMessageFragment fragment = new AppMessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int loadingText) {
        getProgressDialog(loadingText).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void callBack(MessageModel messageModel) {
        if (messageModel == null) {
            return;
        }
        page++;
        if (isRefresh) {
            isRefresh = false;
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (messageModel != null && messageModel.getInfo() != null && mList != null && mAdapter != null) {
            if (messageModel.getInfo() != null && !messageModel.getInfo().isEmpty()) {
                List<MessageBean> temp = new ArrayList<>();
                String oldTime = mList.isEmpty() ? "" : DateUtils.getDateToString(mList.get(mList.size() - 1).getCreateTime(), "yyyy-MM-dd HH:mm");
                // insert a time header item whenever the formatted time changes
                for (int i = 0; i < messageModel.getInfo().size(); i++) {
                    MessageBean bean = messageModel.getInfo().get(i);
                    String currentTime = DateUtils.getDateToString(bean.getCreateTime(), "yyyy-MM-dd HH:mm");
                    if (!currentTime.equals(oldTime)) {
                        oldTime = currentTime;
                        MessageBean timeBean = new MessageBean();
                        timeBean.setViewType(1);
                        timeBean.setCreateTime(bean.getCreateTime());
                        temp.add(timeBean);
                    }
                    bean.setViewType(2);
                    temp.add(bean);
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
    protected void initView(View rootView) {
        mPresenter.getMessageList(true, page, pageSize);
        mAdapter = new MessageAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                MessageBean bean = mList.get(position);
                if (bean.getHyperlink() == null) {
                    return;
                }
                WebViewActivity.start(getContext(), bean.getHyperlink(), "");
            }
        });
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

    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.getMessageList(false, page, pageSize);
        }
    }

    public void loadMore() {
        mPresenter.getMessageList(false, page, pageSize);
    }
}
