// Stand-in for ldf calendar's DayView: a day cell built from a layout; subclasses fill it in
// refreshContent() from getDay(), and drawDay lays it out in the cell and draws it.
package com.ldf.calendar.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ldf.calendar.interf.IDayRenderer;

public abstract class DayView extends RelativeLayout implements IDayRenderer {
    protected Day day;
    protected Context context;
    protected int layoutResource;

    public DayView(Context context, int layoutResource) {
        super(context);
        this.context = context;
        this.layoutResource = layoutResource;
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public Day getDay() {
        return day;
    }

    @Override
    public void drawDay(Canvas canvas, Day day) {
        this.day = day;
        refreshContent();
        measure(View.MeasureSpec.makeMeasureSpec(day.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(day.getHeight(), View.MeasureSpec.EXACTLY));
        layout(0, 0, day.getWidth(), day.getHeight());
        int save = canvas.save();
        canvas.translate(day.getPosCol() * day.getWidth(), day.getPosRow() * day.getHeight());
        draw(canvas);
        canvas.restoreToCount(save);
    }
}
