/*
 * Sends a share request for one news feed item and reports the outcome to the view. The id is put
 * into the URL template, and a successful reply goes to the view as a ShareModel. A failure
 * reaches the view without its code or message.
 */
package com.renletix.healthcheckup.module.dynamic;

import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.dynamic.bean.ShareModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class DynamicSuccessPresenter extends ClmPresenter<DynamicSuccessContract.View> implements DynamicSuccessContract.Presenter {

    public DynamicSuccessPresenter(DynamicSuccessContract.View view) {
        super(view);
    }


    @Override
    public void doNewsFeedShare(long id) {
        // Every "{id}" in the template is replaced, so an id of 42 yields a URL containing "42".
        // Each call makes a new request and keeps no state between calls.
        HttpGetUtil.get(UrlManager.NEWS_FEED_SHARE_URL.replace("{id}", id + ""), "", new ICallBackListener<ShareModel>() {
            @Override
            public void onSuccess(int code, ShareModel data) {
                mView.shareSuccess(data);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.shareFailed();
            }
        }, ShareModel.class);
    }
}
