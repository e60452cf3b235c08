/*
 * Draws three rings at one third, two thirds and all of half the smaller side. While a scan runs,
 * it also draws a line from the centre that turns once every TURN_MS. onDraw asks for a redraw
 * about every 16 ms during a scan and stops asking once the scan time is over.
 */
package com.renletix.healthcheckup.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 雷达背景：三道圆环和一条转动的扫描线。startScan 让扫描线转 maxScanItemCount 圈（每个头像一圈）后停下。
 */
public class RadarView extends View {
    private static final long TURN_MS = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxScanItemCount = 1;
    /**
     * Start time of the running scan in milliseconds, or -1 when no scan runs.
     */
    private long scanStart = -1;

    public RadarView(Context context) {
        this(context, null);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0x803D9FF9);
        paint.setStrokeWidth(2);
    }

    public void setMaxScanItemCount(int maxScanItemCount) {
        this.maxScanItemCount = maxScanItemCount;
    }

    /**
     * Starts a scan; a call while one is running keeps it going.
     */
    public void startScan() {
        if (scanStart < 0) {
            scanStart = System.currentTimeMillis();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        for (int i = 1; i <= 3; i++) {
            canvas.drawCircle(cx, cy, r * i / 3, paint);
        }
        if (scanStart < 0) {
            return;
        }
        long elapsed = System.currentTimeMillis() - scanStart;
        // With maxScanItemCount 3 the scan ends after 6000 ms; a count of 0 or less ends it at the
        // first frame.
        if (elapsed >= TURN_MS * maxScanItemCount) {
            scanStart = -1;
            return;
        }
        // Angle within the current turn: 500 ms in gives π/2, and because canvas y grows downward
        // the line then points straight down, so it sweeps clockwise.
        double angle = 2 * Math.PI * (elapsed % TURN_MS) / TURN_MS;
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), paint);
        postInvalidateDelayed(16);
    }
}
