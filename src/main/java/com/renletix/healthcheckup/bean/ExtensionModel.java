/*
 * Wraps a list of ExtensionBean entries as res; the list starts empty, so it is null only if a
 * setter passes null.
 */
package com.renletix.healthcheckup.bean;

import java.util.ArrayList;
import java.util.List;

public class ExtensionModel {

    private List<ExtensionBean> res = new ArrayList<>();

    public List<ExtensionBean> getRes() {
        return res;
    }

    public void setRes(List<ExtensionBean> res) {
        this.res = res;
    }
}
