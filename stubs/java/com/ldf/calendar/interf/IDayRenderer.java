// Stand-in for ldf calendar's IDayRenderer: draws one day cell of a Calendar.
package com.ldf.calendar.interf;

import android.graphics.Canvas;

import com.ldf.calendar.view.Day;

public interface IDayRenderer {
    /** Updates the renderer's content for the day last given to drawDay. */
    void refreshContent();

    /** Draws the day into its cell (day.getPosCol(), day.getPosRow()) of the canvas. */
    void drawDay(Canvas canvas, Day day);
}
