/*
 * Fetches the shop configuration from the server and re-initialises the in-app mall through HTApp
 * only when the returned client id or shop URL differs from the values HTApp currently holds.
 */
package com.renletix.healthcheckup.util;

import com.renletix.healthcheckup.bean.ShopAppInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;

public class ShopRequestUtil {

    public static void request() {
        HttpGetUtil.get(UrlManager.SHOP_APP_INFO, "", new ICallBackListener<ShopAppInfoModel>() {

            @Override
            public void onSuccess(int code, ShopAppInfoModel model) {
                // Re-initialises the mall when the server's client id or shop URL differs from the
                // one the app holds.
                if (null != model && (!model.getClientId().equals(HTApp.clientId)
                        || !model.getShopUrl().equals(HTApp.shopUrl))) {
                    HTApp.getApplication().initMall(model.getClientId(), model.getShopUrl());
                }
            }

            // Failures are ignored, so the mall keeps its current configuration.
            @Override
            public void onFail(int code, String msg) {
            }
        }, ShopAppInfoModel.class);
    }


}
