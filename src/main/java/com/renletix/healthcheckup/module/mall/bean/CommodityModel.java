/*
 * Holds a total count and a list of mall commodities.
 */
package com.renletix.healthcheckup.module.mall.bean;

import java.util.ArrayList;
import java.util.List;

public class CommodityModel {
    private int total;
    /**
     * Starts as an empty list so readers can iterate without a null check until setCommodityVOList
     * replaces it, possibly with null.
     */
    private List<CommodityResponseVOBean> commodityVOList = new ArrayList<>();

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<CommodityResponseVOBean> getCommodityVOList() {
        return commodityVOList;
    }

    public void setCommodityVOList(List<CommodityResponseVOBean> commodityVOList) {
        this.commodityVOList = commodityVOList;
    }
}
