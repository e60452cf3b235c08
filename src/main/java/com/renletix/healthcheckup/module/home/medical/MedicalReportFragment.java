/*
 * Shows medical report entries as a paged, pull-to-refresh list. initView sets up the adapter and
 * refresh layout and requests page 1. Each successful response arrives in setCallBack, which
 * advances page and appends entries. It turns off load-more once the list holds total entries or a
 * page comes back empty. Pull-down and reLoad go through refresh, which resets paging and marks
 * the next response to replace the list rather than extend it. The title-bar action and the empty
 * view both open MedicalReportSaveActivity.
 */
package com.renletix.healthcheckup.module.home.medical;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportAdapter;
import com.renletix.healthcheckup.bean.MedicalReportBean;
import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.module.home.medical.detail.MedicalReportDetailActivity;
import com.renletix.healthcheckup.module.home.medical.save.MedicalReportSaveActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.ViewEmpty;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class MedicalReportFragment extends ClmFragment<MedicalReportContract.Presenter> implements MedicalReportContract.View {

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report;
    }

    TextView mTitleTV;

    RecyclerView mRecyclerView;

    TextView mRightTv;

    SmartRefreshLayout mPullRefreshLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter and read by item clicks; it is changed in place, then the
     * adapter is notified.
     */
    private List<MedicalReportBean> mList = new ArrayList<>();

    /**
     * page is the next page to request, starting at 1; pageSize is fixed at 10 per request.
     */
    private int page = 1,pageSize = 10;
    /**
     * Set by refresh so that the next response clears the list first; setCallBack resets it.
     */
    private boolean isRefresh;

    public static MedicalReportFragment newInstance() {
        Bundle bundle = new Bundle();
        MedicalReportFragment fragment = new MedicalReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int string) {
        getProgressDialog(string).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Both pull animations are ended here, whichever one started the request.
        mPullRefreshLayout.finishRefresh();
        mPullRefreshLayout.finishLoadMore();
    }

    @Override
    public void setCallBack(MedicalReportModel medicalReportModel) {
        if(medicalReportModel == null){
            return;
        }
        // Worked example with total 15: page 1 adds 10 entries and page becomes 2, with load-more
        // still on. Page 2 adds 5, the list reaches 15, and load-more is switched off. page also
        // advances when a response carries no entries.
        page ++;
        // Clearing waits until a response arrives, so the old entries stay visible while a refresh
        // is in flight.
        if(isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if(mList != null && mAdapter != null) {
            if (medicalReportModel.getInfo() == null || medicalReportModel.getInfo().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                mList.addAll(medicalReportModel.getInfo());
                if (mList.size() >= medicalReportModel.getTotal()) {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            }
        }else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }
        mAdapter.notifyDataSetChanged();

        // Each response sets the item click handler that opens MedicalReportDetailActivity with
        // the tapped report's id.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicalReportBean medicalReportBean = mList.get(position);
                MedicalReportDetailActivity.start(getContext(),medicalReportBean.getId());
            }
        });
    }

    @Override
    public void reLoad() {
        refresh();
    }

    @Override
    protected void initView(View view) {
        mTitleTV.setText(R.string.medical_report_top_title);
        mRightTv.setText(R.string.ketone_manage_button_add);
        mRightTv.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        mAdapter = new MedicalReportAdapter(mList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setHasFixedSize(true);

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

        // The adapter shows this while the list is empty. Its button opens the save screen, like
        // the title-bar action.
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(),R.string.ketone_manage_date_empty,R.string.ketone_manage_button_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MedicalReportSaveActivity.start(getContext());
            }
        }));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MedicalReportBean bean = mList.get(position);
            }
        });
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Only this first load passes true for showDialog; refresh and loadMore pass false.
        mPresenter.loadReport(page,pageSize,true);
    }

    public void onViewClick(View v){
        switch (v.getId()){
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_order:
                WebViewActivity.start(getContext(),"https://m.clinic.example/",getString(R.string.medical_report_order));
                break;
            case R.id.right_tv:
                MedicalReportSaveActivity.start(getContext());
                break;
        }
    }

    public void refresh(){
        // Load-more is re-enabled because a previous response may have switched it off at the end
        // of the list.
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        // Skipped while mPresenter is null.
        if(mPresenter != null)
            mPresenter.loadReport(page,pageSize,false);
    }

    public void loadMore(){
        // Requests the page that setCallBack last advanced to, without resetting anything.
        mPresenter.loadReport(page,pageSize,false);
    }

}
