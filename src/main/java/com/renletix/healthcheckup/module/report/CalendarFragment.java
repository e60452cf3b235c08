/*
 * Shows a month-paged calendar that marks days with weight records and opens a record when a
 * marked day is tapped. initView builds the day listener, the adapter and the pager, then requests
 * the current month. The presenter answers through setBackData, which rebuilds the marks and fills
 * keyData, the date-to-id map that onSelectDate reads. Paging by swipe or by the buttons makes
 * onPageSelected take the page's seed date as currentDate, update the header and request that
 * month.
 */
package com.renletix.healthcheckup.module.report;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.ldf.calendar.component.CalendarAttr;
import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.CalendarBean;
import com.renletix.healthcheckup.bean.CalendarModel;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.CustomDayView;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarFragment extends ClmFragment<CalendarContract.Presenter> implements CalendarContract.View {

    TextView mCurrentDateTv;

    MonthPager mMonthPager;

    private OnSelectDateListener onSelectDateListener;
    private CalendarViewAdapter calendarAdapter;
    private CalendarDate currentDate;
    private Context context;
    private ArrayList<Calendar> currentCalendars = new ArrayList<>();
    private int mCurrentPage = MonthPager.CURRENT_DAY_INDEX;

    /**
     * Maps yyyy-MM-dd dates to record ids. initMarkData only adds to it, so dates from months
     * loaded earlier keep their ids.
     */
    HashMap<String, String> keyData = new HashMap<>();

    public static CalendarFragment newInstance() {
        Bundle args = new Bundle();
        CalendarFragment fragment = new CalendarFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setBackData(CalendarModel calendarModel) {
        if (calendarModel == null) {
            return;
        }
        initMarkData(calendarModel);
    }

    @Override
    public void showLoading(int clmLoading) {
        // Passes the message string resource id to the base class's progress dialog and shows it;
        // hideLoading dismisses that dialog.
        getProgressDialog(clmLoading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }


    @Override
    protected void initView(View rootView) {
        context = getContext();
        currentDate = new CalendarDate();
        mCurrentDateTv.setText(currentDate.getYear() + "年" + currentDate.getMonth() + "月");
        onSelectDateListener = new OnSelectDateListener() {
            @Override
            public void onSelectDate(CalendarDate date) {
                // Pads month and day to two digits so the key has the yyyy-MM-dd form; month 3 and
                // day 7 become "03" and "07".
                String year = date.getYear() + "";
                String month = date.getMonth() + "";
                if (date.getMonth() < 10) {
                    month = "0" + date.getMonth();
                }
                String day = date.getDay() + "";
                if (date.getDay() < 10) {
                    day = "0" + date.getDay();
                }

                String date2 = year + "-" + month + "-" + day;
                // Only days present in keyData open the record screen with the stored id; any
                // other day shows a short toast.
                if (keyData.containsKey(date2)) {
                    WeightOnOneKeyActivity.start(getContext(), keyData.get(date2) ,true);
                } else {
                    ToastUtils.showShort("暂无数据");
                }

            }

            @Override
            public void onSelectOtherMonth(int offset) {
                //偏移量 -1表示刷新成上一个月数据 ， 1表示刷新成下一个月数据
                mMonthPager.selectOtherMonth(offset);
            }
        };


        //初始化CustomDayView
        CustomDayView customDayView = new CustomDayView(context, R.layout.custom_day);
        //初始化calendarAdapter
        calendarAdapter = new CalendarViewAdapter(context, onSelectDateListener, CalendarAttr.CalendarType.MONTH, CalendarAttr.WeekArrayType.Sunday, customDayView);

        //设置标记日期
        HashMap<String, String> markData = new HashMap<>();
        // Starts with no marks; setBackData fills them once the month has loaded.
        calendarAdapter.setMarkData(markData);
        //初始化monthPager
        initMonthPager();
        // The request runs last, after the pager has its adapter, so the response has an adapter
        // to mark.
        request();
    }

    private void request() {
        // Requests by the first day of currentDate's month with the month padded to two digits, so
        // month 3 is sent as the year followed by "-03-01".
        String month = currentDate.getMonth() + "";
        if (currentDate.getMonth() < 10) {
            month = "0" + currentDate.getMonth();
        }
        mPresenter.loadCalendarList(currentDate.getYear() + "-" + month + "-01");
    }

    //刷新界面
    private void refreshClickDate(CalendarDate date) {
        this.currentDate = date;
        mCurrentDateTv.setText("" + date.getYear() + "年" + date.getMonth() + "月");
        request();
    }


    //标记日期
    private void initMarkData(CalendarModel calendarModel) {
        // Clears the old marks before rebuilding, so a month with no records ends up showing none.
        if (calendarAdapter != null) {
            calendarAdapter.setMarkData(new HashMap<String, String>());
        }
        if (calendarModel != null && calendarModel.getMonthWeights() != null && !calendarModel.getMonthWeights().isEmpty()) {
            HashMap<String, String> markData = new HashMap<>();
            for (int i = 0; i < calendarModel.getMonthWeights().size(); i++) {
                CalendarBean bean = calendarModel.getMonthWeights().get(i);
                // Only the first record of a date is kept; later records on the same date add
                // neither a mark nor an id.
                if (!markData.containsKey(bean.getDate())) {
                    Log.d("sulk", bean.getDate());
                    markData.put(bean.getDate(), "0");
                    keyData.put(bean.getDate(), bean.getId() + "");
                }

            }
            calendarAdapter.setMarkData(markData);
        }

    }

    //初始化monthPager，MonthPager继承自ViewPager
    private void initMonthPager() {
        mMonthPager.setAdapter(calendarAdapter);
        mMonthPager.setCurrentItem(MonthPager.CURRENT_DAY_INDEX);
        mMonthPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Fades pages by their distance from the center: alpha is the square root of 1 -
                // |position|, floored at 0. Position 0.75 gives sqrt(0.25) = 0.5, and a page one
                // full width away is invisible.
                page.setAlpha((float) Math.sqrt(Math.max(0, 1 - Math.abs(position))));
            }
        });
        mMonthPager.addOnPageChangeListener(new MonthPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                // Takes the adapter's current pager list. The position modulo its size picks the
                // page's calendar, whose seed date becomes currentDate and triggers a reload.
                currentCalendars = calendarAdapter.getPagers();
                if (currentCalendars.get(position % currentCalendars.size()) != null) {
                    CalendarDate date = currentCalendars.get(position % currentCalendars.size()).getSeedDate();
                    refreshClickDate(date);
                }
            }
        });

    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.next_btn:
                // Moving the pager by one page fires onPageSelected, which loads the neighbouring
                // month.
                mMonthPager.setCurrentItem(mMonthPager.getCurrentPosition() + 1);
                break;
            case R.id.previous_btn:
                mMonthPager.setCurrentItem(mMonthPager.getCurrentPosition() - 1);
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_history_calendar;
    }


}
