/*
 * Glide transformation that center-crops each decoded bitmap to the target width and height and
 * then rounds its corners, both steps drawing on Glide's bitmap pool. The radius becomes pixels
 * once at construction and is part of the disk cache key.
 */
package com.renletix.healthcheckup.module.knowledge.detail.transformation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Center-crops a loaded bitmap to the target size and rounds all four corners by radius dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private int mRadius;

    public GlideRoundTransform(Context context, int radius) {
        // Scaled by the system display density and truncated, e.g. radius 5 at density 1.5 gives 7
        // px.
        mRadius = (int) (Resources.getSystem().getDisplayMetrics().density * radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int width, int height) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, width, height);
        return TransformationUtils.roundedCorners(pool, cropped, mRadius);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The pixel radius is in the key, so transforms with different radii are cached
        // separately.
        messageDigest.update(("GlideRoundTransform" + mRadius).getBytes());
    }
}
