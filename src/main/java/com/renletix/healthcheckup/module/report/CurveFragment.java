/*
 * Draws three line charts for weight, fat and fat ratio from the curve data the presenter returns.
 * initView sets the labels and calls loadCurve. setCurveCallBack then copies each curve into its
 * own list and sorts it by time. For each chart it calls initChart to reset the chart and set the
 * axes, then showLineChart to build the data set. Weight and fat values pass through
 * UnitUtil.getValue before plotting and axis ranging; fat ratio values are used as they are. Each
 * point's x is its index in the sorted list, and the x-axis formatter maps that index back to the
 * point's date.
 */
package com.renletix.healthcheckup.module.report;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.CurveModel;
import com.renletix.healthcheckup.bean.CurveValueBean;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CurveFragment extends ClmFragment<CurveContract.Presenter>
        implements CurveContract.View{

    LineChart mChartWeight;
    LineChart mChartFat;
    LineChart mChartBodyFatRate;

    RadioButton sevenRB;

    TextView mFatUnitTv;
    TextView mWeightUnitTv;

    int  status =0;

    /**
     * The lists are reused across responses: each is cleared and refilled, and the x-axis
     * formatters read them by index.
     */
    private List<CurveValueBean> mWeightList = new ArrayList<>();// 体重
    private List<CurveValueBean> mFatList = new ArrayList<>();// 体脂
    private List<CurveValueBean> mBodyFatRateList = new ArrayList<>(); // 体脂率

    public static CurveFragment newInstance() {
        Bundle args = new Bundle();
        CurveFragment fragment = new CurveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View rootView) {
        sevenRB.setChecked(true);
        mFatUnitTv.setText(getString(R.string.history_record_unit_kg, UnitUtil.getUnit()));
        mWeightUnitTv.setText(getString(R.string.history_record_unit_kg, UnitUtil.getUnit()));
        mPresenter.loadCurve();
        // Until a chart gets data, it shows this text in the tip color.
        mChartWeight.setNoDataText("暂无数据");
        mChartWeight.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));

        mChartFat.setNoDataText("暂无数据");
        mChartFat.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));

        mChartBodyFatRate.setNoDataText("暂无数据");
        mChartBodyFatRate.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));
    }


    @Override
    public void setCurveCallBack(CurveModel body) {
        if (body == null) {
            return;
        }

        // Nothing is redrawn unless the weight curve has entries; an empty or missing weight curve
        // leaves all three charts as they were.
        if(body.getWeightCurve() != null && !body.getWeightCurve().isEmpty()){

            mWeightList.clear();
            mWeightList.addAll(body.getWeightCurve());
            SortTimeComparator timeComparator = new SortTimeComparator();
            // Sorting by date, earliest first, makes list order the time order, which both the x
            // index and its date label rely on.
            Collections.sort(mWeightList, timeComparator);

            mFatList.clear();
            mFatList.addAll(body.getFatCurve());
            Collections.sort(mFatList, timeComparator);

            mBodyFatRateList.clear();
            mBodyFatRateList.addAll(body.getFatRatioCurve());
            Collections.sort(mBodyFatRateList, timeComparator);

            // initChart runs before showLineChart because it clears the chart, which would drop
            // any data set earlier.
            initChart(mChartWeight, mWeightList,true);
            initChart(mChartFat, mFatList, true);
            initChart(mChartBodyFatRate, mBodyFatRateList, false);



            showLineChart(mChartWeight, mWeightList, getResources().getColor(R.color.color_61A0F5), true);
            showLineChart(mChartFat, mFatList, getResources().getColor(R.color.color_61A0F5), true);
            showLineChart(mChartBodyFatRate,mBodyFatRateList, getResources().getColor(R.color.color_61A0F5), false);
            mChartWeight.notifyDataSetChanged();
            mChartBodyFatRate.notifyDataSetChanged();
            mChartFat.notifyDataSetChanged();
        }

    }

    private void initChart(LineChart mChart, final List<CurveValueBean> dataList, boolean isNeedConverse) {

        // Clearing first removes the previous data, so each response rebuilds the chart from
        // scratch.
        mChart.clear();
        mChart.removeAllViews();
        mChart.invalidate();
        mChart.setDrawGridBackground(false);

        mChart.setDrawBorders(true);
        mChart.setDragEnabled(false);
        // Touch and drag are off, so the chart is display only.
        mChart.setTouchEnabled(false);

        mChart.getDescription().setEnabled(false);
        mChart.getLegend().setEnabled(false);

        // 设置动画
        mChart.animateY(2000);
        mChart.animateX(0);

        XAxis xAxis = mChart.getXAxis();
        YAxis leftAxis = mChart.getAxisLeft();
        YAxis rightAxis = mChart.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps x labels on whole indexes, which the formatter maps to list entries.
        xAxis.setGranularity(1f);

        // An empty list leaves the left axis range to the chart. A single point has no spread to
        // pad, so it gets 0.8 to 1.2 times its value; for example, 50 gives 40 to 60.
        if (dataList == null || dataList.isEmpty() || dataList.size() == 1) {
            if (dataList != null && dataList.size() == 1) {
                if (isNeedConverse) {
                    leftAxis.setAxisMinimum((float) com.renletix.healthcheckup.util.UnitUtil.getValue(dataList.get(0).getValue())*0.8f);
                    leftAxis.setAxisMaximum((float) com.renletix.healthcheckup.util.UnitUtil.getValue(dataList.get(0).getValue())*1.2f);
                } else {
                    leftAxis.setAxisMinimum(dataList.get(0).getValue()*0.8f);
                    leftAxis.setAxisMaximum(dataList.get(0).getValue()*1.2f);
                }
            }

        } else {
            setLeftYAxis(dataList, leftAxis, isNeedConverse);
        }

        // Four left-axis labels are requested but not forced, so the chart may move them to
        // rounder values.
        leftAxis.setLabelCount(4, false);
        rightAxis.setAxisMinimum(0);

        //横网格
        mChart.setBackgroundColor(Color.WHITE);
        mChart.setDrawBorders(false);        // 是否在折线图上添加边框
        mChart.setDrawGridBackground(false);
        xAxis.setDrawGridLines(false);        // x轴不显示坐标网格
        rightAxis.setDrawGridLines(false);       //y轴不显示坐标网格
        leftAxis.setDrawGridLines(true);

        leftAxis.enableGridDashedLine(10, 10, 0);
        leftAxis.setTextColor(getResources().getColor(R.color.clm_tip_text_color));

        // The right axis is hidden, so only the left axis shows values.
        rightAxis.setEnabled(false);

        //x 轴数据显示方式
        xAxis.setLabelCount(6);

        xAxis.setTextColor(getResources().getColor(R.color.clm_tip_text_color));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Each x value is cast to an index into dataList and shown as that entry's date in
                // MM-dd form; values outside 0 to size - 1 get an empty label.
                int index = (int) value%dataList.size();
                String result = DateUtils.getDateToString(dataList.get(index).getDate(), "MM-dd");
               if (value<0 || value>=dataList.size()) {
                    return "";
                }
                return result;
            }


        });
    }



    /**
     * Sets the left axis range from the smallest and largest value. The padding is twice their
     * difference on each side, and the lower bound is clamped at 0. Equal values fall back to 0.8
     * and 1.2 times the value. For example, min 60 and max 62 give padding 4 and a range of 56 to
     * 66. Min 1 and max 3 give a lower bound of -3, which is clamped to 0, and an upper bound of
     * 7.
     */
    private void setLeftYAxis(List<CurveValueBean> dataList, YAxis leftAxis, boolean isNeedConverse) {

        // 纵坐标
        List<CurveValueBean> yList = new ArrayList<>();
        yList.addAll(dataList);
        // A sorted copy is used so that dataList keeps its date order.
        Collections.sort(yList, new SortComparator());
        if (yList.size() > 0) {
            double yMax = yList.get(yList.size() - 1).getValue(); // 取最大值;
            if (isNeedConverse) {
                yMax = com.renletix.healthcheckup.util.UnitUtil.getValue(yMax);
            }
            double yMin = yList.get(0).getValue();
            if (isNeedConverse) {
                yMin = com.renletix.healthcheckup.util.UnitUtil.getValue(yMin);
            }

            double spaces = (yMax - yMin) * 2;
            double axisMin = 0;
            double axisMax;
            if (spaces == 0) {
                axisMax = yMax*1.2f;
                axisMin = 0.8f*yMin;
            }else {
                axisMax = yMax + spaces;

                double dd = yMin - spaces;
                if (dd < 0) {
                    axisMin = 0;
                } else {
                    axisMin = dd;
                }
            }

            Log.i("sulk","min:" + axisMin);
            Log.i("sulk","max:" + axisMax);

            // Both bounds are passed through FormatUtil.formatNum as text and then parsed back to
            // a float.
            leftAxis.setAxisMinimum(Float.valueOf(FormatUtil.formatNum(axisMin)));
            leftAxis.setAxisMaximum(Float.valueOf(FormatUtil.formatNum(axisMax)));
        }
    }

    /**
     * Applies the shared line style; a null mode falls back to HORIZONTAL_BEZIER, and the area
     * under the line is filled.
     */
    private void initLineDataSet(LineDataSet lineDataSet, int color, LineDataSet.Mode mode) {
        lineDataSet.setColor(color);
        lineDataSet.setCircleColor(color);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleRadius(3f);
        lineDataSet.setDrawCircleHole(true);
        lineDataSet.setValueTextSize(10f);
        lineDataSet.setValueTextColor(getResources().getColor(R.color.clm_tip_text_color));
        // 设置是否填充折线图下面的区域
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFormLineWidth(1f);
        lineDataSet.setFormSize(15.f);
        if (mode == null) {
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            lineDataSet.setMode(mode);
        }

        // Drawable fills are supported only from API level 18, so the drawable is set only on
        // those devices.
        if (Build.VERSION.SDK_INT >= 18) {
            // 填充折线图下面区域颜色
            lineDataSet.setFillDrawable(ContextCompat.getDrawable(getContext(), R.drawable.fade_red));
        }
    }


    /**
     * Builds one data set for a chart. Each point's x is its index i in dataList, and its y is the
     * value, converted by UnitUtil.getValue when isNeedConverse is set. Point labels are formatted
     * by FormatUtil.formatNum.
     */
    public void showLineChart(LineChart lineChartView, List<CurveValueBean> dataList, int color, boolean isNeedConverse) {

        List<Entry> entries = new ArrayList<>();

        for (int i = 0; i < dataList.size(); i++) {
            CurveValueBean bean = dataList.get(i);
            float value = bean.getValue();
            if (isNeedConverse) {
                value = (float) com.renletix.healthcheckup.util.UnitUtil.getValue(value);
            }
            Entry entry = new Entry((float) i, value);
            entries.add(entry);
        }

        // 每一个LineDataSet代表一条线
        LineDataSet lineDataSet1 = new LineDataSet(entries, "");
        lineDataSet1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {

                return FormatUtil.formatNum(value);
            }
        });
        // The mode is passed explicitly, so the null fallback in initLineDataSet is not used here.
        initLineDataSet(lineDataSet1, color, LineDataSet.Mode.HORIZONTAL_BEZIER);

        List<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet1);

        LineData data = new LineData(dataSets);
        lineChartView.setData(data);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_curve;
    }


      /**
       * Orders beans by value, smallest first, for setLeftYAxis; any argument that is not a
       * CurveValueBean makes the cast throw ClassCastException.
       */
      public class SortComparator implements Comparator {
        /**
         * @return 1,升序； 0，相等； -1 reverse (降序)
         */
          @Override
          public int compare(Object p1, Object p2) {
              CurveValueBean temp1 = (CurveValueBean) p1;
              double p11=temp1.getValue();
              CurveValueBean temp2 = (CurveValueBean) p2;
              double p22=temp2.getValue();
            return ( p11-p22>0)?1:( p11-p22<0)? -1 : 0;
          }

           }


    /**
     * 对事件时间排序
     */
    public class SortTimeComparator implements Comparator {

        /**
         * Orders beans by date, earliest first, and returns only the sign of the difference, so
         * the long dates are never narrowed to int; non-CurveValueBean arguments fail the cast.
         */
        @Override
        public int compare(Object p1, Object p2) {
            CurveValueBean temp1 = (CurveValueBean) p1;
            long p11=temp1.getDate();
            CurveValueBean temp2 = (CurveValueBean) p2;
            long p22=temp2.getDate();
            return (p11-p22>0)?1:( p11-p22<0)? -1 : 0;

        }
    }
}
