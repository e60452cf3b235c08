/*
 * Loads and deletes visitors over HTTP for the visitor list view. Each call shows a loading dialog
 * first and hides it in both the success and the failure callback. On failure the only step is
 * hiding the dialog.
 */
package com.renletix.healthcheckup.module.visitor;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.VisitorModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class VisitorPresenter extends ClmPresenter<VisitorContract.View> implements VisitorContract.Presenter {

    public VisitorPresenter(VisitorContract.View mView) {
        super(mView);
    }


    @Override
    public void loadVisitorList() {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.VISITOR_LIST_URL, "", new ICallBackListener<VisitorModel>() {
            @Override
            public void onSuccess(int statusCode, VisitorModel responseInfo) {
                // Callbacks arrive later, so the view is checked for null before use.
                if (mView != null) {
                    // The list is handed to the view before the dialog is hidden.
                    mView.onVisitorCallBack(responseInfo);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, VisitorModel.class);
    }

    @Override
    public void delVisitor(final int visitor_id) {
        mView.showLoading(R.string.visitor_del_ing);
        // The {id} placeholder in the delete URL template is replaced by the numeric id, so id 42
        // turns {id} into 42.
        HttpPostUtil.delete(UrlManager.VISITOR_DEL_URL.replace("{id}", "" + visitor_id), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int statusCode, ResponseBean responseInfo) {
                if (mView != null) {
                    mView.hideLoading();
                    // The id goes back as a string, for example "42", which the view uses to build
                    // preference keys.
                    mView.onDelSuccess("" + visitor_id);
                }
            }

            @Override
            public void onFail(int errorCode, String message) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ResponseBean.class);
    }
}
