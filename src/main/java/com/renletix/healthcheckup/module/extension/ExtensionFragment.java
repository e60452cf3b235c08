/*
 * Shows promotion items in a pull-to-refresh list and lets the user share one through WXShare.
 * initView builds the adapter over mList, asks the presenter for the first page and registers the
 * share result listener. setDataCallBack appends each returned page to mList, clearing it first
 * when refresh() has set isRefresh. Tapping an item child asks the presenter for a share link, and
 * setShareCallBack opens a chooser whose choice picks the share target. initView relies on
 * ExtensionFragment_ViewBinding having already filled the view fields.
 */
package com.renletix.healthcheckup.module.extension;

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

public class ExtensionFragment extends ClmFragment<ExtensionContract.Presenter> implements ExtensionContract.View {
    TextView mTitleTv;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mPullRefreshLayout;

    /**
     * The adapter is built over this same list, so it is changed in place and never reassigned.
     */
    private List<ExtensionBean> mList = new ArrayList<>();

    BaseQuickAdapter mAdapter;
    String mShareUrl;
    /**
     * Set by refresh() and cleared by the next setDataCallBack, so stale items are dropped exactly
     * once.
     */
    private boolean isRefresh;
    /**
     * One-based index of the next page to ask for; each non-null response adds one, and refresh()
     * resets it, so after the first load it is 2 and a refresh goes 1 then back to 2.
     */
    private int page = 1;
    private int pageSize = 10;

    public static ExtensionFragment newInstance() {
        Bundle args = new Bundle();
        ExtensionFragment fragment = new ExtensionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_extension;
    }

    @Override
    public void setDataCallBack(ExtensionModel extensionModel) {
        // A null model leaves page, mList and isRefresh as they were, so a pending refresh still
        // clears on the next successful response.
        if (extensionModel == null) return;
        page ++;
        if(isRefresh){
            // Clearing before the new items are added makes a refresh replace the list rather than
            // append to it.
            mList.clear();
            if (mAdapter != null) mAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
        if(mList == null || mAdapter == null){
            mPullRefreshLayout.setEnableLoadMore(false);
        }else if (extensionModel.getRes() == null || extensionModel.getRes().isEmpty()){
            mPullRefreshLayout.setEnableLoadMore(false);
        }else {
            mList.addAll(extensionModel.getRes());
            mAdapter.notifyDataSetChanged();
        }
    }



    @Override
    public void showLoading(int resId) {
        // getProgressDialog is provided by ClmFragment.
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        // This also ends both refresh-layout animations, so the presenter's single call after
        // every request finishes serves pull-to-refresh as well as the dialog.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }



    @Override
    public void setShareCallBack(ExtensionShareModel extensionShareModel,String shareContent,String imgUrl) {
        if (extensionShareModel == null) return;
        // The link is held in a field that the share threads read later, so a newer share response
        // replaces it.
        mShareUrl = extensionShareModel.getShareItemLink();
        ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
            @Override
            public void onPressOK(int which) {
                // The chooser's index goes straight through as the first argument of shareUrl;
                // indexes other than 0 and 1 do nothing.
                switch (which) {
                    case 0:
                        // Each choice starts its own background thread for the share call, and an
                        // empty or null shareContent is sent as an empty string.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                WXShare.newInstance(getContext())
                                        .shareUrl(0, getContext(), mShareUrl, imgUrl,
                                                getString(R.string.app_name),
                                                TextUtils.isEmpty(shareContent) ? "":shareContent);
                            }
                        }).start();
                        break;
                    case 1:
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                WXShare.newInstance(getContext())
                                        .shareUrl(1, getContext(), mShareUrl,
                                                imgUrl, getString(R.string.app_name),
                                                TextUtils.isEmpty(shareContent) ? "":shareContent);
                            }
                        }).start();
                        break;

                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.me_module_goods);
        mAdapter = new ExtensionAdapter(mList);
        // Refresh starts enabled and load-more disabled.
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(false);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //下拉刷新
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        //加载更多
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The first page shows the progress dialog, while refresh() passes false because the pull
        // header already shows progress.
        mPresenter.loadGoods(page, pageSize, true);
        //推广
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("sulk", "点击＝＝＝＝＝＝");
                // position indexes mList, which is the adapter's own list.
                ExtensionBean bean = mList.get(position);
                mPresenter.loadShareUrl(bean.getItemId(),bean.getTitle(),bean.getImgUrl());
            }
        });
        // Success and failure of a share are shown as a toast; cancel does nothing.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();
    }




    /**
     * Wired by the binding to the title-left icon, which closes the host activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    public void refresh() {
        isRefresh = true;
        // The flag and page are reset even when no presenter is attached, in which case no request
        // is made.
        page = 1;
        if(mPresenter != null){
            mPresenter.loadGoods(page,pageSize,false);
        }
    }

    public void loadMore(){
    }
}
