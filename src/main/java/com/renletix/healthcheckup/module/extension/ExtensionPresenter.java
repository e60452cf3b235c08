/*
 * Fetches the promotion goods list with a GET and a single item's share link with a POST, showing
 * the view's loading dialog around each and passing results to the view callbacks. Each callback
 * checks mView for null before touching it. Every finished request calls hideLoading, which also
 * stops the fragment's refresh animations.
 */
package com.renletix.healthcheckup.module.extension;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ExtensionModel;
import com.renletix.healthcheckup.bean.ExtensionShareModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class ExtensionPresenter extends ClmPresenter<ExtensionContract.View> implements ExtensionContract.Presenter {


    public ExtensionPresenter(ExtensionContract.View mView) {
        super(mView);
    }

    @Override
    public void loadGoods(int pageIndex, int pageSize,boolean showLoading) {
        // Pull-to-refresh passes false so only the initial load shows the dialog.
        if(showLoading){
            mView.showLoading(R.string.clm_loading);
        }
        HttpGetUtil.get(UrlManager.EXTENSION_ITEMS, "", new ICallBackListener<ExtensionModel>() {
            @Override
            public void onSuccess(int code, ExtensionModel extensionModel) {
                if (mView == null) return;
                // hideLoading runs before the model is handled, so the refresh animation ends even
                // when the model is null.
                mView.hideLoading();
                mView.setDataCallBack(extensionModel);
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView == null) return;
                mView.hideLoading();
                // On failure the server message is toasted and the list is left unchanged.
                ToastUtils.showShort(msg);
            }
        },ExtensionModel.class);
    }

    @Override
    public void loadShareUrl(long itemId,String shareContent,String imgUrl) {
        mView.showLoading(R.string.clm_loading);
        // The request body is a JSON object holding only the item id, such as {"itemId":42}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("itemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.EXTENSION_SHARE_ITEM, obj.toString(), new ICallBackListener<ExtensionShareModel>() {
            @Override
            public void onSuccess(int code, ExtensionShareModel extensionShareModel) {
                if(mView == null)return;
                mView.hideLoading();
                // The server supplies only the link; the title and image URL are passed through
                // from the tapped item.
                mView.setShareCallBack(extensionShareModel,shareContent,imgUrl);
            }

            @Override
            public void onFail(int code, String msg) {
                // Unlike onSuccess, a failure still shows the toast after the view is gone.
                if(mView != null){
                    mView.hideLoading();
                }
                ToastUtils.showShort(msg);
            }
        },ExtensionShareModel.class);
    }
}
