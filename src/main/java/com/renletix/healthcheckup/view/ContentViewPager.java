/*
 * ViewPager that sizes its height to the current page. onMeasure measures the current fragment's
 * view with an unbounded height. It then forces the pager to exactly that height.
 */
package com.renletix.healthcheckup.view;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager高度自适应
 */
public class ContentViewPager extends ViewPager {
    public ContentViewPager(Context context) {
        super(context);
    }

    public ContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            int height = 0;
            int currentItem = getCurrentItem();
            // Assumes the adapter returns a Fragment for each position. Any other type throws and
            // lands in the catch below.
            Fragment viewPagerFragment = (Fragment) this.getAdapter().instantiateItem(this, currentItem);

            View view = viewPagerFragment.getView();
            if ( view != null){
                // An UNSPECIFIED height spec lets the page report its full content height.
                view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0,MeasureSpec.UNSPECIFIED)); // 下面的代码会调用FrameFlagment的onMeature()方法，然后根据高度调整ViewPager的高度
                height = view.getMeasuredHeight();
            }
            // If the fragment has no view yet, height stays 0 and the pager is measured 0 px tall.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception ex) {
            // On any exception the pager falls back to ViewPager's own measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
