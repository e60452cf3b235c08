/*
 * Shows the user's plans and starts making a new one. On every resume the fragment asks the
 * presenter for plan info. setCallBack then either shows the list, with any ongoing plan on top,
 * or shows a placeholder layout. Tapping the make-plan button or the right-hand text asks the
 * presenter whether the user has weighed in today. setMeasureCallBack then shows a prompt dialog,
 * or it stores the starting weight and opens the target-weight chooser. The view fields are filled
 * and click routing is set by PlanFragment_ViewBinding.
 */
package com.renletix.healthcheckup.module.home.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.PlanAdapter;
import com.renletix.healthcheckup.bean.PlanMeasureModel;
import com.renletix.healthcheckup.bean.PlanModel;
import com.renletix.healthcheckup.bean.PlanNotFinishBean;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.plan.detail.PlanDetailActivity;
import com.renletix.healthcheckup.module.home.plan.util.PlanUtil;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends ClmFragment<PlanContract.Presenter> implements PlanContract.View {


    TextView mTitleTv;
    TextView mRightTv;

    LinearLayout mLayoutStatus;
    RecyclerView mRecyclerView;


    BaseQuickAdapter mAdapter;
    /**
     * Passed to the adapter in initView and read by position in the item click listener, so
     * setCallBack refills it in place with clear and addAll rather than assigning a new list.
     */
    List<PlanNotFinishBean> mList = new ArrayList<>();
    /**
     * Built lazily the first time the user is found not to have weighed in, then reused for later
     * prompts.
     */
    CommonDialog mCommonDialog;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_plan;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.plan_top_title);
        mAdapter = new PlanAdapter(mList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // The adapter shows this layout whenever mList has no items.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRightTv.setText("添加");
        // The add text stays hidden until setCallBack finds that no plan is in progress.
        mRightTv.setVisibility(View.GONE);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The plan id is turned into a String by concatenation because
                // PlanDetailActivity.start takes a String.
                PlanDetailActivity.start(getContext(), mList.get(position).getId() + "");
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from a plan detail or from
        // making a plan.
        mPresenter.loadPlanInfo();
    }

    public static PlanFragment newInstance() {
        Bundle args = new Bundle();
        PlanFragment fragment = new PlanFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Called by the binding's debounced listeners. The back arrow closes the host activity, and
     * both the make button and the right text start the weigh-in check.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.plan_make_btn:
            case R.id.right_tv:
                mPresenter.getIsMeasure();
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
    public void setCallBack(PlanModel planModel) {
        List<PlanNotFinishBean> endList = planModel.getPlanEndList();
        // With no ongoing plan and no finished plans, the list is hidden and the status layout is
        // shown instead, and mList is left as it was.
        if (planModel.getPlanNotEndList()==null&&endList.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            mLayoutStatus.setVisibility(View.VISIBLE);
        } else {
            mList.clear();
            // The ongoing plan is flagged as in progress and inserted at index 0, so with ongoing
            // A and finished [B, C] the list becomes [A, B, C].
            if (planModel.getPlanNotEndList() != null) {
                planModel.getPlanNotEndList().setPlaning(true);
                endList.add(0, planModel.getPlanNotEndList());
                // The add entry is hidden while a plan is running and shown when none is, so only
                // one plan can be started at a time from here.
                mRightTv.setVisibility(View.GONE);
            } else {
                mRightTv.setVisibility(View.VISIBLE);
            }
            mList.addAll(endList);
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutStatus.setVisibility(View.GONE);
        }
    }


    @Override
    public void setMeasureCallBack(PlanMeasureModel planMeasureModel) {
        if (planMeasureModel == null)
            return;
        if (!planMeasureModel.isMeasureStatus()) {// 判断今天是否上过秤 不能做计划
            // Dialog width is set to 80% of the display width, for example 1080 px wide gives 864
            // px after truncation to int.
            if (mCommonDialog == null) {
                mCommonDialog = new CommonDialog(getContext());
                WindowManager.LayoutParams lp = mCommonDialog.getWindow().getAttributes();
                lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                mCommonDialog.getWindow().setAttributes(lp);
                mCommonDialog.setFillBtnText(R.string.home_above);
                mCommonDialog.setCancelBtnText(R.string.history_record_manual_entry);
                mCommonDialog.setContent("您今天还未上秤,去上秤?");

                // The listener set through setFillClickListener closes the host activity, and the
                // one set through setOnClickListener opens BodyWeightActivity.
                mCommonDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finishActivity();
                    }
                });
                mCommonDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BodyWeightActivity.start(getContext());
                    }
                });
            }
            mCommonDialog.show();
        } else {
            // The starting weight is stored in the user's chosen unit. When the unit is not
            // kilograms, the value converted by UnitUtil.getValue is stored as the Double's string
            // form, before the target-weight chooser opens.
            if (!UnitUtil.isKG()) {
                Double pounds = UnitUtil.getValue(planMeasureModel.getOriginWeight());
                PlanUtil.newInstance().setOriginalWeight(pounds + "");
            } else {
                PlanUtil.newInstance().setOriginalWeight(planMeasureModel.getOriginWeight());
            }
            CommonChooseActivity.start(getContext(), CommonChooseFragment.TARGET_WEIGHT);
        }
    }
}
