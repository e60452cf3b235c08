// Stand-in for ldf calendar's Calendar view: one month page of 6 x 7 day cells, drawn by the
// adapter's IDayRenderer; a tap selects the day and tells the OnSelectDateListener.
package com.ldf.calendar.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.ldf.calendar.component.CalendarViewAdapter;
import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

@SuppressLint("ViewConstructor")
public class Calendar extends View {
    private final CalendarViewAdapter adapter;
    private CalendarDate seedDate = new CalendarDate().modifyMonth(0);

    public Calendar(Context context, CalendarViewAdapter adapter) {
        super(context);
        this.adapter = adapter;
    }

    /** The first day of the month this page shows. */
    public CalendarDate getSeedDate() {
        return seedDate;
    }

    public void showMonth(CalendarDate seed) {
        this.seedDate = seed;
        invalidate();
    }

    /** The day in the cell; the grid starts on the Sunday on or before the 1st. */
    private Day dayAt(int row, int col) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(seedDate.getYear(), seedDate.getMonth() - 1, 1);
        // The grid here always starts on Sunday. For example, if the 1st is a Wednesday,
        // DAY_OF_WEEK is 4, so cell (0,0) lies 3 days earlier. The ldf calendar can also start
        // weeks on Monday through CalendarAttr.WeekArrayType, which this stub does not support.
        c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col - (c.get(java.util.Calendar.DAY_OF_WEEK) - 1));
        CalendarDate date = new CalendarDate(c.get(java.util.Calendar.YEAR),
                c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        int diff = (date.getYear() - seedDate.getYear()) * 12 + date.getMonth() - seedDate.getMonth();
        State state = diff < 0 ? State.PAST_MONTH : diff > 0 ? State.NEXT_MONTH
                : date.equals(adapter.getSelectedDate()) ? State.SELECT : State.CURRENT_MONTH;
        Day day = new Day(date, state, adapter.getMarkData().containsKey(date.toString()), row, col);
        day.width = getWidth() / 7;
        day.height = getHeight() / 6;
        return day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() < 7 || getHeight() < 6) return;
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                adapter.getDayRenderer().drawDay(canvas, dayAt(row, col));
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() >= 7 && getHeight() >= 6) {
            int col = Math.min(6, (int) (event.getX() / (getWidth() / 7)));
            int row = Math.min(5, (int) (event.getY() / (getHeight() / 6)));
            Day day = dayAt(row, col);
            adapter.select(day.getDate());
            if (adapter.getListener() != null) {
                adapter.getListener().onSelectDate(day.getDate());
                if (day.getState() == State.PAST_MONTH) adapter.getListener().onSelectOtherMonth(-1);
                if (day.getState() == State.NEXT_MONTH) adapter.getListener().onSelectOtherMonth(1);
            }
        }
        return true;
    }
}
