/*
 * Shows a student's weight-reduction summary as four labelled numbers and a four-point line chart.
 * initView reads the user id, wires the tab group, checks the weight tab and asks the presenter to
 * load. setReduceWeightBack stores the model and renders the history entry for the checked tab,
 * and later tab changes re-render from that stored model. Rendering fills the text views, builds
 * one point each for the origin, lowest, highest and current values, sorts the points by time,
 * then resets the chart's axes before setting its data.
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
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ReduceWeightBean;
import com.renletix.healthcheckup.bean.ReduceWeightModel;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.student.detail.bean.ReduceWeightItemBean;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TReduceWeightFragment extends ClmFragment<TReduceWeightContract.Presenter>
        implements TReduceWeightContract.View{

    @BindView(R.id.chart_weight)
    LineChart mChartWeight;
    @BindView(R.id.rb_weight)
    RadioButton rb_weight;
    @BindView(R.id.rb_fat)
    RadioButton rb_fat;
    @BindView(R.id.rb_fat_rate)
    RadioButton rb_fat_rate;
    @BindView(R.id.tab_rg)
    RadioGroup tabRG;
    @BindView(R.id.init_value_tv)
    TextView init_value_tv;
    @BindView(R.id.init_current_tv)
    TextView init_current_tv;
    @BindView(R.id.init_max_tv)
    TextView init_max_tv;
    @BindView(R.id.init_min_tv)
    TextView init_min_tv;
    @BindView(R.id.total_value_tv)
    TextView total_value_tv;

    /**
     * Holds the last model that had a non-empty history. It stays null until the first such
     * response, and while it is null the tab listener does nothing.
     */
    ReduceWeightModel mReduceWeightModel;
    /**
     * Read from the KEY_USER_ID argument in initView and passed to the presenter's load call.
     */
    long mUserId;

    /**
     * Stores the user id under KEY_USER_ID, the key initView reads back, so the fragment is meant
     * to be created through this method.
     */
    public static TReduceWeightFragment newInstance(long userId){
        Bundle bundle = new Bundle();
        bundle.putLong("KEY_USER_ID",userId);
        TReduceWeightFragment fragment = new TReduceWeightFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int strRes) {
        // The presenter calls this before the request starts and calls hideLoading after a
        // failure, or after a success once the model has been delivered.
        getProgressDialog(strRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setReduceWeightBack(ReduceWeightModel model) {
        // A null model or an empty history keeps the previous model and text. showHistory reads
        // entries by tab position, up to index 2.
        if (model == null || model.getReduceWeightHistory().isEmpty()){
            return;
        }
        mReduceWeightModel = model;
        // The day count is concatenated with an empty string so it fills the resource's format
        // argument as text.
        total_value_tv.setText(getString(R.string.student_detail_weight_total,model.getTotalDays()+""));
        // The first render shows the history entry that matches the currently checked button.
        showHistory(tabRG.getCheckedRadioButtonId());
    }

    @Override
    protected void initView(View view) {
        mUserId = getArguments().getLong("KEY_USER_ID");

        // The listener is registered before rb_weight is checked, so that first check also passes
        // through it.
        tabRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The model may not have arrived yet. This includes the call made by setChecked
                // below, which returns here and leaves the first render to setReduceWeightBack.
                if (mReduceWeightModel == null || mReduceWeightModel.getReduceWeightHistory().isEmpty()){
                    return;
                }
                showHistory(checkedId);
            }
        });
        // Makes the weight tab the checked id that setReduceWeightBack renders when the response
        // arrives.
        rb_weight.setChecked(true);
        mPresenter.loadReduceWeight(mUserId);



        // Placeholder shown until setReduceWeightBack writes the real total.
        total_value_tv.setText(getString(R.string.student_detail_weight_total,"--"));


        // The chart shows this text until showLineChart gives it data.
        mChartWeight.setNoDataText("暂无数据");
        mChartWeight.setNoDataTextColor(getResources().getColor(R.color.clm_tip_text_color));
    }

    /**
     * Maps the checked button to a history index and a flag: rb_weight gives 0, rb_fat gives 1 and
     * rb_fat_rate gives 2. Only rb_fat_rate is shown as a percentage. Any other id, such as -1
     * when nothing is checked, changes nothing.
     */
    private void showHistory(int checkedId) {
        switch (checkedId){
            case R.id.rb_weight:
                setFilterText(mReduceWeightModel.getReduceWeightHistory().get(0),true);
                break;

            case R.id.rb_fat:
                setFilterText(mReduceWeightModel.getReduceWeightHistory().get(1),true);
                break;

            case R.id.rb_fat_rate:
                setFilterText(mReduceWeightModel.getReduceWeightHistory().get(2),false);
                break;
        }
    }

    /**
     * When isWeight is true, each value is converted with UnitUtil.getValue and suffixed with
     * UnitUtil.getUnit. Otherwise the raw value is suffixed with "%". The text views receive, in
     * order, the origin, current, highest and lowest values.
     */
    private void setFilterText(ReduceWeightBean bean,boolean isWeight){
        String unit = isWeight ? UnitUtil.getUnit() : "%";

        init_value_tv.setText("" + (isWeight ? UnitUtil.getValue(bean.getOriginValue()) : bean.getOriginValue()) + unit);
        init_current_tv.setText( "" + (isWeight ? UnitUtil.getValue(bean.getCurrentValue()) : bean.getCurrentValue()) + unit);
        init_max_tv.setText("" + (isWeight ? UnitUtil.getValue(bean.getHighestValue()) : bean.getHighestValue()) + unit);
        init_min_tv.setText("" + (isWeight ? UnitUtil.getValue(bean.getLowestValue()) : bean.getLowestValue()) + unit);


        // Each point carries its label through setShowText, which showLineChart stores as the
        // entry's data and the value formatter draws instead of the number.
        List<ReduceWeightItemBean> dataList = new ArrayList<>();

        ReduceWeightItemBean originItemBean = new ReduceWeightItemBean();
        originItemBean.setValue(bean.getOriginValue());
        originItemBean.setWeightTime(bean.getOriginTime());
        originItemBean.setShowText("初始值");
        dataList.add(originItemBean);

        ReduceWeightItemBean lowestItemBean = new ReduceWeightItemBean();
        lowestItemBean.setValue(bean.getLowestValue());
        lowestItemBean.setWeightTime(bean.getLowestTime());
        lowestItemBean.setShowText("最低值");
        dataList.add(lowestItemBean);

        ReduceWeightItemBean highestItemBean = new ReduceWeightItemBean();
        highestItemBean.setValue(bean.getHighestValue());
        highestItemBean.setWeightTime(bean.getHighestTime());
        highestItemBean.setShowText("最高值");
        dataList.add(highestItemBean);

        ReduceWeightItemBean currentItemBean = new ReduceWeightItemBean();
        currentItemBean.setValue(bean.getCurrentValue());
        currentItemBean.setWeightTime(bean.getCurrentTime());
        currentItemBean.setShowText("当前值");
        dataList.add(currentItemBean);


        // Sorting by time makes each point's x index follow chronological order. For example,
        // origin at t=1, highest at t=2, lowest at t=3 and current at t=4 gives x=0 origin, x=1
        // highest, x=2 lowest and x=3 current. Collections.sort is stable, so equal times keep the
        // order in which the points were added.
        Collections.sort(dataList,new SortTimeComparator());

        // initChart clears the chart before configuring the axes, so it has to run before
        // showLineChart sets the new data.
        initChart(mChartWeight,dataList);
        showLineChart(mChartWeight, dataList, getResources().getColor(R.color.color_61A0F5));
    }

    /**
     * 初始化图表
     * @param mChartW
     */
    private void initChart(LineChart mChartW, final List<ReduceWeightItemBean> dataList) {
        // Clearing and invalidating first drops the previous tab's data before the axes are set up
        // again for this list.
        mChartW.clear();
        mChartW.removeAllViews();
        mChartW.invalidate();
        mChartW.setDrawGridBackground(false);
        mChartW.setDrawBorders(true);
        mChartW.setDragEnabled(false);
        mChartW.setTouchEnabled(false);
        Description description = mChartW.getDescription();
        description.setEnabled(false);
        Legend l = mChartW.getLegend();
        l.setEnabled(false);
        // Animates the Y values over 2000 ms and shows the X values without animation.
        mChartW.animateY(2000);
        mChartW.animateX(0);

        XAxis xAxis = mChartW.getXAxis();
        YAxis lAxis = mChartW.getAxisLeft();
        YAxis rAxis = mChartW.getAxisRight();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps x labels on whole indices, which are the entry positions that
        // the formatter below turns into dates.
        xAxis.setGranularity(1);

        // The single-point branch spans 80% to 120% of the one value: a value of 50 gives an axis
        // from 40 to 60. setFilterText, the only caller, always passes four points, so
        // setLeftYAxis is the path taken.
        if (dataList== null || dataList.isEmpty()|| dataList.size() == 1){
            lAxis.setAxisMinimum((float)UnitUtil.getValue(dataList.get(0).getValue())*0.8f);
            lAxis.setAxisMaximum((float)UnitUtil.getValue(dataList.get(0).getValue())*1.2f);
        }else {
            setLeftYAxis(dataList,lAxis);
        }
        lAxis.setLabelCount(4,true);
        // The right axis is given a zero minimum and is then disabled below. The left axis is also
        // disabled, so its bounds set only the vertical scale and no labels are drawn.
        rAxis.setAxisMinimum(0f);
        mChartW.setBackgroundColor(Color.WHITE);

        mChartW.setDrawBorders(false);
        mChartW.setDrawGridBackground(false);
        xAxis.setDrawGridLines(false);
        rAxis.setDrawGridLines(false);
        lAxis.setDrawGridLines(true);
        lAxis.enableGridDashedLine(10,10,0f);
        lAxis.setTextColor(getResources().getColor(R.color.clm_tip_text_color));
        rAxis.setEnabled(false);
        lAxis.setEnabled(false);

        xAxis.setLabelCount(6);
        xAxis.setTextColor(getResources().getColor(R.color.clm_tip_text_color));

        // Turns an x value into the MM-dd date of the point at that index. The modulo keeps the
        // lookup in range for values at or beyond the list size, and those labels are then
        // blanked. With four points, x=5 looks up index 1 but returns "".
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                Log.d("sulk", "value:" + value);
                String rs = "";
                int index = (int)value%dataList.size();
                long date = dataList.get(index).getWeightTime();
                rs = DateUtils.getDateToString(date,"MM-dd");

                if (value < 0 || value >= dataList.size())
                    rs = "";
                return rs;
            }
        });
    }

    /**
     * Pads the left axis by twice the spread of the converted values on each side and clamps the
     * lower bound at zero. Min 60 and max 65 give a gap of 10 and an axis from 50 to 75. Min 3 and
     * max 6 give a gap of 6, so -3 is clamped to 0 and the top is 12. When all values are equal,
     * such as 70, the axis instead runs from 80% to 120%, here 56 to 84.
     */
    private void setLeftYAxis(List<ReduceWeightItemBean> dataList,YAxis lAxis){

        // The sort is done on a copy, so the caller's time order, which sets the x positions, is
        // kept.
        List<ReduceWeightItemBean> list = new ArrayList<>();
        list.addAll(dataList);
        Collections.sort(list, new SortComparator());
        double max = 0,min=0;
        if (list.size() > 0){
            max = UnitUtil.getValue(list.get(list.size()-1).getValue());
            min = UnitUtil.getValue(list.get(0).getValue());

            double gap = (max-min) * 2;
            if (gap == 0){
                max = 1.2f * max;
                min = 0.8f * min;
            }else{
                max += gap;
                min -= gap;
                if (min < 0){
                    min = 0;
                }
            }

            Log.i("sulk", "min:" + min);
            Log.i("sulk", "max:" + max);
            // The bounds are rounded to text by FormatUtil.formatNum and parsed back, so that text
            // must be something Float.valueOf can read.
            lAxis.setAxisMinimum(Float.valueOf(FormatUtil.formatNum(min)));
            lAxis.setAxisMaximum(Float.valueOf(FormatUtil.formatNum(max)));
        }
    }

    /**
     * 折线集合
     * @param dataSet
     */
    private void initLineDataSet(LineDataSet dataSet, int color, LineDataSet.Mode mode) {

        // A null mode falls back to HORIZONTAL_BEZIER, and the only caller passes that same mode.
        // The value text color matches the axis text color.
        dataSet.setColor(color);
        dataSet.setCircleColor(color);
        dataSet.setLineWidth(1f);
        dataSet.setCircleRadius(3f);
        dataSet.setDrawCircleHole(true);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(getResources().getColor(R.color.clm_tip_text_color));
        dataSet.setDrawFilled(false);
        dataSet.setFormLineWidth(1f);
        dataSet.setFormSize(15.f);

        if (mode == null ) {
            dataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        else {
            dataSet.setMode(mode);
        }


        // The fill drawable is looked up and set only on API level 18 or higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.fade_red);
            dataSet.setFillDrawable(drawable);
        }
    }

    /**
     * Builds one entry per item, with x equal to its list index, y equal to its value converted by
     * UnitUtil.getValue whatever tab is shown, and the item's label as the entry's data. The
     * chart's data is replaced with this single set.
     */
    public void showLineChart(LineChart mLineChart, List<ReduceWeightItemBean> dataList,int color) {

        List<Entry> entries = new ArrayList<Entry>();
        for (int i = 0; i < dataList.size(); i++) {
            ReduceWeightItemBean itemBean = dataList.get(i);
            entries.add(new Entry(i, (float)UnitUtil.getValue(itemBean.getValue()),itemBean.getShowText()));
        }
        // The label is empty because initChart disables the legend.
        LineDataSet dataSet = new LineDataSet(entries, "");
        dataSet.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // The point label comes from the entry's data, and entries without data get no
                // text.
                if (entry.getData() != null ){
                    return (String)entry.getData();
                }
                return "";
            }
        });
        initLineDataSet(dataSet,color, LineDataSet.Mode.HORIZONTAL_BEZIER);

        LineData lineData = new LineData(dataSet);
        mLineChart.setData(lineData);
    }
    /**
     * Orders items by weightTime, oldest first, returning the sign of the difference. As a raw
     * Comparator it casts both arguments, so any other element type fails with a
     * ClassCastException.
     */
    public class SortTimeComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ReduceWeightItemBean left = (ReduceWeightItemBean)lhs;
            ReduceWeightItemBean right = (ReduceWeightItemBean) rhs;
            return (left.getWeightTime() - right.getWeightTime()) > 0 ? 1 : (left.getWeightTime() - right.getWeightTime()) < 0 ? -1 : 0;
        }
    }
    /**
     * Orders items by value, smallest first, so that setLeftYAxis can read the minimum at index 0
     * and the maximum at the end.
     */
    public class SortComparator implements Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            ReduceWeightItemBean left = (ReduceWeightItemBean)lhs;
            ReduceWeightItemBean right = (ReduceWeightItemBean)rhs;
            return (left.getValue() - right.getValue()) > 0 ? 1 : (left.getValue()  - right.getValue()) < 0 ? -1 : 0;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_reduce_weight;
    }
}
