/*
 * Draws three line charts for one user, for weight, fat and body fat rate, from curve data the
 * presenter loads by the id passed in the arguments. setCurveCallBack copies each series into its
 * own list and sorts it by date. For each chart it then calls initChart to style the axes and set
 * the y range, and showLineChart to plot the points; weight and fat values go through UnitUtil
 * while the rate is used as is. Points sit at x equal to their list index, and the x-axis
 * formatter maps that index back to the point's date, so the lists must stay in date order once
 * plotted.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

import butterknife.BindView;

public class TCurveFragment extends ClmFragment<TCurveContract.Presenter> implements TCurveContract.View {
    @BindView(R.id.chart_weight)
    LineChart mChartWeight;
    @BindView(R.id.chart_fat)
    LineChart mChartFat;
    @BindView(R.id.chart_body_fat_rate)
    LineChart mChartBodyFatRate;
    @BindView(R.id.tab_seven)
    RadioButton sevenRB;
    @BindView(R.id.fat_unit_tv)
    TextView mFatUnitTv;
    @BindView(R.id.weight_unit_tv)
    TextView mWeightUnitTv;

    /**
     * Argument key under which newInstance stores the user id that initView reads back.
     */
    public static final String KEY_ID = "KEY_ID";
    int  status = 0;

    /**
     * These lists hold the date-sorted series. The x-axis formatters built in initChart keep
     * references to them, so they are cleared and refilled rather than replaced.
     */
    private List<CurveValueBean> mWeightList = new ArrayList<>();
    private List<CurveValueBean> mFatList = new ArrayList<>();
    private List<CurveValueBean> mBodyFatRateList = new ArrayList<>();

    private String userId = "";


    public static TCurveFragment newInstance(String id) {

        Bundle args = new Bundle();
        args.putString(KEY_ID, id);
        TCurveFragment fragment = new TCurveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_curve;
    }

    @Override
    protected void initView(View view) {
        // getArguments must hold KEY_ID, so the fragment has to be created through newInstance.
        userId = getArguments().getString(KEY_ID);
        sevenRB.setChecked(true);
        // Both unit labels use the same string filled with UnitUtil's current unit.
        mFatUnitTv.setText(getString(R.string.history_record_unit_kg, UnitUtil.getUnit()));
        mWeightUnitTv.setText(getString(R.string.history_record_unit_kg, UnitUtil.getUnit()));
        // The charts show the no-data text set below until setCurveCallBack supplies points.
        mPresenter.loadCurve(userId);
        mChartWeight.setNoDataText("暂无数据");
        mChartWeight.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));
        mChartFat.setNoDataText("暂无数据");
        mChartFat.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));
        mChartBodyFatRate.setNoDataText("暂无数据");
        mChartBodyFatRate.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));
    }

    @Override
    public void setCurveCallBack(CurveModel data) {

        // Only the weight series is checked here. An empty or missing weight curve leaves all
        // three charts unchanged, while the fat and ratio lists are used as returned.
        if (data == null || data.getWeightCurve() == null || data.getWeightCurve().isEmpty()) {
            return;
        }
        mWeightList.clear();
        mWeightList.addAll(data.getWeightCurve());
        // One comparator orders all three lists from earliest to latest date.
        SortTimeComparator comparator = new SortTimeComparator();
        Collections.sort(mWeightList, comparator);
        mFatList.clear();
        mFatList.addAll(data.getFatCurve());
        Collections.sort(mFatList, comparator);
        mBodyFatRateList.clear();
        mBodyFatRateList.addAll(data.getFatRatioCurve());
        Collections.sort(mBodyFatRateList, comparator);
        // initChart must run before showLineChart because it clears the chart, which would drop
        // data set earlier. Weight and fat pass true to convert through UnitUtil; the rate passes
        // false.
        initChart(mChartWeight, mWeightList, true);
        initChart(mChartFat, mFatList, true);
        initChart(mChartBodyFatRate, mBodyFatRateList, false);
        showLineChart(mChartWeight, mWeightList, getResources().getColor(R.color.color_61A0F5), true);
        showLineChart(mChartFat, mFatList, getResources().getColor(R.color.color_61A0F5), true);
        showLineChart(mChartBodyFatRate, mBodyFatRateList, getResources().getColor(R.color.color_61A0F5), false);
        // Each chart recomputes from the data just set.
        mChartWeight.notifyDataSetChanged();
        mChartBodyFatRate.notifyDataSetChanged();
        mChartFat.notifyDataSetChanged();
    }


    private void initChart(final LineChart chart, final List<CurveValueBean> dataList, boolean isNeedConvert) {
        // Clearing first drops the previous data and child views, so a second reply starts from an
        // empty chart.
        chart.clear();
        chart.removeAllViews();
        chart.invalidate();
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(true);
        chart.setDragEnabled(false);
        chart.setTouchEnabled(false);
        chart.getDescription().setEnabled(false);
        chart.getLegend().setEnabled(false);
        // Values rise over 2000 ms, while the x animation has zero duration.
        chart.animateY(2000);
        chart.animateX(0);
        XAxis xAxis = chart.getXAxis();
        YAxis axisLeft = chart.getAxisLeft();
        YAxis axisRight = chart.getAxisRight();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indexes, matching the integer x of each
        // point.
        xAxis.setGranularity(1f);
        // With no points the y range is left to the chart. With one point the range runs from 80%
        // to 120% of its value, converted first when isNeedConvert is true; for example, 50 gives
        // 40 to 60, since a min-to-max range would be empty.
        if (dataList == null || dataList.isEmpty() || dataList.size() == 1) {
            if (dataList != null && dataList.size() == 1) {
                if (isNeedConvert) {
                    axisLeft.setAxisMinimum((float) UnitUtil.getValue(dataList.get(0).getValue()) * 0.8f);
                    axisLeft.setAxisMaximum((float) UnitUtil.getValue(dataList.get(0).getValue()) * 1.2f);
                } else {
                    axisLeft.setAxisMinimum(dataList.get(0).getValue() * 0.8f);
                    axisLeft.setAxisMaximum(dataList.get(0).getValue() * 1.2f);
                }
            }
        } else {
            setLeftYAxis(dataList, axisLeft, isNeedConvert);
        }
        // Four y labels are requested without forcing, so the chart may adjust the count.
        axisLeft.setLabelCount(4, false);
        axisRight.setAxisMinimum(0);
        chart.setBackgroundColor(Color.WHITE);
        chart.setDrawBorders(false);
        chart.setDrawGridBackground(false);
        xAxis.setDrawGridLines(false);
        axisRight.setDrawGridLines(false);
        axisLeft.setDrawGridLines(true);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setTextColor(getResources().getColor(R.color.clm_tip_text_color));
        // The right axis is hidden, so only the left axis shows values.
        axisRight.setEnabled(false);
        xAxis.setLabelCount(6);
        xAxis.setTextColor(getResources().getColor(R.color.clm_tip_text_color));
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.d("chartlog", "value:" + value);
                // labels outside the data range stay empty
                if (value < 0 || value >= dataList.size()) {
                    return "";
                }
                // An in-range value such as 2.0 becomes index 2 and shows that point's date as
                // month-day. Fractions are truncated, so 2.6 also maps to index 2.
                int pos = ((int) value) % dataList.size();
                String date = DateUtils.getDateToString(dataList.get(pos).getDate(), "MM-dd");
                return date;
            }
        });

    }

    private void setLeftYAxis(List<CurveValueBean> dataList, YAxis axis, boolean isNeedConvert) {
        // A copy is sorted by value so that the caller's list keeps its date order, on which the
        // plotted x positions and date labels depend.
        List<CurveValueBean> list = new ArrayList<>();
        list.addAll(dataList);
        Collections.sort(list, new SortComparator());
        if (list.size() > 0) {
            // After the ascending sort, the last item holds the largest value and the first the
            // smallest; conversion is applied after they are picked.
            double max = list.get(list.size() - 1).getValue();
            if (isNeedConvert) {
                max = UnitUtil.getValue(max);
            }
            double min = list.get(0).getValue();
            if (isNeedConvert) {
                min = UnitUtil.getValue(min);
            }
            // The padding on each side is twice the spread: values 60 and 62 give a space of 4, so
            // the axis runs from 56 to 66.
            double space = (max - min) * 2;
            // Equal values would give an empty range, so 80% and 120% are used instead; for
            // example, all values at 50 give 40 to 60.
            if (space == 0) {
                max = max * 1.2f;
                min = min * 0.8f;
            } else {
                max = max + space;
                min = min - space;
                // The lower bound is clamped at zero: values 1 and 5 give a space of 8, so min -7
                // becomes 0 and max becomes 13.
                if (min < 0) {
                    min = 0;
                }

            }
            Log.i("chartlog", "min:" + min);
            Log.i("chartlog", "max:" + max);
            // The bounds pass through FormatUtil.formatNum and are parsed back to float, so the
            // axis uses the formatted values, and formatNum must return text that Float.valueOf
            // can parse.
            axis.setAxisMinimum(Float.valueOf(FormatUtil.formatNum(min)));
            axis.setAxisMaximum(Float.valueOf(FormatUtil.formatNum(max)));
        }
    }

    /**
     * Applies one colour to the line and the circles, draws value labels and a filled area, and
     * sets the curve mode.
     */
    private void initLineDataSet(LineDataSet set, int color, LineDataSet.Mode lineType) {
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(1f);
        set.setCircleRadius(3f);
        set.setDrawCircleHole(true);
        set.setValueTextSize(10f);
        set.setValueTextColor(getResources().getColor(R.color.clm_tip_text_color));
        set.setDrawFilled(true);
        set.setFormLineWidth(1f);
        set.setFormSize(15.f);
        // A null mode falls back to horizontal bezier; showLineChart passes that mode explicitly.
        if (lineType == null) {
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        } else {
            set.setMode(lineType);
        }
        // The fill drawable is set only on API 18 and above; on older versions no drawable is set
        // here.
        if (android.os.Build.VERSION.SDK_INT >= 18) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
            set.setFillDrawable(drawable);
        }
    }

    /**
     * Each point's x is its index in dataList and its y is its value, converted through UnitUtil
     * when isNeedConvert is true; for example, the third date-sorted item becomes x = 2. The chart
     * receives a single unlabeled data set.
     */
    public void showLineChart(LineChart chart, List<CurveValueBean> dataList, int color, boolean isNeedConvert) {
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            CurveValueBean dataBean = dataList.get(i);
            float val = dataBean.getValue();
            if (isNeedConvert) {
                val = (float) (UnitUtil.getValue(val));
            }
            entries.add(new Entry(i, val));
        }
        LineDataSet lineDataSet = new LineDataSet(entries, "");
        // Value labels above the points use FormatUtil.formatNum instead of the chart's default
        // number format.
        lineDataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                return FormatUtil.formatNum(value);
            }
        });
        initLineDataSet(lineDataSet, color, LineDataSet.Mode.HORIZONTAL_BEZIER);
        ArrayList<ILineDataSet> iLineDataSets = new ArrayList<>();
        iLineDataSets.add(lineDataSet);
        LineData lineData = new LineData(iLineDataSets);
        chart.setData(lineData);
    }

    /**
     * Orders CurveValueBean items by date, ascending, returning -1, 0 or 1 from the sign of the
     * long difference. Any other item type causes a ClassCastException.
     */
    public class SortTimeComparator implements Comparator {
        @Override
        public int compare(Object oj1, Object oj2) {
            CurveValueBean v1 = (CurveValueBean) oj1;
            CurveValueBean v2 = (CurveValueBean) oj2;
            long gap = v1.getDate() - v2.getDate();

            if (gap > 0) {
                return 1;
            } else if (gap < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }


    /**
     * Orders items by value, ascending. setLeftYAxis uses it to find the smallest and largest
     * values.
     */
    public class SortComparator implements Comparator {

        @Override
        public int compare(Object oj1, Object oj2) {
            CurveValueBean v1 = (CurveValueBean) oj1;
            CurveValueBean v2 = (CurveValueBean) oj2;
            float gap = v1.getValue() - v2.getValue();
            if (gap > 0) {
                return 1;
            } else if (gap < 0) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
