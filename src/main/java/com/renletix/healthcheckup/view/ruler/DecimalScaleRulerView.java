/*
 * Keeps the ruler position as a pixel offset from the minimum and turns it into a step by rounding
 * offset / itemSpacing. initViewParam must run first to set the range and the starting step.
 * Touches then move the offset through moveTo, which clamps it to the range and tells the listener
 * only when the rounded step changes. A release slower than the minimum fling speed snaps to the
 * nearest step; a faster one hands the offset to a Scroller, which computeScroll follows frame by
 * frame and snaps at the end.
 */
package com.renletix.healthcheckup.view.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.renletix.healthcheckup.view.ruler.util.DrawUtil;

/**
 * Horizontal ruler picked by dragging or flinging it under a fixed centre mark. One step of the
 * scale is spanValue tenths (1: steps of 0.1, 10: whole units); every tenth line is long and
 * labelled. The value under the mark is reported whenever it changes.
 */
public class DecimalScaleRulerView extends View {
    private int itemSpacing = DrawUtil.dip2px(10);
    private int maxLineHeight = DrawUtil.dip2px(32);
    private int middleLineHeight = DrawUtil.dip2px(24);
    private int minLineHeight = DrawUtil.dip2px(14);
    private int lineWidth = DrawUtil.dip2px(1);
    private float minValue;
    private int spanValue = 10;
    /**
     * Number of steps from minValue to maxValue; the offset never goes beyond totalSteps *
     * itemSpacing.
     */
    private int totalSteps;
    /** Distance in pixels of the centre mark from the minimum. */
    private float offset;
    /**
     * Last step passed to the listener, so moves within one step report nothing.
     */
    private int reportedStep = -1;
    private float lastX;
    private VelocityTracker velocityTracker;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnValueChangeListener listener;

    public DecimalScaleRulerView(Context context) {
        this(context, null);
    }

    public DecimalScaleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFF666666);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DrawUtil.dip2px(12));
        markPaint.setColor(0xFF3D9FF9);
    }

    public void setParam(int itemSpacing, int maxLineHeight, int middleLineHeight, int minLineHeight,
                         int lineWidth, int textSize) {
        this.itemSpacing = itemSpacing;
        this.maxLineHeight = maxLineHeight;
        this.middleLineHeight = middleLineHeight;
        this.minLineHeight = minLineHeight;
        this.lineWidth = lineWidth;
        textPaint.setTextSize(textSize);
        invalidate();
    }

    public void initViewParam(float defaultValue, float minValue, float maxValue, int spanValue) {
        this.minValue = minValue;
        this.spanValue = spanValue;
        // With min 30, max 150 and span 1 there are 1200 steps of 0.1; a default of 60.5 lands on
        // step 305, and a default outside the range is clamped to the nearer end.
        totalSteps = Math.round((maxValue - minValue) * 10 / spanValue);
        int step = Math.max(0, Math.min(totalSteps, Math.round((defaultValue - minValue) * 10 / spanValue)));
        offset = step * itemSpacing;
        // Set to the starting step, so the starting value itself is not reported.
        reportedStep = step;
        invalidate();
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private float valueAt(int step) {
        // Worked in whole tenths and then rounded: step 305 from a minimum of 30 with span 1 gives
        // (300 + 305) / 10 = 60.5.
        return Math.round(minValue * 10 + step * spanValue) / 10f;
    }

    private int currentStep() {
        return Math.max(0, Math.min(totalSteps, Math.round(offset / itemSpacing)));
    }

    private void moveTo(float newOffset) {
        offset = Math.max(0, Math.min(totalSteps * itemSpacing, newOffset));
        int step = currentStep();
        if (step != reportedStep) {
            reportedStep = step;
            if (listener != null) {
                listener.onValueChange(valueAt(step));
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                // Stops the parent from taking over the gesture, for example a scrolling container
                // grabbing a horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger left raises the offset, and so raises the value.
                moveTo(offset + lastX - event.getX());
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int vx = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(vx) > minFlingVelocity) {
                    // The velocity is negated because the offset moves against the finger; the
                    // fling's bounds match moveTo's clamp.
                    scroller.fling((int) offset, 0, -vx, 0, 0, totalSteps * itemSpacing, 0, 0);
                    invalidate();
                } else {
                    moveTo(currentStep() * itemSpacing);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrX());
            if (scroller.isFinished()) {
                // When the fling ends, the final position is snapped to the nearest whole step.
                moveTo(currentStep() * itemSpacing);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        // Only the steps within half the width on either side of the mark, plus one more on each
        // side, are drawn.
        int first = Math.max(0, (int) ((offset - cx) / itemSpacing) - 1);
        int last = Math.min(totalSteps, (int) ((offset + cx) / itemSpacing) + 1);
        linePaint.setStrokeWidth(lineWidth);
        for (int i = first; i <= last; i++) {
            float x = cx + i * itemSpacing - offset;
            // Every tenth step is long and every fifth is middle length: step 15 is middle length
            // and step 20 is long.
            int height = i % 10 == 0 ? maxLineHeight : i % 5 == 0 ? middleLineHeight : minLineHeight;
            canvas.drawLine(x, 0, x, height, linePaint);
            if (i % 10 == 0) {
                float value = valueAt(i);
                // Whole values drop the decimal, so 60.0 is labelled 60 while 60.5 stays 60.5.
                String label = value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
                canvas.drawText(label, x, maxLineHeight + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        markPaint.setStrokeWidth(lineWidth * 2);
        // The mark is drawn last, over the scale lines, at twice the line width.
        canvas.drawLine(cx, 0, cx, maxLineHeight + lineWidth, markPaint);
    }

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }
}
