/*
 * All geometry comes from offset, the scroll distance in pixels along the chosen axis. Item p is
 * centred at the middle of the view plus p × space() minus offset, where space() is the item size
 * reduced by OVERLAP. Each layout and each scroll step calls layoutItems, which rebuilds only the
 * items near the centre and sets their sizes and stacking order from their distance to the centre.
 * getCurrentPosition and getOffsetToCenter read the same offset to find the nearest item and the
 * distance needed to centre it.
 */
package com.renletix.healthcheckup.view.banner.layoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 层叠布局：item 沿一个方向排开，相邻的互相覆盖 OVERLAP；居中的最大、在最上层，越远越小。
 * CenterScrollListener 停下时把最近的一个滚到中间。
 */
public class OverFlyingLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Neighbouring centres lie 70% of an item's size apart.
     */
    private static final float OVERLAP = 0.3f;
    private static final float MIN_SCALE = 0.8f;
    private final int orientation;
    /**
     * Kept between 0 and maxOffset(); 0 centres item 0.
     */
    private int offset;
    /**
     * Measured once from item 0, and every item is taken to share this size.
     */
    private int itemWidth;
    private int itemHeight;
    public OnPageChangeListener onPageChangeListener;

    public interface OnPageChangeListener {
        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * orientation is RecyclerView.HORIZONTAL or RecyclerView.VERTICAL.
     */
    public OverFlyingLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public int getOrientation() {
        return orientation;
    }

    private int space() {
        // An item 300 px wide gives a spacing of 210 px.
        return (int) ((orientation == RecyclerView.VERTICAL ? itemHeight : itemWidth) * (1 - OVERLAP));
    }

    private int maxOffset() {
        // Five items 210 px apart allow offsets up to 840 px.
        return Math.max(0, (getItemCount() - 1) * space());
    }

    public int getCurrentPosition() {
        int s = space();
        // An offset of 330 with a spacing of 210 gives 1.57, which rounds to item 2.
        return s == 0 ? 0 : Math.round(offset / (float) s);
    }

    /**
     * Distance to scroll so that the current item is centred.
     */
    public int getOffsetToCenter() {
        // In the example above this is 2 × 210 − 330 = 90 px forward; a negative value means
        // scrolling back.
        return getCurrentPosition() * space() - offset;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items every view is recycled and the offset is reset.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offset = 0;
            return;
        }
        if (itemWidth == 0) {
            View v = recycler.getViewForPosition(0);
            measureChildWithMargins(v, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(v);
            itemHeight = getDecoratedMeasuredHeight(v);
            recycler.recycleView(v);
        }
        // Clamped again in case the item count shrank since the last layout.
        offset = Math.min(offset, maxOffset());
        layoutItems(recycler);
    }

    private void layoutItems(RecyclerView.Recycler recycler) {
        // Every view is detached first; views that are not placed again stay in the scrap list and
        // are recycled at the end.
        detachAndScrapAttachedViews(recycler);
        int s = space();
        if (s > 0) {
            boolean vertical = orientation == RecyclerView.VERTICAL;
            int center = (vertical ? getHeight() : getWidth()) / 2;
            // A 1080 px wide view has a centre of 540, so 540 / 210 + 1 = 3 items are laid out on
            // each side of the current one.
            int reach = center / s + 1;
            int current = getCurrentPosition();
            List<Integer> positions = new ArrayList<>();
            for (int p = Math.max(0, current - reach); p <= Math.min(getItemCount() - 1, current + reach); p++) {
                positions.add(p);
            }
            // Farthest first, so the centred item is added last and drawn on top.
            Collections.sort(positions, (a, b) -> Math.abs(b * s - offset) - Math.abs(a * s - offset));
            // The positions come sorted farthest first, so the centred view is added last and
            // drawn on top.
            for (int p : positions) {
                View v = recycler.getViewForPosition(p);
                addView(v);
                measureChildWithMargins(v, 0, 0);
                int w = getDecoratedMeasuredWidth(v);
                int h = getDecoratedMeasuredHeight(v);
                // Item 2 with an offset of 330 is centred at 540 + 420 − 330 = 630.
                int c = center + p * s - offset;
                if (vertical) {
                    int left = (getWidth() - w) / 2;
                    layoutDecorated(v, left, c - h / 2, left + w, c - h / 2 + h);
                } else {
                    int top = (getHeight() - h) / 2;
                    layoutDecorated(v, c - w / 2, top, c - w / 2 + w, top + h);
                }
                // A distance of 90 out of 210 gives a scale of 1 − 0.2 × 0.43 ≈ 0.91, and one full
                // spacing or more gives 0.8.
                float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, Math.abs(p * s - offset) / (float) s);
                v.setScaleX(scale);
                v.setScaleY(scale);
            }
        }
        // Any view left in the scrap list is not visible now, so it goes back to the recycler.
        List<RecyclerView.ViewHolder> scrap = recycler.getScrapList();
        for (int i = scrap.size() - 1; i >= 0; i--) {
            removeAndRecycleView(scrap.get(i).itemView, recycler);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    private int scrollBy(int d, RecyclerView.Recycler recycler) {
        // The offset is clamped to the ends, and returning less than d tells RecyclerView that an
        // edge was reached.
        int target = Math.max(0, Math.min(maxOffset(), offset + d));
        int consumed = target - offset;
        offset = target;
        layoutItems(recycler);
        return consumed;
    }
}
