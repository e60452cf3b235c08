/*
 * Shows the list of finished plans in history mode, and opens a plan's detail when its row is
 * tapped. The list is requested once in initView through the presenter, unlike PlanFragment, which
 * reloads on every resume. setCallBack refills the shared mList in place. The back arrow, bound by
 * PlanRecordFragment_ViewBinding, closes the host activity.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.PlanAdapter;
import com.renletix.healthcheckup.bean.PlanEndListModel;
import com.renletix.healthcheckup.bean.PlanNotFinishBean;
import com.renletix.healthcheckup.module.home.plan.detail.PlanDetailActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class PlanRecordFragment extends ClmFragment<PlanRecordContract.Presenter> implements PlanRecordContract.View {


    TextView mTitleTv;
    RecyclerView mRecyclerView;


    PlanAdapter mAdapter;
    /**
     * Handed to the adapter and indexed by the item click listener, so it is only ever refilled in
     * place.
     */
    List<PlanNotFinishBean> mList = new ArrayList<>();

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_plan_record;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.plan_top_title);
        mAdapter = new PlanAdapter(mList);
        // History mode is turned on here, before any data arrives.
        mAdapter.setHistory(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // This needs mPresenter to be set already, because the call goes to it directly.
        mPresenter.loadPlanFinishList();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                PlanDetailActivity.start(getContext(), mList.get(position).getId() + "");
            }
        });
    }

    public static PlanRecordFragment newInstance() {
        Bundle args = new Bundle();
        PlanRecordFragment fragment = new PlanRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Only the back arrow is bound to this method, so the switch has a single case.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;

        }
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(PlanEndListModel planEndListModel) {
        // A null model or a null list leaves the current rows as they are, and no empty state is
        // forced.
        if (planEndListModel != null && planEndListModel.getPlanEndList() != null) {
            mList.clear();
            mList.addAll(planEndListModel.getPlanEndList());
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }


}
