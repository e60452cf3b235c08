/*
 * Singleton that sends two GET requests through HttpGetUtil and relays each typed result or
 * failure to the caller's listener. One call asks whether info may be submitted. The other puts a
 * user id into its URL template and asks whether a scheme may be made.
 */
package com.renletix.healthcheckup.module.request;

import com.renletix.healthcheckup.bean.AllowMakeSchemeModel;
import com.renletix.healthcheckup.bean.AllowSubmitInfoModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;

public class FatReductionRequest {

    /**
     * Created on the first getInstance call and reused after that; the check-then-create in
     * getInstance has no locking.
     */
    private static FatReductionRequest instance;

    public static FatReductionRequest getInstance() {
        if (instance == null) {
            instance = new FatReductionRequest();
        }
        return instance;
    }

    /**
     * Sends a GET to the fixed URL with an empty second argument and parses the reply as
     * AllowSubmitInfoModel. The inner callback forwards code and model or code and error
     * unchanged. A null listener means the result is dropped.
     */
    public void allowSubmitInfo(ICallBackListener listener) {
        String url = UrlManager.GET_ALLOW_SUBMIT_INFO;
        HttpGetUtil.get(url, "", new ICallBackListener<AllowSubmitInfoModel>() {
            @Override
            public void onSuccess(int code, AllowSubmitInfoModel model) {
                if (listener != null) {
                    listener.onSuccess(code, model);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (listener != null) {
                    listener.onFail(code, error);
                }
            }
        }, AllowSubmitInfoModel.class);
    }

    public void allowMakeScheme(ICallBackListener listener, String userid) {
        String url = UrlManager.GET_ALLOW_MAKE_SCHEME;
        // Fills the "{userId}" placeholder in the URL template. A null userid makes String.replace
        // throw NullPointerException before any request is sent.
        url = url.replace("{userId}", userid);
        HttpGetUtil.get(url, "", new ICallBackListener<AllowMakeSchemeModel>() {
            @Override
            public void onSuccess(int code, AllowMakeSchemeModel model) {
                if (listener != null) {
                    listener.onSuccess(code, model);
                }
            }

            @Override
            public void onFail(int code, String error) {
                if (listener != null) {
                    listener.onFail(code, error);
                }
            }
        }, AllowMakeSchemeModel.class);
    }

}
