/*
 * Reserves space to the right of and below grid cells in getItemOffsets, and onDraw paints lines
 * of the same thickness into that space. Both methods decide where lines go from the adapter
 * position, the span count and the item count alone. Each item is taken to fill one span.
 */
package com.renletix.healthcheckup.view.ItemDecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines between the cells of a grid: right of every cell but the last of a row, below every cell
 * but those of the last row. The lines can stop short of the cell corners by an inset.
 */
public class GridDivider extends RecyclerView.ItemDecoration {
    /**
     * Line thickness in pixels, which is also the gap reserved between cells.
     */
    private final int size;
    private final int inset;
    private final Paint paint = new Paint();

    public GridDivider(Context context, int size, int color) {
        // With an inset of 0 the lines run the full length of the cell edge.
        this(context, size, color, 0);
    }

    public GridDivider(Context context, int size, int color, int inset) {
        this.size = size;
        this.inset = inset;
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any other layout manager counts as one column, so every item is the last of its row and
        // no vertical lines appear.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    private static boolean lastColumn(int position, int spans) {
        // With 3 spans, positions 2, 5 and 8 end a row, because (2 + 1) % 3 == 0.
        return (position + 1) % spans == 0;
    }

    private static boolean lastRow(int position, int spans, int count) {
        // Row count rounded up: 7 items in 3 spans gives 3 rows, so only positions 6 and above are
        // in the last row.
        int rows = (count + spans - 1) / spans;
        return position / spans == rows - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spans = spanCount(parent);
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A view with no adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        outRect.set(0, 0, lastColumn(position, spans) ? 0 : size, lastRow(position, spans, count) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A thickness of 0 or less has nothing to paint.
        if (size <= 0) {
            return;
        }
        int spans = spanCount(parent);
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0) {
                continue;
            }
            if (!lastColumn(position, spans)) {
                // The vertical line fills the right gap and is shortened by the inset at both
                // ends.
                c.drawRect(child.getRight(), child.getTop() + inset, child.getRight() + size, child.getBottom() - inset, paint);
            }
            if (!lastRow(position, spans, count)) {
                c.drawRect(child.getLeft() + inset, child.getBottom(), child.getRight() - inset, child.getBottom() + size, paint);
            }
        }
    }
}
