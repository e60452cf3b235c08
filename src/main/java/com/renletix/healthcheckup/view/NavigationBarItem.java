package com.renletix.healthcheckup.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab of the bottom navigation bar: its text is coloured while the tab is selected.
 */
public class NavigationBarItem extends TextView {
    private static final int COLOR_SELECTED = 0xFF3D9FF9;
    private static final int COLOR_NORMAL = 0xFF999999;

    public NavigationBarItem(Context context) {
        this(context, null);
    }

    public NavigationBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{COLOR_SELECTED, COLOR_NORMAL}));
    }
}
