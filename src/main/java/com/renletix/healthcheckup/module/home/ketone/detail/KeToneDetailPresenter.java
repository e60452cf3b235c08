/*
 * Runs the ketone-detail network calls for its view. Each call shows a loading dialog and requests
 * the record URL with the id substituted. When the call completes, it hides the dialog and passes
 * the result back. Callbacks touch the view only while mView is non-null, but failure messages are
 * toasted either way.
 */
package com.renletix.healthcheckup.module.home.ketone.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneDetailModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class KeToneDetailPresenter extends ClmPresenter<KeToneDetailContract.View> implements KeToneDetailContract.Presenter{
    public KeToneDetailPresenter(KeToneDetailContract.View baseView) {
        super(baseView);
    }

    @Override
    public void delete(long id) {
        mView.showLoading(R.string.visitor_del_ing);
        // The {id} placeholder takes the decimal id, so for id 42 the text 42 replaces {id}. The
        // view learns the outcome through deleteSuccess, true or false.
        HttpPostUtil.delete(UrlManager.URINARY_KETONE_DELETE.replace("{id}",id+""), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {
                if(mView != null){
                    mView.hideLoading();
                    mView.deleteSuccess(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if(mView != null){
                    mView.hideLoading();
                    mView.deleteSuccess(false);
                }
                // A null or empty message produces no toast.
                if(!TextUtils.isEmpty(msg))
                    ToastUtils.showShort(msg);
            }
        },ResponseBean.class);
    }

    @Override
    public void loadDetail(long id) {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.URINARY_KETONE_DETAIL.replace("{id}",id+""), "", new ICallBackListener<KeToneDetailModel>() {
            @Override
            public void onSuccess(int code, KeToneDetailModel keToneDetailModel) {
                if(mView != null){
                    mView.hideLoading();
                    mView.setCallBack(keToneDetailModel);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed load leaves the view's fields as they were; only the dialog is hidden.
                if(mView != null){
                    mView.hideLoading();
                }
                if(!TextUtils.isEmpty(msg))
                    ToastUtils.showShort(msg);
            }
        },KeToneDetailModel.class);
    }
}
