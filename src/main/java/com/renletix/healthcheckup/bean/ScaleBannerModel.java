/*
 * Wraps a list of BannerBean from the home module under scaleBanner; the list starts empty, so
 * getScaleBanner returns a list until it is replaced.
 */
package com.renletix.healthcheckup.bean;

import com.renletix.healthcheckup.module.home.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

public class ScaleBannerModel {
    private List<BannerBean> scaleBanner = new ArrayList<>();

    public List<BannerBean> getScaleBanner() {
        return scaleBanner;
    }

    public void setScaleBanner(List<BannerBean> scaleBanner) {
        this.scaleBanner = scaleBanner;
    }
}
