/*
 * Keeps a stacked-banner RecyclerView snapped so that one item sits centred after each scroll, and
 * forwards scroll-state and page-selection events to the layout manager's page listener. When a
 * scroll comes to rest off-centre, the listener starts a corrective smooth scroll. It uses
 * mAutoSet to remember that scroll, so the next idle state reports the selected page instead of
 * correcting again.
 */
package com.renletix.healthcheckup.view.banner.layoutmanager;

import android.support.v7.widget.RecyclerView;

/**
 * 使切换到的item在视图中间
 */
public class CenterScrollListener extends RecyclerView.OnScrollListener {

    /**
     * True only while a centring scroll started by this listener is in flight; a drag or settle
     * started elsewhere clears it.
     */
    private boolean mAutoSet = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // The cast assumes an OverFlyingLayoutManager; any other layout manager throws
        // ClassCastException here.
        OverFlyingLayoutManager layoutManager = (OverFlyingLayoutManager) recyclerView.getLayoutManager();
        //层叠布局状态回调
        OverFlyingLayoutManager.OnPageChangeListener onPageChangeListener = layoutManager.onPageChangeListener;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageScrollStateChanged(newState);
        }
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (mAutoSet) {
                //层叠布局回调
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                }
                mAutoSet = false;
            } else {
                // A non-zero offset means the resting item is off-centre; for example, dx = 40 in
                // a horizontal list becomes smoothScrollBy(40, 0).
                int dx = layoutManager.getOffsetToCenter();
                if (dx != 0) {
                    if (layoutManager.getOrientation() == RecyclerView.VERTICAL) {
                        recyclerView.smoothScrollBy(0, dx);
                    } else {
                        recyclerView.smoothScrollBy(dx, 0);
                    }
                    // The flag is set after smoothScrollBy, so a SETTLING callback delivered
                    // during that call cannot leave it cleared.
                    mAutoSet = true;
                } else {
                    //层叠布局回调
                    if (onPageChangeListener != null) {
                        onPageChangeListener.onPageSelected(layoutManager.getCurrentPosition());
                    }
                    mAutoSet = false;
                }
            }
        } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            mAutoSet = false;
        }
    }
}
