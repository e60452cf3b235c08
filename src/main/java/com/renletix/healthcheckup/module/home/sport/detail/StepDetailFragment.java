/*
 * Shows the step total passed in for one date, with derived distance and calories, and a bar chart
 * of steps in twelve two-hour slots of that date. initView reads the arguments, fills the texts,
 * starts and binds TodayStepService, and sets up the chart. On connection, getList asks the
 * service for each slot's records, addList turns each JSON reply into one value, and setData puts
 * the values in the chart. lastStep carries over between addList calls, so the slots must be
 * handled in time order.
 */
package com.renletix.healthcheckup.module.home.sport.detail;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.today.step.lib.ISportStepInterface;
import com.today.step.lib.SportStepJsonUtils;
import com.today.step.lib.TodayStepService;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.SportStepBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class StepDetailFragment extends ClmFragment<StepDetailContract.Presenter> implements StepDetailContract.View {
    @BindView(R.id.today_tv)
    TextView mTodayTv;
    @BindView(R.id.total_step)
    TextView mTotalStep;
    @BindView(R.id.tip)
    TextView mTip;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.bar_chart)
    BarChart mbarchart;
    /**
     * xListValue holds the twelve hour labels "0" to "22" filled by init. contentListValue holds
     * one step value per slot, in slot order, and is rebuilt by each getList.
     */
    ArrayList<String> xListValue = new ArrayList<>();
    ArrayList<Long> contentListValue = new ArrayList<>();
    private long mTotalStepNum = 0;
    private String mDate = "";
    /**
     * These keys are shared by the activity's intent extras and this fragment's arguments.
     */
    public static String KEY_STEP_NUM = "KEY_STEP_NUM";
    public static String KEY_DATE = "KEY_DATE";

    public static StepDetailFragment newInstance(long sum, String date) {
        Bundle args = new Bundle();
        args.putLong(KEY_STEP_NUM, sum);
        args.putString(KEY_DATE, date);
        StepDetailFragment fragment = new StepDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_step_detail;
    }


    @Override
    public void showLoading(int msgResId) {
        getProgressDialog(msgResId);

    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        // These reads depend on the bundle set by newInstance.
        mTotalStepNum = getArguments().getLong(KEY_STEP_NUM);
        mDate = getArguments().getString(KEY_DATE);
        mTitleTv.setText("详情");
        // For example, a total of 3000 is shown as "3000步".
        mTotalStep.setText(mTotalStepNum + "步");
        double weight;
        String distance;
        String calorie;
        // Weight falls back to 60.0 when HTApp.weight is not positive, as on the live step screen.
        if (HTApp.weight > 0) {
            weight = HTApp.weight;
        } else {
            weight = 60.0d;
        }
        // A positive height, divided by 100 (e.g. 170 to 1.7f), selects the overloads that take
        // sex and height. Otherwise the step-only ones are used.
        if (HTApp.mUserInfo != null && HTApp.mUserInfo.getHeight() > 0) {
            float height = HTApp.mUserInfo.getHeight() / 100f;
            distance = SportStepJsonUtils.getDistanceByStep(mTotalStepNum,
                    HTApp.mUserInfo.getSex() == null ? false : HTApp.mUserInfo.getSex(), height);
            calorie = SportStepJsonUtils.getCalorieByStep(mTotalStepNum, weight,
                    HTApp.mUserInfo.getSex() == null ? false : HTApp.mUserInfo.getSex(), height);
        } else {
            distance = SportStepJsonUtils.getDistanceByStep(mTotalStepNum);
            calorie = SportStepJsonUtils.getCalorieByStep(mTotalStepNum);
        }
        mTip.setText(getString(R.string.sport_today_detail_tip, distance, calorie));
        Intent intent = new Intent(this.getActivity(), TodayStepService.class);
        getActivity().startService(intent);
        // Chart values load only after the connection arrives, while the chart setup below runs at
        // once, so the chart is empty until getList finishes.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                iSportStepInterface = ISportStepInterface.Stub.asInterface(service);
                getList();
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        getActivity().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        // Fills the twelve labels in xListValue. The formatter made in setXAxis keeps that same
        // list and reads from it.
        init();

        setBarChartProperties();
        setXAxis();
        setYAxis();
        // Both sides use the yyyy-MM-dd format. Calling equals on today's string also copes with a
        // null mDate.
        if (DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd").equals(mDate)) {
            mTodayTv.setText(getString(R.string.sport_today_detail_title, "今日"));
        } else {
            mTodayTv.setText(getString(R.string.sport_today_detail_title, mDate));
        }
    }

    private ISportStepInterface iSportStepInterface;

    private ServiceConnection mConnection;

    @Override
    public void onDestroyView() {
        if (mConnection != null) {
            getActivity().unbindService(mConnection);
            mConnection = null;
        }
        super.onDestroyView();
    }

    /**
     * Cumulative step reading at the end of the last processed slot. It turns a slot's single
     * cumulative record into that slot's own step count.
     */
    private long lastStep = 0;

    /**
     * 按两小时一段读取当天步数并生成柱状图数据
     */
    private void getList() {
        // Resetting both values makes each call rebuild the twelve slots from scratch, with deltas
        // starting from zero.
        contentListValue.clear();
        lastStep = 0;
        try {
            String tempTime = mDate;
            if (TextUtils.isEmpty(tempTime)) {
                tempTime = DateUtils.getDateToString(System.currentTimeMillis(), "yyyy-MM-dd");
            }
            // The first slot starts at midnight of the chosen date.
            long startTime = DateUtils.getStringToDate(tempTime + " 00:00", "yyyy-MM-dd HH:mm");
            long endTime = 0;
            // i runs from 1 to 12, so slot ends are 02:00 through "24:00". For example, i=4 gives
            // 8, which is below 10, so the zero-padded form "08:00" is built.
            for (int i = 1; i < 13; i++) {
                if (i * 2 < 10) {
                    endTime = DateUtils.getStringToDate(tempTime + " 0" + i * 2 + ":00", "yyyy-MM-dd HH:mm");
                } else {
                    endTime = DateUtils.getStringToDate(tempTime + " " + i * 2 + ":00", "yyyy-MM-dd HH:mm");
                }
                // Asks the service for the step records between this slot's start and end times,
                // returned as a JSON string.
                String json = iSportStepInterface.getTodaySportStepArrayByStartDate(startTime, endTime);
                Log.d("sulk", json);
                // Each end becomes the next start, so the slots cover the day back to back.
                startTime = endTime;
                addList(json);
            }
            setData(contentListValue.size(), contentListValue);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addList(String json) {
        // An empty reply counts as 0 steps for the slot and leaves lastStep unchanged.
        if (TextUtils.isEmpty(json)) {
            contentListValue.add(0L);
        } else {
            Gson gson = new Gson();
            List<SportStepBean> dataList = gson.fromJson(json, new TypeToken<List<SportStepBean>>() {
            }.getType());
            if (dataList == null || dataList.isEmpty()) {
                contentListValue.add(0L);
            } else {
                Long sum = 0L;
                // A single record is read as a cumulative count minus lastStep. For example,
                // lastStep 1200 and a record of 1500 give 300, and lastStep becomes 1500.
                if (dataList.size() == 1) {
                    sum = dataList.get(0).getStepNum() - lastStep;
                    lastStep = dataList.get(0).getStepNum();
                } else {
                    // With several records, the slot value is the last count minus the first. For
                    // example, 1500, 1620 and 1800 give 300, and lastStep becomes 1800.
                    long start = dataList.get(0).getStepNum();
                    lastStep = dataList.get(dataList.size() - 1).getStepNum();
                    sum = lastStep - start;
                }
                // Exactly one value is added per call, so each list index matches its slot and its
                // x label.
                contentListValue.add(sum);
            }
        }
    }

    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    /**
     * X轴数值格式化类
     */
    public class ExamModelOneXValueFormatter implements IAxisValueFormatter {

        private ArrayList<String> list;

        public ExamModelOneXValueFormatter(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // The index is clamped into the label range. For example, 13.0 becomes 11 and gives
            // "22:00", and 2.7 becomes 2 and gives "4:00".
            int i = (int) value;    //0开始
            if (i < 0) {
                i = 0;
            }
            if ((i >= list.size())) {
                i = list.size() - 1;
            }
            return list.get(i % list.size()) + ":00";
        }
    }

    /**
     * Labels are i*2 for i from 0 to 11, giving "0", "2" up to "22". The formatter adds ":00".
     */
    private void init() {
        for (int i = 0; i < 12; i++) {
            xListValue.add(i * 2 + "");
        }
    }

    /**
     * Bar values are not drawn above the bars, the legend and description are off, and zoom is off
     * while drag stays on. Bars grow in over 1500 ms.
     */
    private void setBarChartProperties() {
        mbarchart.setDrawBarShadow(false);
        mbarchart.setDrawValueAboveBar(false);
        mbarchart.getDescription().setEnabled(false);
        mbarchart.setPinchZoom(false);
        mbarchart.setDrawGridBackground(false);
        mbarchart.animateY(1500);

        Legend l = mbarchart.getLegend();
        l.setEnabled(false);
        mbarchart.setScaleEnabled(false);
        mbarchart.setTouchEnabled(true);
        mbarchart.setDragEnabled(true);
    }

    private void setXAxis() {
        IAxisValueFormatter formatter = new ExamModelOneXValueFormatter(xListValue);
        XAxis xAxis = mbarchart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole slot indices. A label count of 6 over twelve slots
        // labels roughly every other bar.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(6);
        xAxis.setValueFormatter(formatter);
    }

    /**
     * A minimum of 0 makes bars rise from zero. Both Y axes are hidden, so only the bars and X
     * labels show.
     */
    private void setYAxis() {
        YAxis leftAxis = mbarchart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0);
        leftAxis.setEnabled(false);

        YAxis rightAxis = mbarchart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Turns each value into an entry at x = index, so twelve values give bars at x 0 to 11. Later
     * calls update the existing data set and notify the chart instead of building a new one. A bar
     * width of 0.9 leaves a small gap between bars.
     */
    private void setData(int count, ArrayList<Long> yListValue) {
        ArrayList<BarEntry> values = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            values.add(new BarEntry(i, yListValue.get(i)));
        }

        BarDataSet barDataSet;

        if (mbarchart.getData() != null && mbarchart.getData().getDataSetCount() > 0) {
            barDataSet = (BarDataSet) mbarchart.getData().getDataSetByIndex(0);
            barDataSet.setValues(values);
            mbarchart.getData().notifyDataChanged();
            mbarchart.notifyDataSetChanged();
        } else {
            barDataSet = new BarDataSet(values, "");
            barDataSet.setDrawIcons(false);
            barDataSet.setColor(Color.parseColor("#3D9FF9"));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setBarWidth(0.9f);
            data.setValueTextColor(Color.parseColor("#00ffffff"));
            mbarchart.setData(data);
        }

    }
}
