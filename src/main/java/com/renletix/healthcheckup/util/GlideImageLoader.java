/*
 * Adapts Glide to the banner library's ImageLoader so each banner page is an ImageView stretched
 * to fill its bounds and loaded with 6 dp rounded corners. The library calls createImageView to
 * build the view and displayImage to fill it, and both set FIT_XY.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.renletix.healthcheckup.R;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // dp2px converts 6 dp to pixels for the device density. The same placeholder image is
        // shown while loading and on failure.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(6.0F)))
                .placeholder(R.mipmap.icon_placeholder_image)
                .error(R.mipmap.icon_placeholder_image);
        // path is handed to Glide unchanged, so it can be any model Glide loads, such as a URL
        // string or a resource id.
        Glide.with(context)
                .load(path)
                .apply(options)
                .into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }
}
