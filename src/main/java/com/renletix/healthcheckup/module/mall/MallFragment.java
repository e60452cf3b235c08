/*
 * Shows a paged list of goods with pull-to-refresh and load-more. initView requests page 1 through
 * the presenter, builds the adapter over mList and wires up the refresh layout. refresh and
 * loadMore issue further requests, and the presenter answers through hideLoading and setCallBack.
 * The shared state is page (the next page to fetch), isRefresh (whether the next response replaces
 * the list instead of appending) and mList. A 50dp footer text is shown once no more pages remain.
 */
package com.renletix.healthcheckup.module.mall;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.mall.adapter.MallAdapter;
import com.renletix.healthcheckup.module.mall.bean.CommodityModel;
import com.renletix.healthcheckup.module.mall.bean.CommodityResponseVOBean;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends ClmFragment<MallContract.Presenter> implements MallContract.View {

    RelativeLayout root_layout;
    SmartRefreshLayout mPullRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Built in initView over mList; item clicks index into mList by adapter position.
     */
    BaseQuickAdapter mAdapter;
    TextView tv_no_data;
    TextView tv_title;
    private List<CommodityResponseVOBean> mList = new ArrayList<>();
    /**
     * Set by refresh and cleared by the next non-null response, which then empties mList before
     * appending.
     */
    private boolean isRefresh;
    //当前的页码，默认为第一页
    private int page = 1;
    private int pageSize = 10;

    public MallFragment() {

    }

    public static MallFragment newInstance() {
        Bundle bundle = new Bundle();
        MallFragment fragment = new MallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_mall;
    }

    @Override
    public void showLoading(int title) {
        getProgressDialog(title).show();
    }

    @Override
    public void hideLoading() {
        // Called by the presenter on both success and failure, so it stops the progress dialog and
        // both the refresh and load-more indicators, whichever gesture started the request.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void setCallBack(CommodityModel data) {
        // A null response changes nothing: page is not advanced, and a pending refresh stays
        // pending with the old items still shown.
        if (data == null) {
            return;
        }
        // Advanced before the list checks, so page names the next page to ask for. For example,
        // after refresh sets page to 1, a successful reply leaves it at 2 for the next loadMore.
        page++;
        if (isRefresh) {
            isRefresh = false;
            // Old items are dropped only once the refreshed data has arrived, not when the refresh
            // starts.
            mList.clear();
            mAdapter.notifyDataSetChanged();
        }
        // A missing commodity list is treated as the end of the data: load-more is turned off and
        // the footer text is shown.
        if (data == null || data.getCommodityVOList() == null || mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            tv_no_data.setVisibility(View.VISIBLE);
            return;
        }
        if (data.getCommodityVOList() == null || data.getCommodityVOList().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            tv_no_data.setVisibility(View.VISIBLE);
        } else {
            mList.addAll(data.getCommodityVOList());
            mAdapter.notifyDataSetChanged();
            // Stops paging when the accumulated count reaches the server total. With total 25 and
            // pageSize 10, the list grows to 10, 20, then 25 items, and the third reply disables
            // load-more.
            if (mList.size() >= data.getTotal()) {
                mPullRefreshLayout.setEnableLoadMore(false);
                tv_no_data.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initView(View mFragmentView) {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        StatusBarUtil.setLightMode(getActivity());
        tv_title.setText("商城");
        mPresenter.getGoodList(page, pageSize);

        mAdapter = new MallAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        // Shown by the adapter while mList is empty.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityResponseVOBean bean = mList.get(position);
                // Both whole-row and child-view clicks go to openGood with the tapped item's URL.
                openGood(bean.getItemUrl(), position);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityResponseVOBean bean = mList.get(position);
                openGood(bean.getItemUrl(), position);
            }
        });

        // Load-more is re-enabled here and in refresh, and setCallBack turns it off when the data
        // runs out.
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        ClassicsHeader mClassicsHeader = new ClassicsHeader(getContext());
        mClassicsHeader.getView().setBackgroundColor(getResources().getColor(R.color.color_F1F1F1));
        mPullRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(getContext());
        mClassicsFooter.getView().setBackgroundColor(getResources().getColor(R.color.color_F1F1F1));
        mPullRefreshLayout.setRefreshFooter(mClassicsFooter);
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //执行刷新操作
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //执行加载更多操作
                loadMore();
            }
        });

        /**
         * 初始化底部加载提示文案
         */
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(50));
        // Footer text added below the list; setCallBack makes it visible when paging ends, and
        // refresh hides it again.
        tv_no_data = new TextView(getContext());
        tv_no_data.setLayoutParams(layoutParams);
        tv_no_data.setBackgroundColor(0xfff1f1f1);
        tv_no_data.setText("没有更多数据了");
        tv_no_data.setGravity(Gravity.CENTER);
        tv_no_data.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        mAdapter.addFooterView(tv_no_data);
    }

    /**
     * Resets paging to page 1 and re-enables load-more; the list itself is cleared later, when the
     * reply arrives and sees isRefresh.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        tv_no_data.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.getGoodList(page, pageSize);
        }
    }

    public void loadMore() {
        // Requests whatever page setCallBack last advanced to, so no page arithmetic happens here.
        mPresenter.getGoodList(page, pageSize);
    }

    private void openGood(String url, int pos) {
        // Ignores url and pos and only shows a fixed short toast, so tapping any item opens
        // nothing.
        Toast.makeText(getActivity(), "商品已下架～", Toast.LENGTH_SHORT).show();
    }

}
