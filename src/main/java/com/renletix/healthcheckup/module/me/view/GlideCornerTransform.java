/*
 * Glide bitmap transformation that copies the source image into a same-sized pooled bitmap with
 * corners rounded to a fixed 10 dp radius, optionally stroking a border along that edge. transform
 * hands the work to circleCrop, which paints the source through a shader onto a rounded rectangle.
 * Only when the border paint exists does it then stroke the same shape, inset by half the border
 * width.
 */
package com.renletix.healthcheckup.module.me.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.util.DensityUtil;

import java.security.MessageDigest;

/**
 * Rounds the corners of a loaded bitmap into a bitmap from the pool. The optional border is set up
 * in the three-argument constructor and drawn over the rounded edge.
 */
public class GlideCornerTransform extends BitmapTransformation {
    //外加的边框宽度
    private float mBorderWidth;
    /**
     * Stays null when the one-argument constructor is used, and circleCrop then skips the border.
     */
    private Paint mBorderPaint;

    public GlideCornerTransform(Context context) {
        super();
    }

    public GlideCornerTransform(Context context, float borderWidth, int borderColor) {
        // Converts the border width to pixels with the system density: a width of 2 at density 3.0
        // gives a 6 px stroke.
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
        // The target width and height are ignored, so the result always has the source bitmap's
        // own size.
        return circleCrop(pool, toTransform);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // The canvas wraps a bitmap taken from the pool, and the source is drawn through a shader.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The rectangle matches the source size exactly, so the shader maps source pixels one to
        // one and CLAMP only matters at the edges.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        rectF.right = source.getWidth();
        rectF.bottom = source.getHeight();
        paint.setAntiAlias(true);
        // The corner radius is 10 dp turned into pixels through the application context, and is
        // the same for every image.
        float roundPx = DensityUtil.dip2px(HTApp.getContext(), 10);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
        if (mBorderPaint != null) {
            // A stroke is centred on its path, so insetting by half its width keeps the whole
            // border inside the bitmap: a 6 px stroke is inset 3 px on each side.
            rectF.inset(mBorderWidth / 2, mBorderWidth / 2);
            canvas.drawRoundRect(rectF, roundPx, roundPx, mBorderPaint);
        }

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }

}
