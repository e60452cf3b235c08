// Stand-in for jzxiang pickerview's Type: which fields the date dialog shows.
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month and day wheels. */
    YEAR_MONTH_DAY
}
