/*
 * Draws RINGS filled circles in 0x3D9FF9. Over each PERIOD, a circle's radius grows from zero to
 * half the smaller side while its alpha falls from 0x80 to zero, with the rings a third of a
 * period apart. The clock restarts whenever the view is attached.
 */
package com.renletix.healthcheckup.view.rippleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circles that grow from the centre and fade out, over and over, while the view is shown (the
 * "searching" picture of tutor matching).
 */
public class RippleView extends View {
    private static final int RINGS = 3;
    private static final long PERIOD = 3000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long startTime;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float max = Math.min(cx, cy);
        long elapsed = System.currentTimeMillis() - startTime;
        for (int i = 0; i < RINGS; i++) {
            // Phase in [0, 1): 500 ms after attach the three rings are at 1/6, 1/2 and 5/6, with
            // alphas 0x6A, 0x40 and 0x15.
            float f = ((elapsed + i * PERIOD / RINGS) % PERIOD) / (float) PERIOD;
            paint.setColor(0x3D9FF9 | ((int) ((1 - f) * 0x80) << 24));
            canvas.drawCircle(cx, cy, max * f, paint);
        }
        // Redraws stop being requested once the view is not shown.
        if (isShown()) {
            postInvalidateDelayed(16);
        }
    }
}
