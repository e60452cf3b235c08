package com.renletix.healthcheckup.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ldf.calendar.component.State;
import com.ldf.calendar.model.CalendarDate;
import com.ldf.calendar.view.DayView;
import com.renletix.healthcheckup.R;

/**
 * A day of the history calendar: its number, dimmed outside the shown month, a dot on days with a
 * record, today in the accent colour and the chosen day on a coloured ground.
 */
public class CustomDayView extends DayView {
    private final TextView dateTv;
    private final View marker;
    private final View selectedBackground;
    private final CalendarDate today = new CalendarDate();

    public CustomDayView(Context context, int layoutResource) {
        super(context, layoutResource);
        dateTv = (TextView) findViewById(R.id.date);
        marker = findViewById(R.id.maker);
        selectedBackground = findViewById(R.id.selected_background);
    }

    @Override
    public void refreshContent() {
        State state = day.getState();
        CalendarDate date = day.getDate();
        boolean selected = state == State.SELECT;
        dateTv.setText(String.valueOf(date.getDay()));
        if (selected) {
            dateTv.setTextColor(0xFFFFFFFF);
        } else if (today.equals(date)) {
            dateTv.setTextColor(0xFF3D9FF9);
        } else if (state == State.CURRENT_MONTH) {
            dateTv.setTextColor(0xFF454545);
        } else {
            dateTv.setTextColor(0xFFC0C0C0);
        }
        selectedBackground.setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
        marker.setVisibility(day.isMarked() && state != State.PAST_MONTH && state != State.NEXT_MONTH
                ? View.VISIBLE : View.INVISIBLE);
    }
}
