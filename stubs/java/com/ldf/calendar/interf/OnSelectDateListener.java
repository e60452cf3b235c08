// Stand-in for ldf calendar's OnSelectDateListener: a tapped day, and a tap on another month's day.
package com.ldf.calendar.interf;

import com.ldf.calendar.model.CalendarDate;

public interface OnSelectDateListener {
    void onSelectDate(CalendarDate date);

    /** -1 for a day of the month before, 1 for one of the month after. */
    void onSelectOtherMonth(int offset);
}
