/*
 * Loads extension item data and share data for the view. Each load is one HTTP call whose callback
 * hides the loading dialog and hands the parsed model back to the view. loadGoods issues a GET and
 * passes an ExtensionModel to setDataCallBack. loadShareUrl posts the item id and passes an
 * ExtensionShareModel, with the caller's title and picture, to setShareCallBack. Both callbacks
 * check mView for null before using it.
 */
package com.renletix.healthcheckup.tutor.extension;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ExtensionModel;
import com.renletix.healthcheckup.bean.ExtensionShareModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TExtensionPresenter extends ClmPresenter<TExtensionContract.View> implements TExtensionContract.Presenter {

    public TExtensionPresenter(TExtensionContract.View view) {
        super(view);
    }

    @Override
    public void loadGoods(int startPage, int pageSize, boolean isRefresh) {
        // Only a refresh shows the loading dialog, but hideLoading still runs on either reply.
        if (isRefresh) {
            mView.showLoading(R.string.clm_loading);
        }
        // The GET carries an empty parameter string, and the reply is parsed into the class passed
        // as the last argument.
        HttpGetUtil.get(TutorUrlManager.EXTENSION_ITEMS,"",
                new ICallBackListener<ExtensionModel>() {
                    @Override
                    public void onSuccess(int code, ExtensionModel extensionModel) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setDataCallBack(extensionModel);
                        }
                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                            // Here the failure message is toasted only while mView is non-null,
                            // unlike in loadShareUrl.
                            ToastUtils.showShort(message);
                        }
                    }
                },
                ExtensionModel.class
        );
    }

    @Override
    public void loadShareUrl(long itemId, final String title, final String pic) {
        mView.showLoading(R.string.clm_loading);
        // The request body is a JSON object with one field; for example, item 15 gives
        // {"itemId":15}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("itemId", itemId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(TutorUrlManager.EXTENSION_SHARE_ITEM, jsonObject.toString(),
                new ICallBackListener<ExtensionShareModel>() {
                    @Override
                    public void onSuccess(int code, ExtensionShareModel data) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.setShareCallBack(data, title, pic);
                        }

                    }

                    @Override
                    public void onFail(int errorCode, String message) {
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // This sits outside the null check, so the failure message is toasted even
                        // when mView is null.
                        ToastUtils.showShort(message);
                    }
                }, ExtensionShareModel.class);
    }
}
