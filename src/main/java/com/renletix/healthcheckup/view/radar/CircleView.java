/*
 * Draws the image view's content clipped to the largest circle centred in the view; for a 100×80
 * view that is a circle of radius 40 centred at (50, 40).
 */
package com.renletix.healthcheckup.view.radar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 雷达上的圆形头像。
 */
public class CircleView extends AppCompatImageView {
    /**
     * Reused on every draw rather than allocated per frame.
     */
    private final Path clip = new Path();

    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the portrait, leaving an empty circle.
     */
    public void clearPortaitIcon() {
        setImageDrawable(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // Save and restore keep the clip from reaching anything drawn after this view's content.
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
    }
}
