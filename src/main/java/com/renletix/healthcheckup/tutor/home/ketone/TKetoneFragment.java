/*
 * Shows a user's ketone records as a paged list with pull-to-refresh and load-more. initView reads
 * the user id and master flag from the arguments, wires up the list and refresh layout, then asks
 * the presenter for page 1 with a loading dialog; refresh and loadMore request pages without it.
 * Each response comes back through setCallBack, which appends items, advances page and turns
 * load-more off once all records are held, while hideLoading closes the dialog and stops both
 * refresh animations.
 */
package com.renletix.healthcheckup.tutor.home.ketone;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.KetoneAdapter;
import com.renletix.healthcheckup.bean.KeToneBean;
import com.renletix.healthcheckup.bean.KeToneModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.home.ketone.detail.TKeToneDetailActivity;
import com.renletix.healthcheckup.tutor.student.util.AlertUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功        能：尿酮
 */
public class TKetoneFragment extends ClmFragment<TKetoneContract.Presenter> implements TKetoneContract.View
{
    @BindView(R.id.tv_title)
    TextView mTitleTV;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.btn_buy)
    LinearLayout btn_buy;

    private BaseQuickAdapter mAdapter;
    private List<KeToneBean> mList = new ArrayList<>();
    /**
     * Set by refresh and cleared in setCallBack, so the old items stay on screen until the new
     * first page arrives and replaces them.
     */
    private boolean isRefresh;

    /**
     * Next page to request, starting at 1; it moves forward only when a non-null response is
     * handled.
     */
    private int page = 1;
    private int pageSize = 10;
    public static final String KEY_USER_ID = "KEY_USER_ID";
    long mUserId;
    boolean master;

    public static TKetoneFragment newInstance(long userId, boolean master)
    {
        Bundle args = new Bundle();
        args.putLong(KEY_USER_ID, userId);
        args.putBoolean("master", master);

        TKetoneFragment fragment = new TKetoneFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void showLoading(int resId)
    {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading()
    {
        getProgressDialog().dismiss();
        // Both the refresh and the load-more animations are finished, because the same call ends
        // either kind of request.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    protected void initView(View view)
    {
        mUserId = getArguments().getLong(KEY_USER_ID);
        master = getArguments().getBoolean("master");
        mTitleTV.setText(R.string.ketone_title);
        mAdapter = new KetoneAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        mRecyclerView.setHasFixedSize(true);

        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(RefreshLayout refreshLayout)
            {
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout)
            {
                loadMore();
            }
        });

        // The empty view depends on the master flag, and its click sends an alert about this user
        // through AlertUtil.
        mAdapter.setEmptyView(ViewEmpty.getAlertEmpty(master, getContext(), R.string.alert_ketone_tip, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                AlertUtil.sendAlert(getActivity(), mUserId, 2);
            }
        }));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from mList, the list given to the adapter, and opened in the
                // detail screen.
                KeToneBean bean = mList.get(position);
                TKeToneDetailActivity.start(getContext(), bean);
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // This first load is the only request that shows the progress dialog.
        mPresenter.loadKeToneList(mUserId, page, pageSize, true);

        btn_buy.setVisibility(View.GONE);
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_title_left:
                finishActivity();
                break;
            default:
                break;
        }
    }

    @Override
    protected int attachLayoutId()
    {
        return R.layout.fragment_ketone;
    }

    @Override
    public void setCallBack(KeToneModel model)
    {
        // A null response leaves the list and page unchanged; the presenter has already hidden
        // loading before this call.
        if (model == null)
        {
            return;
        }

        // Page advances even when the response holds no items, so after pages 1 and 2 have come
        // back, the next request asks for page 3.
        page ++;

        if (isRefresh)
        {
            mList.clear();
            isRefresh = false;
        }

        if (mList != null && mAdapter != null)
        {
            if (null != model.getInfo() && !model.getInfo().isEmpty())
            {
                mList.addAll(model.getInfo());
                // Load-more is turned off once the held count reaches the reported total; with
                // pageSize 10 and a total of 25, the third page brings the list to 25 and stops
                // further loads.
                if (mList.size() >= model.getTotal())
                {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            }
            else
            {
                // An empty page also ends load-more, since nothing more is expected.
                mPullRefreshLayout.setEnableLoadMore(false);
            }
        }
        else
        {
            mPullRefreshLayout.setEnableLoadMore(false);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void reLoad()
    {
        refresh();
    }

    /**
     * Describe：下拉刷新
     */
    public void refresh()
    {
        isRefresh = true;
        page = 1;

        // Load-more is re-enabled because an earlier pass may have turned it off at the end of the
        // list.
        mPullRefreshLayout.setEnableLoadMore(true);

        // Without an attached presenter the flags are still reset, but no request is sent.
        if (mPresenter != null)
        {
            mPresenter.loadKeToneList(mUserId, page, pageSize, false);
        }
    }

    /**
     * Describe：上拉加载更多
     */
    public void loadMore()
    {
        // Uses the current page, which setCallBack has already advanced past the last page
        // received.
        mPresenter.loadKeToneList(mUserId, page, pageSize, false);
    }
}
