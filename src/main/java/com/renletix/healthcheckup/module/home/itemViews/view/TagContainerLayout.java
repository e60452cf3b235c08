package com.renletix.healthcheckup.module.home.itemViews.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tag-view library's TagContainerLayout (tags in wrapping rows) for the home page, where each
 * tag can have its own colour.
 */
public class TagContainerLayout extends co.lujun.androidtagview.TagContainerLayout {

    public TagContainerLayout(Context context) {
        super(context);
    }

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a tag filled with color ("#AARRGGBB" or "#RRGGBB") in white text; an empty color keeps
     * the plain tag look.
     */
    public void addTag(String text, String color) {
        addTag(text);
        if (TextUtils.isEmpty(color)) {
            return;
        }
        TextView tag = (TextView) getChildAt(getChildCount() - 1);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * getResources().getDisplayMetrics().density);
        bg.setColor(Color.parseColor(color));
        tag.setBackground(bg);
        tag.setTextColor(Color.WHITE);
    }
}
