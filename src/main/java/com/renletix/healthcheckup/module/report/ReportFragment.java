/*
 * Shows one health report: an arc gauge with weight, BMI and body type, a health score, a grid of
 * indicators and a list comparing indicators. initView reads the record id and history flag from
 * the arguments, sets up the gauge and both lists, and asks the presenter for the report.
 * setCallBack later fills the lists and the gauge from the returned ReportModel. The buttons
 * switch between the indicator grid and the comparison list or open the history or share screens,
 * and in history mode the bottom bar is hidden.
 */
package com.renletix.healthcheckup.module.report;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.CompareAdapter;
import com.renletix.healthcheckup.adapter.HistoryRecordAdapter;
import com.renletix.healthcheckup.adapter.ReportAdapter;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.bean.ReportIndicatorCompareBean;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.module.indicator.IndicatorActivity;
import com.renletix.healthcheckup.module.report.share.ShareSelectActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ItemDecoration.FullyLinearLayoutManager;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.RecyclerViewScrollView;
import com.renletix.healthcheckup.view.ViewEmpty;
import com.renletix.healthcheckup.view.arcProgress.CommonArcProgress;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends ClmFragment<ReportContract.Presenter> implements ReportContract.View {

    /**
     * Key for the history flag in both the intent extras and the fragment arguments.
     */
    public static final String KEY_HISTORY = "KEY_HISTORY";
    
    private boolean isHistory;
    TextView mManualEntryTv; //仪器数据提示
    TextView mLastTimeTv;    //上次测量时间
    FrameLayout mArcProgressContainer;
    TextView mScoreTv;              //健康评分
    RecyclerView mRecyclerView;
    LinearLayout mHistoryRecordBtn;  //历史记录
    TextView mHistoryRecordTv;
    TextView mContrastBtn;  //检测对比
    TextView mTodayBtn;      //今天
    RecyclerViewScrollView mScrollView;
    LinearLayout mLayoutBottom;
    View bottom_line;


    LinearLayout mLayoutCompare;  //对比
    RecyclerView mCompareRV;

    List<ReportIndicatorCompareBean> mCompareList = new ArrayList<>();
    /**
     * Both lists are held by their adapters, so they are changed in place and the adapter is
     * notified rather than replaced.
     */
    List<ReportIndexBean> mList = new ArrayList<>();

    CommonArcProgress mArcProgress;
    ReportAdapter mAdapter;
    CompareAdapter mCompareAdapter;
    /**
     * Replaced in initView by the KEY_ID argument, which is sent to the presenter and to the
     * indicator screen.
     */
    private String recordId = "";

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_report;
    }

    public static ReportFragment newInstance(String id, boolean isHistory) {
        Bundle args = new Bundle();
        args.putString("KEY_ID", id);
        args.putBoolean(KEY_HISTORY, isHistory);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        // The arguments come from newInstance; without them getArguments returns null here.
        isHistory = getArguments().getBoolean(KEY_HISTORY);
        // The manual entry note stays hidden until setCallBack knows the measure type.
        mManualEntryTv.setVisibility(View.GONE);

        recordId = getArguments().getString("KEY_ID");
        // The gauge starts with an empty body text and zero weight and BMI until the report
        // arrives. Clearing the container first keeps only one gauge in it.
        mArcProgress = new CommonArcProgress(getContext());
        mArcProgress.setBodyText("");
        mArcProgress.setWeightText(0);
        mArcProgress.setBmiText(0);
        mArcProgressContainer.removeAllViews();
        mArcProgressContainer.addView(mArcProgress.getView());

        // The reply comes back through setCallBack, which uses mAdapter and mCompareAdapter, both
        // created below.
        mPresenter.getReportIndicator(recordId);
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getActivity(),3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.addItemDecoration(new GridDivider(getContext(),
                DensityUtil.dip2px(getContext(),1),this.getResources().getColor(R.color.color_E3E3E3),
                DensityUtil.dip2px(getContext(),8)));
        mAdapter = new ReportAdapter(mList);
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(), mRecyclerView));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList, the same list the adapter shows, so the tapped
                // item's indicator is opened together with this record id.
                ReportIndexBean indexBean = mList.get(position);
                IndicatorActivity.start(getContext(), recordId, indexBean.getIndicator());
            }
        });


        mCompareAdapter = new CompareAdapter(mCompareList);
        LinearLayoutManager compareLayoutManager = new FullyLinearLayoutManager(getContext());
        mCompareRV.setAdapter(mCompareAdapter);
        mCompareRV.setLayoutManager(compareLayoutManager);

        mCompareAdapter.setEmptyView(View.inflate(getContext(),R.layout.clm_layout_load_empty,null));
        // History reports hide the bottom bar and its divider line.
        if(isHistory)
        {
            mLayoutBottom.setVisibility(View.GONE);
            bottom_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCallBack(ReportModel reportModel) {
        // Each call appends to the lists, so a second call with the same model would show every
        // item twice.
        if (reportModel != null && !reportModel.getIndicators().isEmpty()) {
            mList.addAll(reportModel.getIndicators());
            mAdapter.notifyDataSetChanged();
        }

        mHistoryRecordBtn.setVisibility(View.VISIBLE);
        if (reportModel != null && !reportModel.getIndicatorCompare().isEmpty()) {
            mCompareList.addAll(reportModel.getIndicatorCompare());
            mCompareAdapter.notifyDataSetChanged();
            mContrastBtn.setVisibility(View.VISIBLE);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_history);
            mHistoryRecordTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            mHistoryRecordTv.setText(R.string.report_look_history_title);
            mHistoryRecordBtn.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
            mContrastBtn.setVisibility(View.GONE);
        }


        if (reportModel != null) {
            mArcProgress.setWeightText(UnitUtil.getValue(reportModel.getWeight()));
            mArcProgress.setBmiText(reportModel.getProgressBarValue());
            mArcProgress.setBodyText(reportModel.getSomatotype());
            // The create time is formatted with the full date-and-time pattern into the
            // last-measured string.
            mLastTimeTv.setText(getString(R.string.report_weight_last_time, DateUtils.getDateToString(reportModel.getCreateTime(), "yyyy-MM-dd HH:mm:ss")));
            // Concatenating with an empty string turns the score into text, so a numeric score is
            // not taken as a string resource id by setText.
            mScoreTv.setText("" + reportModel.getHealthScore());
            // Manually entered reports show the manual entry note instead of the last measurement
            // time; any other measure type does the reverse.
            if(reportModel.getMeasureType() != HistoryRecordAdapter.MANUAL){
                mManualEntryTv.setVisibility(View.GONE);
                mLastTimeTv.setVisibility(View.VISIBLE);
            }else {
                mManualEntryTv.setVisibility(View.VISIBLE);
                mLastTimeTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        // The dialog is shown only when it is not already visible, so repeated calls do not stack
        // dialogs.
        if (!getProgressDialog().isShowing()) {getProgressDialog(R.string.clm_loading).show();}
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            // Contrast and today swap which of the comparison list and the indicator grid is
            // visible, swap the two buttons, and scroll back to the top.
            case R.id.btn_contrast:
                mLayoutCompare.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
                mTodayBtn.setVisibility(View.VISIBLE);
                mContrastBtn.setVisibility(View.GONE);
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.btn_today:
                mLayoutCompare.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                mTodayBtn.setVisibility(View.GONE);
                mContrastBtn.setVisibility(View.VISIBLE);
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.btn_history_record:
                // The report screen closes after opening the history screen, so pressing back does
                // not return to it.
                HistoryRecordActivity.start(getContext());
                finishActivity();
                break;
            case R.id.share_tv:
                ShareSelectActivity.start(getContext());
                break;
        }
    }
}
