package com.renletix.healthcheckup.view.arcProgress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The BMI gauge: a half circle of four bands (偏瘦, 正常, 超重, 肥胖), each 20.83 of the 100
 * progress units with gaps of 5.56 between them. Up to the progress the bands have their own
 * colours, beyond it they are grey. The centre lies at mid width, one radius below the top.
 */
public class ArcProgress extends ProgressBar {
    private static final float SEGMENT = 20.833332f;
    private static final float GAP = 5.555556f;
    private static final int[] COLORS = {0xFF62B4F7, 0xFF5CD08C, 0xFFF8B551, 0xFFF56C6C};

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mRadius;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        // The horizontal style is a determinate bar; the default one only spins.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
    }

    /** Outer radius in pixels; 0 uses half the view's width. */
    public void setRadius(float radius) {
        mRadius = radius;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = mPaint.getStrokeWidth();
        float radius = (mRadius > 0 ? mRadius : getWidth() / 2f) - stroke / 2;
        float cx = getWidth() / 2f;
        float cy = stroke / 2 + radius;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float progress = getProgress() * 100f / getMax();
        float start = 0;
        for (int color : COLORS) {
            mPaint.setColor(Color.parseColor("#EEEEEE"));
            canvas.drawArc(mOval, 180 + start * 1.8f, SEGMENT * 1.8f, false, mPaint);
            float filled = Math.min(SEGMENT, progress - start);
            if (filled > 0) {
                mPaint.setColor(color);
                canvas.drawArc(mOval, 180 + start * 1.8f, filled * 1.8f, false, mPaint);
            }
            start += SEGMENT + GAP;
        }
    }
}
