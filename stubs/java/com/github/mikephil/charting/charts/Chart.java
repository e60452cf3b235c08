// Stand-in for MPAndroidChart's chart base (com.github.mikephil.charting): holds the data, axes and switches, and draws
// axes, labels and grid plainly on a Canvas; the subclasses draw their series. No touch, zoom or drag.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    /**
     * These defaults differ from the library's, which shows "No chart data available." in an amber
     * color.
     */
    private String mNoDataText = "暂无数据";
    private int mNoDataTextColor = 0xFF000000;
    private boolean mDrawGridBackground = false;
    private boolean mDrawBorders = false;
    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    protected final float mDensity;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Without a formatter, values and labels show at most two decimals; the library picks the
     * digit count from the data instead.
     */
    private final DecimalFormat mDefaultFormat = new DecimalFormat("0.##");

    // range of the current draw
    protected float mXMin, mXMax, mYMin, mYMax;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    // ---- data ----

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    // ---- settings ----

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    /**
     * Description and legend settings are kept but never drawn here, while the library draws both
     * by default.
     */
    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /**
     * The four touch switches are only stored and never read; in the library they control
     * highlighting, dragging and zooming.
     */
    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    /** Reveals the points from left to right over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, true);
    }

    /** Raises the values from the bottom over the given time. */
    public void animateY(int durationMillis) {
        animate(durationMillis, false);
    }

    private void animate(int durationMillis, final boolean x) {
        if (durationMillis <= 0) {
            setPhase(x, 1f);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setPhase(x, (Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setPhase(boolean x, float phase) {
        if (x) {
            mPhaseX = phase;
        } else {
            mPhaseY = phase;
        }
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    /** Extra room left and right of the data, in x units. */
    protected abstract float xPadding();

    /** The lowest y the axis must show. */
    protected float minimumY(float dataMin) {
        return dataMin;
    }

    protected abstract void drawData(Canvas canvas);

    protected float px(float x) {
        return mViewPortHandler.contentLeft() + (x - mXMin) / (mXMax - mXMin) * mViewPortHandler.contentWidth();
    }

    protected float py(float y) {
        float shown = mYMin + (y - mYMin) * mPhaseY;
        return mViewPortHandler.contentBottom() - (shown - mYMin) / (mYMax - mYMin) * mViewPortHandler.contentHeight();
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setTextSize(dp(10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Data with no entries also counts as empty here; the library shows the no-data text only
        // when the data is null.
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(mNoDataTextColor);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        mXMin = mData.getXMin() - xPadding();
        mXMax = mData.getXMax() + xPadding();
        if (mXMax <= mXMin) {
            mXMin -= 0.5f;
            mXMax += 0.5f;
        }
        mYMin = mAxisLeft.resolveMinimum(minimumY(mData.getYMin()));
        mYMax = mAxisLeft.resolveMaximum(mData.getYMax());
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        List<Float> yLabels = yLabels();
        float textH = mTextPaint.getFontSpacing();
        float left = dp(8);
        float right = getWidth() - dp(8);
        if (mAxisLeft.isEnabled()) {
            left += labelWidth(mAxisLeft, yLabels) + dp(4);
        }
        // The right axis reuses the left axis's range and label values, since only the left axis
        // resolves a minimum and maximum; in the library each axis keeps its own range.
        if (mAxisRight.isEnabled()) {
            right -= labelWidth(mAxisRight, yLabels) + dp(4);
        }
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = dp(8) + textH + (mXAxis.isEnabled() && !xBottom ? textH : 0);
        float bottom = getHeight() - dp(8) - (mXAxis.isEnabled() && xBottom ? textH : 0);
        mViewPortHandler.restrainViewPort(left, top, right, bottom);

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        drawYAxes(canvas, yLabels);
        drawXAxis(canvas, xBottom);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFF000000);
            canvas.drawRect(mViewPortHandler.getContentRect(), mPaint);
        }
        canvas.save();
        canvas.clipRect(left, 0, right, getHeight());
        drawData(canvas);
        canvas.restore();
    }

    private List<Float> yLabels() {
        List<Float> values = new ArrayList<>();
        int n = mAxisLeft.getLabelCount();
        float range = mYMax - mYMin;
        if (mAxisLeft.isForceLabelsEnabled()) {
            for (int i = 0; i < n; i++) {
                values.add(mYMin + range * i / (n - 1));
            }
            return values;
        }
        float step = niceStep(range / (n - 1));
        for (double v = Math.ceil(mYMin / step) * step; v <= mYMax + step * 1e-3; v += step) {
            values.add((float) v);
        }
        return values;
    }

    private static float niceStep(float raw) {
        if (raw <= 0) {
            return 1f;
        }
        double mag = Math.pow(10, Math.floor(Math.log10(raw)));
        double norm = raw / mag;
        double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 5 ? 5 : 10;
        return (float) (nice * mag);
    }

    private String label(AxisBase axis, float value) {
        IAxisValueFormatter f = axis.getValueFormatter();
        return f != null ? f.getFormattedValue(value, axis) : mDefaultFormat.format(value);
    }

    private float labelWidth(AxisBase axis, List<Float> values) {
        float w = 0;
        for (float v : values) {
            w = Math.max(w, mTextPaint.measureText(label(axis, v)));
        }
        return w;
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1));
        mPaint.setColor(0xFFE0E0E0);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, 0));
    }

    private void drawYAxes(Canvas canvas, List<Float> values) {
        ViewPortHandler vp = mViewPortHandler;
        for (float v : values) {
            float y = vp.contentBottom() - (v - mYMin) / (mYMax - mYMin) * vp.contentHeight();
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
                gridPaint(mAxisLeft);
                canvas.drawLine(vp.contentLeft(), y, vp.contentRight(), y, mPaint);
                mPaint.setPathEffect(null);
            }
            float baseline = y + mTextPaint.getTextSize() / 3;
            if (mAxisLeft.isEnabled()) {
                mTextPaint.setColor(mAxisLeft.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label(mAxisLeft, v), vp.contentLeft() - dp(4), baseline, mTextPaint);
            }
            if (mAxisRight.isEnabled()) {
                mTextPaint.setColor(mAxisRight.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label(mAxisRight, v), vp.contentRight() + dp(4), baseline, mTextPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(0xFF808080);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(vp.contentLeft(), vp.contentTop(), vp.contentLeft(), vp.contentBottom(), mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(vp.contentRight(), vp.contentTop(), vp.contentRight(), vp.contentBottom(), mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        ViewPortHandler vp = mViewPortHandler;
        float lineY = bottom ? vp.contentBottom() : vp.contentTop();
        float step = (mXMax - mXMin) / mXAxis.getLabelCount();
        float granularity = mXAxis.getGranularity();
        if (granularity > 0) {
            step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
        } else {
            step = niceStep(step);
        }
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = bottom ? lineY + mTextPaint.getFontSpacing() : lineY - dp(4);
        for (double v = Math.ceil(mXMin / step) * step; v <= mXMax; v += step) {
            float x = px((float) v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis);
                canvas.drawLine(x, vp.contentTop(), x, vp.contentBottom(), mPaint);
                mPaint.setPathEffect(null);
            }
            canvas.drawText(label(mXAxis, (float) v), x, baseline, mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1));
            mPaint.setColor(0xFF808080);
            canvas.drawLine(vp.contentLeft(), lineY, vp.contentRight(), lineY, mPaint);
        }
    }

    /** Draws the text of one value, through the set's formatter when it has one. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry e, float x, float y) {
        String text = set.getValueFormatter() != null
                ? set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, mViewPortHandler)
                : mDefaultFormat.format(e.getY());
        if (text == null || text.isEmpty()) {
            return;
        }
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
    }
}
