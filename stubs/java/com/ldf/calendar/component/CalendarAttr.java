// Stand-in for ldf calendar's CalendarAttr: the calendar's kind and the first weekday.
package com.ldf.calendar.component;

public class CalendarAttr {
    /** Month pages. */
    public enum CalendarType { MONTH }

    /** Weeks start on Sunday. */
    public enum WeekArrayType { Sunday }
}
