/*
 * Shows the promoted-goods list in a pull-to-refresh RecyclerView and lets each item be shared to
 * WeChat. initView builds the adapter over mList, asks the presenter for page 1 and registers the
 * share result listener. The presenter answers through setDataCallBack, which appends to or
 * replaces the list, and through hideLoading, which ends the refresh animation. Tapping an item
 * child requests a share link, and setShareCallBack then opens a target chooser and runs the share
 * on a background thread. The page counter and the isRefresh flag are shared between refresh and
 * the data callback.
 */
package com.renletix.healthcheckup.tutor.extension;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ExtensionAdapter;
import com.renletix.healthcheckup.bean.ExtensionBean;
import com.renletix.healthcheckup.bean.ExtensionModel;
import com.renletix.healthcheckup.bean.ExtensionShareModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 推广商品
 */
public class TExtensionFragment extends ClmFragment<TExtensionContract.Presenter> implements TExtensionContract.View {

    /**
     * These three views are filled in and later cleared by TExtensionFragment_ViewBinding.
     */
    TextView mTitleTv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mPullRefreshLayout;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_extension;
    }

    /**
     * An empty arguments bundle is attached so that the system can recreate the fragment the same
     * way.
     */
    public static TExtensionFragment newInstance() {
        Bundle args = new Bundle();
        TExtensionFragment fragment = new TExtensionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The adapter wraps mList itself, so the screen updates when mList is changed and
     * notifyDataSetChanged is called.
     */
    BaseQuickAdapter mAdapter;
    private List<ExtensionBean> mList = new ArrayList<>();
    /**
     * page is the next page number to request: it starts at 1, is reset to 1 by refresh and goes
     * up by one for each non-null model delivered.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by refresh so that the next delivered page replaces the current items instead of being
     * appended to them.
     */
    private boolean isRefresh;

    @Override
    public void setDataCallBack(ExtensionModel model) {
        // A null model leaves everything unchanged, including the page number.
        if (model == null) {
            return;
        }
        // 返回成功后加1次页码
        page++;
        // Example: refresh sets page to 1, the reply raises it to 2, and this clear makes the list
        // hold only that reply's items.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }

        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }

        // A missing or empty result means there are no more pages, so load-more is switched off.
        // The adapter is still notified so that a just-cleared list shows the empty view.
        if (model.getRes() == null || model.getRes().isEmpty()) {
            // 没有更多设为false
            mPullRefreshLayout.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
        } else {
            mList.addAll(model.getRes());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading(int message) {
        getProgressDialog(message).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Both animations are ended here, so one hide call from the presenter closes whichever
        // gesture started the request.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    String mShareUrl;

    @Override
    public void setShareCallBack(ExtensionShareModel model, String summary, String shareImg) {
        if (model != null) {
            // The link is kept in a field and read only later, when the user picks a share target
            // in the dialog.
            mShareUrl = model.getShareItemLink();
            ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                @Override
                public void onPressOK(int position) {
                    // Position 0 shares to a WeChat friend and 1 to Moments, and that same number
                    // is passed to shareUrl as its first argument. Any other position does
                    // nothing.
                    switch (position) {
                        // 微信好友
                        case 0: {
                            // The share runs on a new thread, and an empty string replaces the
                            // summary when the item title is null or empty.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    WXShare.newInstance(getContext()).
                                            shareUrl(0, getContext(), mShareUrl, shareImg, getString(R.string.app_name),
                                                    TextUtils.isEmpty(summary) ? "" : summary);
                                }
                            }).start();
                            break;
                        }
                        // 微信朋友圈
                        case 1: {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    WXShare.newInstance(getContext()).
                                            shareUrl(1, getContext(), mShareUrl, shareImg, getString(R.string.app_name),
                                                    TextUtils.isEmpty(summary) ? "" : summary);
                                }
                            }).start();
                            break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 点击事件
     */
    public void onViewClick(View view) {
        // Bound to the title bar's back button by the view binding, and it calls finishActivity.
        switch (view.getId()) {
            // 返回
            case R.id.iv_title_left: {
                finishActivity();
                break;
            }
        }

    }

    @Override
    protected void initView(View view) {

        mTitleTv.setText(R.string.me_module_goods);

        mAdapter = new ExtensionAdapter(mList);
        mPullRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        // Load-more starts disabled. A pull gesture calls refresh and a load-more gesture calls
        // loadMore.
        mPullRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));//下拉样式
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        // recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // The empty view is shown by the adapter whenever mList has no items.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // The initial request passes first as true, unlike the request made by refresh.
        mPresenter.loadGoods(page, pageSize, true);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                Log.d("sulk", "点击＝＝＝＝＝＝");
                // position indexes mList directly because the adapter displays that same list.
                ExtensionBean model = mList.get(position);
                mPresenter.loadShareUrl(model.getItemId(), model.getTitle(), model.getImgUrl());
            }
        });


        // Share results only produce toasts for success or failure, and a cancel is silent.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String error) {
                ToastUtil.showToast(error);
            }

            @Override
            public void onCancel() {
            }
        });
        WXShare.newInstance(getContext()).register();
    }


    /**
     * 刷新
     */
    public void refresh() {
        // The flag and page are set before the request so that its reply clears the list and
        // counts from page 1. When no presenter is attached, nothing is requested, but both values
        // stay set.
        isRefresh = true;
        page = 1;
        if (mPresenter != null) {
            mPresenter.loadGoods(page, pageSize, false);
        }
    }

    /**
     * 加载更多
     */
    public void loadMore() {

    }
}
