/*
 * Builds the header card for one body indicator: it inflates a layout, picks a background by
 * indicator name and, once the status row has been measured, fills that row with one
 * ViewIndicatorStatus segment per color/status range plus a row of boundary labels. The segment
 * whose status matches the bean's current status shows the formatted value and a cursor placed by
 * getPosition, and the same value and status text also go into the header. The constructor does
 * all the work, so a caller creates the object and adds getView() to its own hierarchy.
 */
package com.renletix.healthcheckup.module.indicator.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.BodyIndicatorColorStatusBean;
import com.renletix.healthcheckup.module.report.util.ReportUtil;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.UnitUtil;

public class ViewIndicatorHead {
    private View mView;
    private Context mContext;

    /**
     * Source data; when it is null, init only inflates the layout and leaves every text and
     * background at the layout's defaults.
     */
    private BodyIndicatorBean bean;

    public ViewIndicatorHead(Context context, BodyIndicatorBean bean) {
        mContext = context;
        this.bean = bean;
        init();

    }

    private void init() {


        // Inflated with no parent, so the root gets layout params only when the caller adds
        // getView() to a container.
        mView = View.inflate(mContext, R.layout.layout_indicator_head, null);
        final LinearLayout valueContainer = (LinearLayout) mView.findViewById(R.id.value_container);
        TextView indicatorNameTxt = (TextView) mView.findViewById(R.id.indicator_name_tv);
        final TextView indicatorStatusTxt = (TextView) mView.findViewById(R.id.indicator_status_tv);
        final LinearLayout statusContainer = (LinearLayout) mView.findViewById(R.id.status_container);
        final TextView statusTv = (TextView) mView.findViewById(R.id.statues_tv);//汉字状态

        final LinearLayout layoutHead = (LinearLayout) mView.findViewById(R.id.layout_head);

        if (bean != null) {
            // Upper-casing lets a lower-case "bmi" match the first branch; an indicator name that
            // matches no branch keeps the layout's own background.
            final String indicator = bean.getIndicator().toUpperCase();
            if (indicator.equals("BMI")) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_bmi);
            } else if ("脂肪".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_zf);
            } else if ("脂肪率".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_zfl);
            } else if ("内脏脂肪".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_nzzf);
            } else if ("肌肉".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_jr);
            } else if ("蛋白质".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_dbz);
            } else if ("重量".equals(indicator)) {
                //这里为空，不使用重量背景
            } else if ("骨量".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_gl);
            } else if ("水分".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_sf);
            } else if ("基础代谢".equals(indicator)) {
                layoutHead.setBackgroundResource(R.mipmap.indicator_bg_jcdx);
            }

            // The name is shown as the bean gives it, not the upper-cased copy used for the
            // background choice.
            indicatorNameTxt.setText(bean.getIndicator());
            if (bean.getColorAndStatus() != null) {      //init status
                // Segment widths depend on the container's measured width, which is zero before
                // layout, so the whole row is built inside a global-layout callback.
                statusContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first so the row is built once; the
                        // removeAllViews calls below also clear any children the layout file put
                        // in either container.
                        statusContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        statusContainer.removeAllViews();
                        valueContainer.removeAllViews();
                        int w = statusContainer.getWidth();
                        // Each status range gets an equal share, and integer division drops the
                        // remainder: 900 px over 3 ranges gives 300 px each, while 1000 px gives
                        // 333 px each with 1 px unused.
                        int averageWidth = w / bean.getColorAndStatus().size();
                        for (int i = 0; i < bean.getColorAndStatus().size(); i++) {
                            BodyIndicatorColorStatusBean colorStatusBean = bean.getColorAndStatus().get(i);
                            ViewIndicatorStatus viewIndicatorStatus = new ViewIndicatorStatus(mContext, colorStatusBean.getColor(), colorStatusBean.getStatus());
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(averageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Only the range whose status text equals the bean's status shows the
                            // value and cursor; if no range matches, no cursor is visible and the
                            // header value and status texts keep their layout defaults.
                            if (colorStatusBean.getStatus().equals(bean.getStatus())) {

                                String indicatorValue = "";
                                // When isFromWhr is true the value is formatted with
                                // formatNum2Point, otherwise with formatNum; weight indicators are
                                // first converted by UnitUtil and get its unit, and percentage
                                // indicators get a trailing %.
                                if (bean.isFromWhr()) {
                                    if (ReportUtil.isWeight(bean.getIndicator())) {  /*如果是重量,则需要将单位进行替换*/
                                        indicatorValue = FormatUtil.formatNum2Point(UnitUtil.getValue(bean.getValue())) + UnitUtil.getUnit();
                                    } else {
                                        indicatorValue = ReportUtil.isPercentage(bean.getIndicator()) ?
                                                FormatUtil.formatNum2Point(bean.getValue()) + "%"
                                                : FormatUtil.formatNum2Point(bean.getValue());
                                    }
                                } else {
                                    if (ReportUtil.isWeight(bean.getIndicator())) {  /*如果是重量,则需要将单位进行替换*/
                                        indicatorValue = FormatUtil.formatNum(UnitUtil.getValue(bean.getValue())) + UnitUtil.getUnit();
                                    } else {
                                        indicatorValue = ReportUtil.isPercentage(bean.getIndicator()) ?
                                                FormatUtil.formatNum(bean.getValue()) + "%"
                                                : FormatUtil.formatNum(bean.getValue());
                                    }
                                }

                                viewIndicatorStatus.setValueText(View.VISIBLE, colorStatusBean.getColor(), indicatorValue);
                                // Cursor width in pixels, which getPosition uses to centre the
                                // cursor on the value and keep it inside the segment.
                                int dip = DensityUtil.dip2px(mContext, 6f);
                                // Called before the segment is added to statusContainer, so the
                                // left margin set here is in place when the segment is first laid
                                // out.
                                viewIndicatorStatus.setIndicatorPosition(
                                        getPosition(averageWidth, dip,
                                                colorStatusBean.getMin(), colorStatusBean.getMax(), (float) bean.getValue()));
                                statusTv.setText(bean.getStatus());
                                // Color.parseColor throws IllegalArgumentException if the string
                                // is not a color form it accepts, such as #RRGGBB.
                                statusTv.setTextColor(Color.parseColor(colorStatusBean.getColor()));
                                indicatorStatusTxt.setText(indicatorValue);
                                // Outlined badge: white fill, with a 0.8 dp border and 5 dp
                                // corners in the status color.
                                statusTv.setBackground(getBackgroundDrawable("#ffffff", colorStatusBean.getColor(),
                                        DensityUtil.dip2px(mContext, 0.8f), DensityUtil.dip2px(mContext, 5f)));
                            } else {
                                // An empty value makes setValueText leave the cursor background
                                // untouched, so only the visibility changes.
                                viewIndicatorStatus.setValueText(View.INVISIBLE, colorStatusBean.getColor(), "");
                            }
                            statusContainer.addView(viewIndicatorStatus.getView(), params);

                            // One label per range, added in the same order as the segments so that
                            // label i lines up under segment i.
                            TextView valueTv = getValueTextView();
                            valueContainer.addView(valueTv);
                            // The first label stays empty; each later label shows its range's
                            // lower bound, which marks the boundary with the range before it, so
                            // ranges 0–18.5 and 18.5–24 give an empty first label and a second one
                            // built from 18.5.
                            if (i != 0) {
                                if (bean.isFromWhr()) {
                                    if (ReportUtil.isWeight(bean.getIndicator())) {  /*如果是重量,则需要将单位进行替换*/
                                        valueTv.setText(FormatUtil.formatNum2Point(UnitUtil.getValue(colorStatusBean.getMin())) + UnitUtil.getUnit());
                                    } else {
                                        valueTv.setText(ReportUtil.isPercentage(bean.getIndicator()) ?
                                                FormatUtil.formatNum2Point(colorStatusBean.getMin()) + "%"
                                                : FormatUtil.formatNum2Point(colorStatusBean.getMin()));
                                    }
                                } else {
                                    if (ReportUtil.isWeight(bean.getIndicator())) {  /*如果是重量,则需要将单位进行替换*/
                                        valueTv.setText(FormatUtil.formatNum(UnitUtil.getValue(colorStatusBean.getMin())) + UnitUtil.getUnit());
                                    } else {
                                        valueTv.setText(ReportUtil.isPercentage(bean.getIndicator()) ?
                                                FormatUtil.formatNum(colorStatusBean.getMin()) + "%"
                                                : FormatUtil.formatNum(colorStatusBean.getMin()));
                                    }
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a rounded rectangle with a solid fill and a border; both colors go through
     * Color.parseColor, and strokeWidth and raduis are in pixels.
     */
    public static GradientDrawable getBackgroundDrawable(String colorStr, String strokColor, int strokeWidth, float raduis) {
        // 创建drawable
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(colorStr));
        drawable.setStroke(strokeWidth, Color.parseColor(strokColor));
        drawable.setCornerRadius(raduis);
        return drawable;
    }

    /****
     * @param averageWidth 每个块的宽度
     * @param aDip         游标宽度
     * @param min          当前最小值
     * @param max          当前最大值
     * @param value        当前真实值
     * @return 游标的左边距
     */
    public int getPosition(int averageWidth, int aDip, float min, float max, float value) {
        // Maps the value linearly into the segment, then shifts left by half the cursor width to
        // centre it. With averageWidth 100, aDip 12, min 18.5, max 24 and value 21.25, ratio is
        // 0.5, configurablePosition 50 and position 44, which is returned as is. With value 24
        // these become 100 and 94, and 94 exceeds 100 − 12, so the right clamp applies. A value
        // close enough to min that position is not above 0 returns 0.
        float ratio = (value - min) / (max - min);
        int configurablePosition = (int) (averageWidth * ratio);
        int position = configurablePosition - aDip / 2;
        if (position > 0) {
            // Right clamp: when the value is past max or too near it, the whole cursor plus a 2 dp
            // gap stays inside the segment, giving 88 px minus 2 dp in the example above.
            if (configurablePosition > averageWidth || position > averageWidth - aDip) {
                return averageWidth - aDip - DensityUtil.dip2px(mContext, 2f);
            } else {
                return position;
            }
        } else {
            return 0;
        }
    }

    //获取text view
    private TextView getValueTextView() {
        // Label for one range boundary: 12 sp, left-aligned, with weight 1 so the labels share the
        // row's width.
        TextView textView = new TextView(mContext);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(ll);
        // ll is the same object already set on the view, so setting weight after setLayoutParams
        // still takes effect.
        ll.weight = 1;
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(12f);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_454545));
        return textView;
    }

    /**
     * Root of the inflated header; the status row is filled only after this view has been attached
     * and laid out.
     */
    public View getView() {
        return mView;
    }
}
