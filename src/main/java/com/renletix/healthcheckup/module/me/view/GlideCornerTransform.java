package com.renletix.healthcheckup.module.me.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.util.DensityUtil;

import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded bitmap by drawing onto it directly. The optional border settings
 * are only prepared in the three-argument constructor.
 */
public class GlideCornerTransform extends BitmapTransformation {
    //外加的边框宽度
    private float mBorderWidth;
    private Paint mBorderPaint;

    /**
     * No border. mBorderWidth stays 0 and mBorderPaint stays null.
     */
    public GlideCornerTransform(Context context) {
        super();
    }

    /**
     * borderWidth is in dp and is converted with the system density. For example, 2 dp at density
     * 3.0 gives a 6 px stroke.
     */
    public GlideCornerTransform(Context context, float borderWidth, int borderColor) {
        mBorderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;

        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(borderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        // The target width and height are not used; the result keeps the source size.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The canvas wraps the source itself, so the returned bitmap is the input object and the
        // pool is never used.
        Canvas canvas = new Canvas(source);
        Paint paint = new Paint();
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = source.getWidth();
        rectF.bottom = source.getHeight();
        paint.setAntiAlias(true);
        // Corner radius is 10 dp, converted to pixels with the application context.
        float roundPx = DensityUtil.dip2px(HTApp.getContext(), 10);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        return source;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
