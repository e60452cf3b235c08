/*
 * A HomeBaseBean item that holds the banner entries for the home list.
 */
package com.renletix.healthcheckup.module.home.itemViews.bean;

import com.renletix.healthcheckup.module.home.bean.BannerBean;
import java.util.ArrayList;
import java.util.List;

public class HomeItemBannerBean extends HomeBaseBean {
    /**
     * Starts as an empty list, so a fresh item has no banners instead of null; setBanners can
     * still store a null.
     */
    private List<BannerBean> banners = new ArrayList<>();

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }
}
