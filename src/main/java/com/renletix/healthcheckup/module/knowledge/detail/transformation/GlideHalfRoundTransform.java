/*
 * Glide passes the target size to transform. The bitmap is center-cropped to that size, then
 * painted through a shader onto a pooled bitmap as a rounded rectangle, and its lower part is
 * painted again as a plain rectangle.
 */
package com.renletix.healthcheckup.module.knowledge.detail.transformation;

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
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops a loaded bitmap and rounds only its top corners by radius dp, for a picture that
 * sits at the top of a card.
 */
public class GlideHalfRoundTransform extends BitmapTransformation {
    private int mRadius;

    public GlideHalfRoundTransform(Context context, int radius) {
        // Uses the system display density, not the context's, and truncates: radius 8 at density
        // 2.75 gives 22 px.
        mRadius = (int) (Resources.getSystem().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, width, height);
        int w = source.getWidth();
        int h = source.getHeight();
        // Taken from Glide's pool instead of newly allocated. Alpha is turned on so the cut
        // corners stay transparent.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        canvas.drawRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, paint);
        // Square bottom corners: the lower part is drawn again without rounding.
        canvas.drawRect(0, Math.min(mRadius, h), w, h, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The radius is part of the cache key, so bitmaps rounded with different radii are cached
        // separately.
        messageDigest.update(("GlideHalfRoundTransform" + mRadius).getBytes());
    }
}
