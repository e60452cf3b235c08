/*
 * Image helpers for views: return a view's drawing cache as a bitmap, load avatars with Glide, and
 * pick sex-based icons. The sex argument is a nullable Boolean with three cases, null, false and
 * true, each mapped to its own default mipmap. The avatar loaders load the URL when it is
 * non-empty and otherwise the chosen local icon, passing both through a GlideCircleTransform or a
 * GlideRoundTransform so that remote and default images get the same shape.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;

public class BitmapUtil {


    /**
     * @param v 当前视图
     * @return 返回视图的绘制缓存位图
     */
    public static Bitmap screenshot(View v) {
        // The returned bitmap is the view's own cache rather than a new bitmap, so it changes when
        // the cache is rebuilt; it can be null, for example when the view has zero size.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache();
        Bitmap bitmap = v.getDrawingCache();
        if (bitmap != null)
            return bitmap;

        return null;
    }


    public static void setHeadView(Context context, String url, Boolean sex, boolean isUrl, ImageView headView) {
        // Null sex keeps the generic profile icon, false picks the female icon and true the male
        // icon.
        int id = R.mipmap.icon_profile;
        if (sex == null) {
            id = R.mipmap.icon_profile;
        } else {
            if (!sex) {
                id = R.mipmap.icon_user_female;
            } else {
                id = R.mipmap.icon_user_male;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            // The circle transform is built with 3 and the white colour resource in both branches,
            // so a loaded URL and the fallback icon are drawn the same way.
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform(context, 3, context.getResources().getColor(R.color.android_white)));
            Glide.with(context).load(url)
                    .apply(mRequestOptions)
                    .into(headView);
        } else {
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform(context, 3, context.getResources().getColor(R.color.android_white)));
            Glide.with(context)
                    .load(id)
                    .apply(mRequestOptions)
                    .into(headView);
        }
    }

    /**
     * Same as the five-argument version, except that defResId is shown as a placeholder while
     * either source loads.
     */
    public static void setHeadView(Context context, String url, Boolean sex, boolean isUrl, ImageView headView, int defResId) {
        int id = R.mipmap.icon_profile;
        if (sex == null) {
            id = R.mipmap.icon_profile;
        } else {
            if (!sex) {
                id = R.mipmap.icon_user_female;
            } else {
                id = R.mipmap.icon_user_male;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform(context, 3, context.getResources().getColor(R.color.android_white))).placeholder(defResId);
            Glide.with(context).load(url)
                    .apply(mRequestOptions)
                    .into(headView);
        } else {
            RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform(context, 3, context.getResources().getColor(R.color.android_white))).placeholder(defResId);
            Glide.with(context)
                    .load(id)
                    .apply(mRequestOptions)
                    .into(headView);
        }
    }

    /**
     * With a non-empty url, no placeholder is applied and dontAnimate turns off Glide's transition
     * when the image arrives; the resid placeholder is used only in the local-icon branch.
     */
    public static void setSquareHeadView(Context context, String url, Boolean sex, boolean isUrl, ImageView headView, int resid) {
        int id = R.mipmap.icon_profile;
        if (sex == null) {
            id = R.mipmap.icon_profile;
        } else {
            if (!sex) {
                id = R.mipmap.icon_user_female;
            } else {
                id = R.mipmap.icon_user_male;
            }
        }
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8))
                            .dontAnimate())
                    .into(headView);
        } else {
            Glide.with(context)
                    .load(id)
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8))
                            .placeholder(resid))
                    .into(headView);
        }
    }

    /**
     * Unlike setHeadView, a null sex falls back to the female icon, because only an explicit true
     * selects the male one.
     */
    public static void setDefaultImageView(Context context, Boolean sex, boolean isUrl, ImageView headView) {
        int defaultIcon = R.mipmap.icon_user_female;
        if (sex != null && sex) {
            defaultIcon = R.mipmap.icon_user_male;
        }
        RequestOptions mRequestOptions = RequestOptions.bitmapTransform(new GlideCircleTransform(context, 3, context.getResources().getColor(R.color.android_white)));
        Glide.with(context)
                .load(defaultIcon)
                .apply(mRequestOptions)
                .into(headView);
    }

    /**
     * This mapping differs from the avatar loaders: true gives the male icon, null gives the
     * female icon, and false gives a transparent drawable, so nothing visible is shown.
     */
    public static Drawable getSexIconDrawable(Context context, Boolean sex) {
        Drawable d = context.getResources().getDrawable(R.mipmap.icon_me_male);
        if (sex == null) {
            d = context.getResources().getDrawable(R.mipmap.icon_female);
        } else {
            if (!sex) {
                d = context.getResources().getDrawable(R.drawable.android_transparent);
            }
        }
        return d;
    }
}
