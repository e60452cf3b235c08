/*
 * Builds the list footer's three states as views created in code instead of inflating a layout.
 * createView stacks the loading row, the failure text and the end text in one frame of equal size.
 * The three id getters return the ids given to those views, which is how the base class finds
 * them.
 */
package com.renletix.healthcheckup.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The app's list footer, built in code: a spinner while the next page loads, a retry text when it
 * failed, and a closing text at the end of the list.
 */
public class ClmLoadMoreView extends LoadMoreView {
    /**
     * Ids are generated when each footer object is created, so every instance has its own three
     * ids, and createView must set exactly these on its views.
     */
    private final int loadingId = View.generateViewId();
    private final int failId = View.generateViewId();
    private final int endId = View.generateViewId();

    @Override
    public View createView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout frame = new FrameLayout(context);
        // The footer is 44 dp tall; at density 3 that is 132 px, and the spinner then gets a 66 px
        // square.
        int height = (int) (44 * context.getResources().getDisplayMetrics().density);
        frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        LinearLayout loading = new LinearLayout(context);
        loading.setId(loadingId);
        loading.setGravity(Gravity.CENTER);
        ProgressBar progress = new ProgressBar(context);
        loading.addView(progress, new LinearLayout.LayoutParams(height / 2, height / 2));
        // Id 0 means text() sets no id, so this label is found only as part of the loading row.
        loading.addView(text(context, 0, "正在加载..."), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        frame.addView(loading, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The failure and end texts fill the whole frame and lie on top of each other and the
        // loading row.
        frame.addView(text(context, failId, "加载失败，点击重试"));
        frame.addView(text(context, endId, "没有更多了"));
        return frame;
    }

    private static TextView text(Context context, int id, String text) {
        TextView tv = new TextView(context);
        // 0 marks a view that needs no id.
        if (id != 0) {
            tv.setId(id);
        }
        tv.setText(text);
        tv.setTextColor(0xFF999999);
        tv.setGravity(Gravity.CENTER);
        tv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return tv;
    }

    @Override
    public int getLayoutId() {
        // There is no layout resource because createView builds the footer.
        return 0;
    }

    @Override
    protected int getLoadingViewId() {
        return loadingId;
    }

    @Override
    protected int getLoadFailViewId() {
        return failId;
    }

    @Override
    protected int getLoadEndViewId() {
        return endId;
    }
}
