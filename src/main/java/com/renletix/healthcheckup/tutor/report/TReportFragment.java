/*
 * Shows one health report. initView reads the two ids from the arguments, asks the presenter to
 * load the report and sets up a vertical list of ReportIndexBean items. setCallBack fills that
 * list and the weight, BMI and measure time fields, then rebuilds a segmented BMI bar from a fixed
 * four-band JSON template. Each band is a ViewBMIStatus sized to an equal share of
 * layout_container's width, every band after the first gets a start-value label, and the marker
 * sits inside the band whose status matches the BMI.
 */
package com.renletix.healthcheckup.tutor.report;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ReportV6Adapter;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.BodyIndicatorColorStatusBean;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.bean.ReportModel;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.module.weight.view.ViewBMIStatus;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

public class TReportFragment extends ClmFragment<TReportContract.Presenter> implements TReportContract.View {

    TextView title_tv;

    RecyclerView mRecyclerView;

    TextView weight_title_tv;

    TextView weight_tv;

    TextView bmi_tv;

    TextView measure_time_tv;

    LinearLayout layout_container;

    LinearLayout value_container;


    ReportV6Adapter mAdapter;
    /**
     * This list backs mAdapter. setCallBack refills it in place and notifies the adapter, so it
     * must stay the same instance.
     */
    List<ReportIndexBean> mList = new ArrayList<>();

    /**
     * Overwritten in initView from the arguments, and becomes null if the key is absent.
     */
    private String mId = "";
    private String mUserId = "";

