// Stand-in for ldf calendar's CalendarViewAdapter: month pages for a MonthPager (three Calendar
// views reused in turn), the marked dates, the selected date and the day renderer.
package com.ldf.calendar.component;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.ldf.calendar.interf.IDayRenderer;
import com.ldf.calendar.interf.OnSelectDateListener;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.Calendar;
import com.ldf.calendar.view.MonthPager;

import java.util.ArrayList;
import java.util.HashMap;

public class CalendarViewAdapter extends PagerAdapter {
    private final ArrayList<Calendar> calendars = new ArrayList<>();
    private final OnSelectDateListener listener;
    private final IDayRenderer dayRenderer;
    private HashMap<String, String> markData = new HashMap<>();
    private CalendarDate selectedDate = new CalendarDate();

    /**
     * The calendarType and weekArrayType arguments are ignored, so this stub always builds month
     * pages that start on Sunday, whatever is passed, while the ldf calendar adapter uses them to
     * choose month or week pages and the first weekday.
     */
    public CalendarViewAdapter(Context context, OnSelectDateListener listener,
                               CalendarAttr.CalendarType calendarType,
                               CalendarAttr.WeekArrayType weekArrayType, IDayRenderer dayRenderer) {
        this.listener = listener;
        this.dayRenderer = dayRenderer;
        for (int i = 0; i < 3; i++) calendars.add(new Calendar(context, this));
    }

    public ArrayList<Calendar> getPagers() {
        return calendars;
    }

    /** Keys are dates as "yyyy-MM-dd"; the days they name are drawn marked. */
    public void setMarkData(HashMap<String, String> markData) {
        this.markData = markData;
        redraw();
    }

    public HashMap<String, String> getMarkData() {
        return markData;
    }

    public CalendarDate getSelectedDate() {
        return selectedDate;
    }

    public void select(CalendarDate date) {
        selectedDate = date;
        redraw();
    }

    public OnSelectDateListener getListener() {
        return listener;
    }

    public IDayRenderer getDayRenderer() {
        return dayRenderer;
    }

    private void redraw() {
        for (Calendar c : calendars) c.invalidate();
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Calendar calendar = calendars.get(position % calendars.size());
        calendar.showMonth(new CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX));
        if (calendar.getParent() != null) ((ViewGroup) calendar.getParent()).removeView(calendar);
        container.addView(calendar);
        return calendar;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view may already show another position.
        if (((Calendar) object).getSeedDate().equals(new CalendarDate().modifyMonth(position - MonthPager.CURRENT_DAY_INDEX))) {
            container.removeView((View) object);
        }
    }
}
