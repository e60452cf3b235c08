/*
 * Fetches the body indicators of one record over HTTP and hands the BodyIndicatorModel to the view
 * this presenter was built with.
 */
package com.renletix.healthcheckup.module.indicator;

import com.renletix.healthcheckup.bean.BodyIndicatorModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class IndicatorPresenter extends ClmPresenter<IndicatorContract.View> implements IndicatorContract.Presenter{
    public IndicatorPresenter(IndicatorContract.View view) {
        super(view);
    }

    @Override
    public void loadIndicator(String recordId) {
        // The record id replaces the {id} placeholder in the URL template;
        // BodyIndicatorModel.class tells the helper which type onSuccess receives.
        HttpGetUtil.get(UrlManager.BODY_INDICATOR_URL.replace("{id}", recordId), "",
                new ICallBackListener<BodyIndicatorModel>() {
                    @Override
                    public void onSuccess(int code, BodyIndicatorModel bodyDetailBeanModel) {
                        // Results reach the view only while mView is non-null; onFail leaves the
                        // view untouched.
                        if (mView != null) {
                            mView.setDataCallBack(bodyDetailBeanModel);
                        }
                    }

                    @Override
                    public void onFail(int code, String respond) {

                    }
                }, BodyIndicatorModel.class);
    }
}
