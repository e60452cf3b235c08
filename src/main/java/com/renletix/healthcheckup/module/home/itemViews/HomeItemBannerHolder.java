/*
 * Fills the banner carousel row on the home list. setViews collects each banner's image URL, then
 * configures the carousel with a Glide-based image loader, the default transition, autoplay with a
 * 2500 ms delay and a click handler. It starts the carousel only when at least one image URL was
 * collected. A click opens a web page at the URL of the banner at the clicked position.
 */
package com.renletix.healthcheckup.module.home.itemViews;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.bean.BannerBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemBannerBean;
import com.renletix.healthcheckup.util.GlideImageLoader;
import com.renletix.healthcheckup.view.webview.WebViewActivity;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeItemBannerHolder extends BaseViewHolder {

    //轮播图
    private Banner mBanner;

    public HomeItemBannerHolder(View itemView) {
        super(itemView);
        mBanner = (Banner) itemView.findViewById(R.id.banner);
    }

    public void setViews(final HomeItemBannerBean bean){

        List<String> imgStr = new ArrayList<>();
        // A null bean, a null list or an empty list leaves imgStr empty, so the carousel is
        // configured but never started.
        if (null != bean && null != bean.getBanners() && !bean.getBanners().isEmpty()){
            for (BannerBean img:bean.getBanners()){
                imgStr.add(img.getImageUrl());
            }
        }
        mBanner.setBannerStyle(1);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(imgStr);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.isAutoPlay(true);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes bean.getBanners() directly, so the image list and the banner
                // list must stay in the same order; the third argument is passed as an empty
                // string.
                WebViewActivity.start(itemView.getContext(), bean.getBanners().get(position).getUrl(), "");
            }
        });
        mBanner.setDelayTime(2500);
        mBanner.setIndicatorGravity(7);
        if (!imgStr.isEmpty()) mBanner.start();
    }
}
