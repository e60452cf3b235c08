/*
 * Carries out the knowledge square's network calls for its view. getSquareTag shows a loading
 * dialog, fetches the subscribed and unsubscribed tag lists, hands them to the view and hides the
 * dialog, or hides it and shows the error text. subscribeTag posts the chosen tag ids and ignores
 * the result.
 */
package com.renletix.healthcheckup.module.knowledge;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.knowledge.bean.SquareTagModel;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import java.util.List;

public class KnowledgeSquarePresenter extends ClmPresenter<KnowledgeSquareContract.View> implements KnowledgeSquareContract.Presenter {

    public KnowledgeSquarePresenter(KnowledgeSquareContract.View view) {
        super(view);
    }

    @Override
    public void getSquareTag() {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.GET_SQUARE_TAG_URL, "",
                new ICallBackListener<SquareTagModel>() {
                    @Override
                    public void onSuccess(int total, SquareTagModel data) {
                        // The view is skipped when mView is null, so a reply that arrives after
                        // that point changes nothing.
                        if (null != mView) {
                            // The data is delivered before the loading dialog is hidden, so the
                            // tabs are rebuilt while it is still showing.
                            mView.setSquareTagCallBack(data);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (null != mView) {
                            mView.hideLoading();
                            ToastUtils.showShort(msg);
                        }
                    }
                }, SquareTagModel.class);
    }

    @Override
    public void subscribeTag(List<Long> tagId) {
        // Builds the body by hand from List.toString, which yields a JSON array of numbers: ids 3
        // and 12 give {"subscribeKnowledgeTagIdList":[3, 12]}, and an empty list gives [].
        String json="{\"subscribeKnowledgeTagIdList\":"
                +tagId.toString()+"}";
        HttpPostUtil.post(UrlManager.SUBSCRIBE_TAG_URL, json,new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {
            }

            @Override
            public void onFail(int code, String msg) {
            }
        }, ResponseBean.class);
    }
}
