/*
 * Builds one segment of an indicator's status bar: a status label, a line tinted with the range's
 * color, and a cursor view. The constructor inflates the layout and sets the label and color.
 * ViewIndicatorHead then calls setValueText to show or hide the cursor and setIndicatorPosition to
 * place it, before it adds getView() to its row.
 */
package com.renletix.healthcheckup.module.indicator.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

public class ViewIndicatorStatus {
    Context mContext;
    TextView mStatusTv;
    View mLineView;
    View mIndicatorView;

    View mView;

    public ViewIndicatorStatus(Context context, String colorStr, String statusStr) {
        mContext = context;
        mView = View.inflate(context, R.layout.view_indicator_status, null);
        findViews();
        setViews(colorStr, statusStr);
    }

    private void findViews() {
        mStatusTv = (TextView) mView.findViewById(R.id.status_tv);
        mLineView = mView.findViewById(R.id.status_line);
        mIndicatorView = mView.findViewById(R.id.indicator_view);
    }

    private void setViews(String colorStr, String statusStr) {
        mStatusTv.setText(statusStr);
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so each
        // range needs a valid color string.
        mLineView.setBackgroundColor(Color.parseColor(colorStr));
    }

    public View getView() {
        return mView;
    }

    public void setValueText(int visibility, String colorStr, String value) {
        mIndicatorView.setVisibility(visibility);
        // An empty value leaves the cursor background unchanged; otherwise the cursor is filled
        // with the range color and gets a 1 dp white border and 3 dp corners.
        if (!TextUtils.isEmpty(value)) {
            int dip = DensityUtil.dip2px(mContext, 1f);
            mIndicatorView.setBackground(getBackgroundDrawable(colorStr, "#ffffff", dip, DensityUtil.dip2px(mContext, 3f)));
        }
    }

    public void setIndicatorPosition(int position) {
        // The cast assumes the cursor's parent in view_indicator_status is a FrameLayout. The
        // existing params are edited in place, so the new margin applies at the view's next
        // layout, which for ViewIndicatorHead is when the segment is first added.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicatorView.getLayoutParams();
        layoutParams.setMargins(position, 0, 0, 0);
    }

    /**
     * Same drawable builder as in ViewIndicatorHead; here it draws the cursor.
     */
    public static GradientDrawable getBackgroundDrawable(String colorStr, String strokColor, int strokeWidth, float raduis) {
        // 创建drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(colorStr));
        drawable.setStroke(strokeWidth, Color.parseColor(strokColor));
        drawable.setCornerRadius(raduis);
        return drawable;
    }
}