    public static TReportFragment newInstance(String user_id,String id) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_USER_ID", user_id);
        TReportFragment fragment = new TReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_report;
    }

    @Override
    protected void initView(android.view.View view) {
        mId = getArguments().getString("KEY_ID");
        mUserId = getArguments().getString("KEY_USER_ID");

        title_tv.setText("健康报告");

        mPresenter.getReportIndicator(mId,mUserId);


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new ReportV6Adapter(mList);
        mAdapter.setEmptyView(ViewEmpty.getEmpty(getContext(),mRecyclerView));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * 获取报告信息
     */
    @Override
    public void setCallBack(ReportModel model) {
        // A non-null model with no indicators leaves the current list untouched. Otherwise the
        // list is replaced wholesale, not merged.
        if (model != null && !model.getIndicators().isEmpty()) {
            mList.clear();
            mList.addAll(model.getIndicators());
            mAdapter.notifyDataSetChanged();
        }

        if (model != null) {
            // Weight passes through UnitUtil.getValue before formatting, as the weight labels on
            // the bar do.
            weight_tv.setText(FormatUtil.formatNum(UnitUtil.getValue(model.getWeight())));

            // The displayed BMI and the bar are both driven by getProgressBarValue.
            bmi_tv.setText(FormatUtil.formatNum(model.getProgressBarValue()));

            setStatusBar(model.getProgressBarValue());

            // A createTime of 0 or less counts as unset and shows a placeholder instead of a date.
            if (model.getCreateTime() > 0) {
                measure_time_tv.setText(DateUtils.getDateToString(model.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));
            } else {
                measure_time_tv.setText("--");
            }
        }
    }

    @Override
    public void showLoading(int message) {
        // getProgressDialog comes from ClmFragment; hideLoading dismisses it again.
        getProgressDialog(message).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    /**
     * Redraws the BMI bar. Bands are (0,18.5], (18.5,23.9], (23.9,27.9] and above 27.9; a bmi of 0
     * or less keeps the default green normal status. Example: 25.0 falls in the third band.
     */
    private void setStatusBar(double bmi) {
        // These defaults apply when bmi is 0 or negative, which matches none of the branches.
        String color="#76da78";
        String status="正常";
        if(bmi>0 && bmi<=18.5){
            status = "偏低";
            color = "#7f96fc";
        }else if(bmi>18.5 && bmi<=23.9){
            status = "正常";
            color = "#76da78";
        }else if(bmi>23.9 && bmi<=27.9){
            status = "偏高";
            color = "#ff7718";
        }else if(bmi>27.9){
            status = "显著偏高";
            color = "#ff022b";
        }

        // The template fixes the four bands and the description text. Only status, color and value
        // change per call; the bmi double is concatenated straight in, so 25.0 becomes the JSON
        // number 25.0.
        Gson gson = new Gson();
        String json = "{\n" +
                "\t\"indicator\": \"BMI\",\n" +
                "\t\"indicatorDescription\": \"是用体重公斤数除以身高米数平方得出的数字，是目前国际上常用的衡量人体胖瘦程度以及是否健康的一个标准。其计算公式如下：\\n体质指数（BMI）=体重（kg）÷身高^2（m）\",\n" +
                "\t\"status\": \""+status+"\",\n" +
                "\t\"color\": \""+color+"\",\n" +
                "\t\"colorAndStatus\": [{\n" +
                "\t\t\"color\": \"#7f96fc\",\n" +
                "\t\t\"status\": \"偏低\",\n" +
                "\t\t\"min\": 0,\n" +
                "\t\t\"max\": 18.5\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#76da78\",\n" +
                "\t\t\"status\": \"正常\",\n" +
                "\t\t\"min\": 18.5,\n" +
                "\t\t\"max\": 23.9\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#ff7718\",\n" +
                "\t\t\"status\": \"偏高\",\n" +
                "\t\t\"min\": 23.9,\n" +
                "\t\t\"max\": 27.9\n" +
                "\t}, {\n" +
                "\t\t\"color\": \"#ff022b\",\n" +
                "\t\t\"status\": \"显著偏高\",\n" +
                "\t\t\"min\": 27.9,\n" +
                "\t\t\"max\": 40\n" +
                "\t}],\n" +
                "\t\"value\": "+bmi+",\n" +
                "\t\"suggest\": \"体重指数适宜，是体质健康的一种表现。日常生活中应继续保持良好的生活习惯，规律作息，营养均衡，既不挑食、偏食也不暴饮暴食，进行适度的体育活动，保持合理的体重。\"\n" +
                "}";
        // The template has no fromWhr key, so isFromWhr below reports whatever default the bean
        // holds.
        BodyIndicatorBean bean = gson.fromJson(json, BodyIndicatorBean.class);

        // Both containers are emptied first, so a repeated setCallBack redraws the bar instead of
        // appending a second one.
        layout_container.removeAllViews();
        value_container.removeAllViews();
        // Each band gets an equal share of the width; for example, 1000 px over 4 bands gives 250
        // px each.
        int itemWidth = layout_container.getWidth() / bean.getColorAndStatus().size();
        for (int i = 0; i < bean.getColorAndStatus().size(); i++) {
            BodyIndicatorColorStatusBean colorBean = bean.getColorAndStatus().get(i);

            ViewBMIStatus bmiStatus = new ViewBMIStatus(getContext(), colorBean.getColor(), colorBean.getStatus());

            // The matching band is found by comparing status strings, so the labels in the
            // if-chain above must equal those in the template. For example, bmi 25.0 sets the
            // third band's status, so only that band gets the value and the marker.
            if (colorBean.getStatus().equals(bean.getStatus())) {
                String value = "";
                String indicator = bean.getIndicator();
                // fromWhr selects formatNum2Point over formatNum. Weight indicators are
                // unit-converted and suffixed with the unit, percentage indicators get %, and any
                // other indicator is just formatted.
                if (bean.isFromWhr()) {
                    if (ReportUtil.isWeight(indicator)) {
                        value = FormatUtil.formatNum2Point(UnitUtil.getValue(bean.getValue())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indicator)) {
                        value = FormatUtil.formatNum2Point(bean.getValue()) + "%";
                    } else {
                        value = FormatUtil.formatNum2Point(bean.getValue());
                    }
                } else {
                    if (ReportUtil.isWeight(indicator)) {
                        value = FormatUtil.formatNum(UnitUtil.getValue(bean.getValue())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indicator)) {
                        value = FormatUtil.formatNum(bean.getValue()) + "%";
                    } else {
                        value = FormatUtil.formatNum(bean.getValue());
                    }
                }
                bmiStatus.setValueText(0, colorBean.getColor(), value);
                // Example: itemWidth 250, band 23.9 to 27.9 and bmi 25.0 give pos 68. With a 6 dp
                // image of 12 px, the marker's left edge is 62.
                bmiStatus.setIndicatorPosition(getPosition(itemWidth, DensityUtil.dp2px(6), colorBean.getMin(), colorBean.getMax(), (float) bean.getValue()));
            } else {
                bmiStatus.setValueText(4, colorBean.getColor(), "");
            }

            // 设置圆角
            if (i == 0) {
                bmiStatus.setLeftCorner(colorBean.getColor());
            } else if (i == bean.getColorAndStatus().size() - 1) {
                bmiStatus.setRightCorner(colorBean.getColor());
            }

            layout_container.addView(bmiStatus.getView(), new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView tv = getValueTextView();
            value_container.addView(tv);
            // Label i shows band i's minimum, which is the boundary with band i-1. The first label
            // stays blank, so this template yields labels for 18.5, 23.9 and 27.9.
            if (i != 0) {
                String value = "";
                String indicator = bean.getIndicator();
                if (bean.isFromWhr()) {
                    if (ReportUtil.isWeight(indicator)) {
                        value = FormatUtil.formatNum2Point(UnitUtil.getValue(colorBean.getMin())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indicator)) {
                        value = FormatUtil.formatNum2Point(colorBean.getMin()) + "%";
                    } else {
                        value = FormatUtil.formatNum2Point(colorBean.getMin());
                    }
                } else {
                    if (ReportUtil.isWeight(indicator)) {
                        value = FormatUtil.formatNum(UnitUtil.getValue(colorBean.getMin())) + UnitUtil.getUnit();
                    } else if (ReportUtil.isPercentage(indicator)) {
                        value = FormatUtil.formatNum(colorBean.getMin()) + "%";
                    } else {
                        value = FormatUtil.formatNum(colorBean.getMin());
                    }
                }

                tv.setText(value);
            }
        }
    }

    /**
     * Each label gets weight 1, so the labels split value_container equally and line up under
     * equal-width bands. setTextSize takes sp by default.
     */
    private TextView getValueTextView() {
        TextView tv = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setLayoutParams(params);
        // The weight is set after setLayoutParams but still applies, because the same params
        // object is the one attached to the view.
        params.weight = 1;
        tv.setGravity(Gravity.LEFT);
        tv.setTextSize(12);
        tv.setTextColor(getContext().getResources().getColor(R.color.clm_tip_text_color));
        return tv;
    }

    /**
     * 根据min、max与bmi的关系 推算出指示图片位置
     */
    public int getPosition(int parentWidth, int imgWidth, float min, float max, float bmi) {
        int pos = (int) (parentWidth * ((bmi - min) / (max - min)));
        int left = pos - imgWidth / 2;
        if (left > 0) {
            if (pos <= parentWidth && left <= (parentWidth - imgWidth)) {
                return left;
            } else {
                return parentWidth - imgWidth - com.renletix.healthcheckup.util.DensityUtil.dip2px(getContext(), 2);
            }
        }
        return 0;
    }
}
