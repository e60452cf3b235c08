// Stand-in for ldf calendar's Day: one cell of a month grid (its date, state, mark and place).
package com.ldf.calendar.view;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;

public class Day {
    private final CalendarDate date;
    private final State state;
    private final boolean marked;
    private final int posRow;
    private final int posCol;
    int width;
    int height;

    public Day(CalendarDate date, State state, boolean marked, int posRow, int posCol) {
        this.date = date;
        this.state = state;
        this.marked = marked;
        this.posRow = posRow;
        this.posCol = posCol;
    }

    public CalendarDate getDate() {
        return date;
    }

    public State getState() {
        return state;
    }

    /** True when the mark data holds this date ("yyyy-MM-dd"). */
    public boolean isMarked() {
        return marked;
    }

    public int getPosRow() {
        return posRow;
    }

    public int getPosCol() {
        return posCol;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
