// Stand-in for ldf calendar's day states: where a cell's day lies and whether it is chosen.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
