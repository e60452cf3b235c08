package com.renletix.healthcheckup.module.home.itemViews.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import co.lujun.androidtagview.TagView;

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
        TagView tag = (TagView) getChildAt(getChildCount() - 1);
        int bg = Color.parseColor(color);
        tag.setTagBackgroundColor(bg);
        tag.setTagBorderColor(bg);
        tag.setTagTextColor(Color.WHITE);
    }
}
