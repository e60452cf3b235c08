/*
 * Glide transformation that circle-crops each decoded bitmap through Glide's pool and, if the
 * border is wider than zero, strokes a ring onto the cropped result. Border width and colour are
 * fixed at construction and both go into the disk cache key.
 */
package com.renletix.healthcheckup.module.me.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Crops a loaded bitmap to a circle and draws a ring of borderWidth dp in borderColor around it.
 */
public class GlideCircleTransform extends BitmapTransformation {
    private float mBorderWidth;
    private Paint mBorderPaint;

    public GlideCircleTransform(Context context, float borderWidth, int borderColor) {
        // Converted with the system density, e.g. 2 dp at density 3 gives 6 px.
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        // Stroke only, so the ring does not fill over the picture.
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        Bitmap result = TransformationUtils.circleCrop(pool, toTransform, width, height);
        if (mBorderWidth > 0) {
            // The ring lies inside the circle's edge, so it is not cut off.
            float radius = Math.min(result.getWidth(), result.getHeight()) / 2f;
            new Canvas(result).drawCircle(result.getWidth() / 2f, result.getHeight() / 2f,
                    radius - mBorderWidth / 2, mBorderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("GlideCircleTransform" + mBorderWidth + mBorderPaint.getColor()).getBytes());
    }
}
