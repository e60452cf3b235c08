/*
 * Builds one segment of a BMI scale bar: an inflated layout holding a status label, a coloured
 * line and a movable indicator marker. The constructor inflates the layout, looks up the child
 * views and paints the label and line. Callers then place the marker with setIndicatorPosition and
 * style it with setValueText. They may also round the line's ends with setLeftCorner or
 * setRightCorner.
 */
package com.renletix.healthcheckup.module.weight.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

/**
 * 身高体重指数状态
 */

public class ViewBMIStatus {
    Context mContext;
    View mView;
    TextView mStatusTv;
    View mLineView;
    View mIndicatorView;

    /**
     * coverColor must be a string Color.parseColor accepts, such as "#RRGGBB"; otherwise
     * construction throws IllegalArgumentException.
     */
    public ViewBMIStatus(Context context, String coverColor, String status) {
        this.mContext = context;
        mView = View.inflate(mContext, R.layout.view_bmi_status, null);
        findViews();
        setViews(coverColor, status);
    }

    private void findViews() {
        mStatusTv = mView.findViewById(R.id.status_tv);
        mLineView = mView.findViewById(R.id.status_line);
        mIndicatorView = mView.findViewById(R.id.indicator_view);
    }

    private void setViews(String coverColor, String status) {
        mStatusTv.setText(status);
        mLineView.setBackgroundColor(Color.parseColor(coverColor));
    }

    public View getView() {
        return mView;
    }

    public void setValueText(int visible, String color, String text) {
        mIndicatorView.setVisibility(visible);
        // The text is never displayed here. It only decides whether the marker gets a new filled
        // background with a 1dp white border and 7dp corners; a null or empty text leaves the
        // previous background in place.
        if (!TextUtils.isEmpty(text)) {
            int strokeWidth = DensityUtil.dip2px(mContext, 1);
            int corner = DensityUtil.dip2px(mContext, 7);
            mIndicatorView.setBackground(getBackgroundDrawable(color, "#ffffff", strokeWidth, corner));
        }
    }

    public void setIndicatorPosition(int leftMargin) {
        // The cast requires the marker's parent to be a FrameLayout; the margin is in pixels and
        // is written into the existing params object.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mIndicatorView.getLayoutParams();
        layoutParams.setMargins(leftMargin, 0, 0, 0);
    }

    /**
     * 背景色
     *
     * @param color       背景色
     * @param strokeColor 边框颜色
     * @param strokeWidth 边框宽度
     * @param corner      圆角
     * @return
     */
    public static GradientDrawable getBackgroundDrawable(String color, String strokeColor, int strokeWidth, float corner) {
        // Builds a filled rounded rectangle with a border; both colour strings go through
        // Color.parseColor, so each must be a parseable colour.
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setColor(Color.parseColor(color));
        drawable.setStroke(strokeWidth, Color.parseColor(strokeColor));
        drawable.setCornerRadius(corner);
        return drawable;
    }

    /**
     * 设置背景色
     *
     * @param color
     */
    public void setLeftCorner(String color) {
        float corner = DensityUtil.dip2px(mContext, 7);
        // With corner c the radii array becomes {c,c,0,0,0,0,c,c}, rounding only the top-left and
        // bottom-left corners of the line.
        mLineView.setBackground(getBackgroundDrawable(color, corner, 0, 0, corner));
    }

    /**
     * @param color
     */
    public void setRightCorner(String color) {
        float corner = DensityUtil.dip2px(mContext, 7);
        // With corner c the radii array becomes {0,0,c,c,c,c,0,0}, rounding only the top-right and
        // bottom-right corners of the line.
        mLineView.setBackground(getBackgroundDrawable(color, 0, corner, corner, 0));
    }

    /**
     * 背景色
     *
     * @param coverColor       背景色
     * @param topLeftCorner     左上角圆角
     * @param topRightCorner    右上角圆角
     * @param bottomLeftCorner  左下角圆角
     * @param bottomRightCorner 右下角圆角
     * @return
     */
    private GradientDrawable getBackgroundDrawable(String coverColor, float topLeftCorner, float topRightCorner, float BottomLeftCorner, float BottomRightCorner) {
        GradientDrawable drawable = new GradientDrawable();//创建drawable
        drawable.setColor(Color.parseColor(coverColor));
        drawable.setCornerRadius(DensityUtil.dip2px(mContext, 2));

        //左上角，右上角，右下角，左下角
        drawable.setCornerRadii(new float[]{topLeftCorner, topLeftCorner, topRightCorner, topRightCorner, topRightCorner, topRightCorner, BottomRightCorner, BottomRightCorner});
        return drawable;
    }
}
