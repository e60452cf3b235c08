package com.renletix.healthcheckup.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * Scroll view for pages that hold lists: the lists inside scroll with the page.
 */
public class RecyclerViewScrollView extends NestedScrollView {
    public RecyclerViewScrollView(Context context) {
        super(context);
    }

    public RecyclerViewScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
