package com.renletix.healthcheckup.view.ItemDecoration;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Vertical list that lays out all its items at their full height and does not scroll itself, for
 * lists inside a scroll view (the page scrolls instead).
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
