/*
 * Shows a pull-to-refresh list of recommended cases with a single master tutor card above it, plus
 * a collapsible floating button panel, as the view side of the tutor contract. initView wires the
 * list, adapter and refresh layout, then asks the presenter for the focus list and the first page
 * of cases. The presenter answers through setFocusListCallBack and setRecommendCaseList, and the
 * paging state lives in page and isRefresh. refresh goes back to page 1 and re-requests both
 * lists, while loadMore asks only for the next case page. Clicks on the toolbar, floating panel
 * and add button all go through onViewClick, which the companion binding class attaches.
 */
package com.renletix.healthcheckup.module.tutor;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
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
import com.renletix.healthcheckup.adapter.TutorRecommendAdapter;
import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.bean.TutorRecommendBean;
import com.renletix.healthcheckup.chat.ConversationListActivity;
import com.renletix.healthcheckup.module.knowledge.detail.CaseDetailActivity;
import com.renletix.healthcheckup.module.tutor.add.AddTutorActivity;
import com.renletix.healthcheckup.module.tutor.view.MasterTutorView;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.NoAlphaItemAnimator;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class TutorRecommendCaseFragment extends ClmFragment<TutorContract.Presenter> implements TutorContract.View {

    RelativeLayout root_layout;

    RecyclerView mRecyclerView;

    BaseQuickAdapter mAdapter;

    TextView right_tv;

    ImageView service_iv;

    /**
     * Backing list shared with the adapter by reference; the adapter renders whatever this list
     * holds after each notifyDataSetChanged, and item clicks index into it by position.
     */
    private List<TutorRecommendBean> mList = new ArrayList<TutorRecommendBean>();
    /**
     * Next case page to request; starts at 1, advances on each non-null case response and is reset
     * to 1 by refresh.
     */
    private int page = 1;
    private int pageSize = 10;

    TextView tv_title;

    SmartRefreshLayout mPullRefreshLayout;

    LinearLayout layout_empty;

    FrameLayout layout_head_container;

    FrameLayout float_layout;

    ImageView float_welt_btn;

    /**
     * Set by refresh so that the next case response replaces the list instead of appending to it;
     * cleared once that response arrives.
     */
    private boolean isRefresh;

    public static TutorRecommendCaseFragment newInstance() {
        Bundle args = new Bundle();
        TutorRecommendCaseFragment fragment = new TutorRecommendCaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dispatches clicks from the bound views by id: the two floating ids switch between the
     * expanded panel and the edge button, btn_add and right_tv open other screens, and the message
     * and service ids show a short toast.
     */
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.float_welt_btn:
                showFloat();
                break;
            case R.id.float_close_btn:
                showWelt();
                break;
            case R.id.float_msg_btn:
                ToastUtils.showShort("请联系客服...");
                break;
            case R.id.btn_add:
                AddTutorActivity.start(getContext());
                break;
            case R.id.right_tv:
                ConversationListActivity.start(getContext());
                break;
            case R.id.service_iv:
                ToastUtils.showShort("请联系客服...");
                break;
        }

    }

    /**
     * The expanded panel and the edge button are kept mutually exclusive, with one visible and the
     * other gone.
     */
    private void showFloat() {
        float_layout.setVisibility(View.VISIBLE);
        float_welt_btn.setVisibility(View.GONE);
    }

    private void showWelt() {
        float_layout.setVisibility(View.GONE);
        float_welt_btn.setVisibility(View.VISIBLE);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_v6;
    }

    @Override
    protected void initView(View view) {
        StatusBarUtil.setTransparentForImageViewInFragment(getActivity(), null);
        StatusBarUtil.setLightMode(getActivity());
        tv_title.setText("导师");

        right_tv.setText("");
        right_tv.setBackgroundResource(R.mipmap.tutor_message_icon);
        // The message icon is set up here, but the button and the service icon both start hidden.
        right_tv.setVisibility(View.GONE);
        service_iv.setVisibility(View.GONE);

        mAdapter = new TutorRecommendAdapter(mList);
        mAdapter.setHasStableIds(true);
        mRecyclerView.setItemAnimator(new NoAlphaItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 0, DensityUtil.dp2px(1f), 0xfff5f5f5));
        mRecyclerView.setAdapter(mAdapter);
        // Focus list and the first case page are both requested with page 1, since no response has
        // advanced page yet; the third argument is true only for these two initial requests, while
        // refresh and loadMore pass false.
        mPresenter.getFocusList(page, pageSize, true);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position indexes straight into mList, and the numeric id is turned
                // into a string for CaseDetailActivity.
                TutorRecommendBean item = mList.get(position);
                CaseDetailActivity.start(getContext(), item.getId()+"", item.getContent());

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
                Log.i("sulk", "加载更多");
                loadMore();
            }
        });

        mPresenter.getRecommendCaseList(page, pageSize, true);
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and the load-more indicators, whichever gesture started the
        // request, along with the progress dialog.
        getProgressDialog().dismiss();
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setFocusListCallBack(TutorModel data) {

        // An absent model, absent info or empty master list shows the empty layout and hides the
        // header; only the first master entry is ever displayed.
        if (data == null || data.getInfo() == null || data.getInfo().getMaster().isEmpty()) {
            layout_empty.setVisibility(View.VISIBLE);
            layout_head_container.setVisibility(View.GONE);
            return;
        }
        layout_empty.setVisibility(View.GONE);
        layout_head_container.setVisibility(View.VISIBLE);
        // The old card is removed first so that repeated responses, such as after a refresh, do
        // not stack cards.
        layout_head_container.removeAllViews();
        MasterTutorView view = new MasterTutorView(getContext());
        view.setView(data.getInfo().getMaster().get(0));
        layout_head_container.addView(view.getView());
    }

    @Override
    public void showFail(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void clear() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setListByTag(ListByTagModel model) {

    }

    @Override
    public void setRecommendCaseList(RecommendCaseListModel model) {
        // A null model is ignored entirely, so page does not advance and a pending refresh keeps
        // its flag.
        if (model == null) {
            return;
        }
        // Page advances before the checks below. Example: refresh sends page 1, this line makes
        // page 2, and the next loadMore requests page 2.
        page++;
        // The list is cleared only when the response arrives, so the old rows stay visible while a
        // refresh is in flight.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
            return;
        }
        // A missing or empty page ends pagination by disabling load-more; the notify still runs so
        // that a list emptied by a refresh is redrawn.
        if (model.getCaseList() == null || model.getCaseList().isEmpty()) {
            mPullRefreshLayout.setEnableLoadMore(false);
            mAdapter.notifyDataSetChanged();
            return;
        }
        mList.addAll(model.getCaseList());
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.getRecommendCaseList(page, pageSize, false);
            mPresenter.getFocusList(page, pageSize, false);
        }
    }

    /**
     * Reuses the page left by the last case response; isRefresh is not set, so the results are
     * appended.
     */
    public void loadMore() {
        mPresenter.getRecommendCaseList(page, pageSize, false);

    }


    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadTutorByTag() {

        mPresenter.getListByTag(1, 10, false);

    }



}
