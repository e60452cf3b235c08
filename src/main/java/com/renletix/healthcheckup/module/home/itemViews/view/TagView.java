package com.renletix.healthcheckup.module.home.itemViews.view;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * One tag of the home page's TagContainerLayout; the tag-view library's tag, with the app's own
 * listener type.
 */
@SuppressLint("ViewConstructor")
public class TagView extends co.lujun.androidtagview.TagView {

    public interface OnTagClickListener extends co.lujun.androidtagview.TagView.OnTagClickListener {
    }

    public TagView(Context context, String text) {
        super(context, text);
    }
}
