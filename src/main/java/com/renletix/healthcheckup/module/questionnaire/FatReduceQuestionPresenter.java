/*
 * Loads the fat-reduction questionnaire and submits its answers through the same URL, using GET to
 * load and POST to submit. Both calls show the view's loading dialog with the common loading
 * string and hide it on either outcome. Success is handed to the view, and a failure with a
 * non-empty message is shown as a toast. Callbacks check mView before use.
 */
package com.renletix.healthcheckup.module.questionnaire;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.QuestionnaireModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class FatReduceQuestionPresenter extends ClmPresenter<FatReduceQuestionContract.View> implements FatReduceQuestionContract.Presenter {
    public FatReduceQuestionPresenter(FatReduceQuestionContract.View view) {
        super(view);
    }

    @Override
    public void questionnaireReduceFat() {
        mView.showLoading(R.string.clm_loading);
        HttpGetUtil.get(UrlManager.QUESTIONNAIRE_REDUCE_URL, "", new ICallBackListener<QuestionnaireModel>() {
            @Override
            public void onSuccess(int code, QuestionnaireModel obj) {
                if(mView !=null){
                    // The model is delivered before loading hides. A null model still reaches
                    // callBack, which ignores it.
                    mView.callBack(obj);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String error) {
                if(mView !=null){
                    mView.hideLoading();
                }
                if(!TextUtils.isEmpty(error)){
                    ToastUtils.showShort(error);
                }

            }
        }, QuestionnaireModel.class);
    }

    @Override
    public void uploadAnswers(String jsonData) {
        mView.showLoading(R.string.clm_loading);
        // The body is the JSON string that QuestionManager built from all pages. The ResponseBean
        // content is not inspected; success only signals the view.
        HttpPostUtil.post(UrlManager.QUESTIONNAIRE_REDUCE_URL, jsonData, new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int i, ResponseBean responseBean) {
                if(mView != null){
                    mView.hideLoading();
                    mView.uploadSuccess();
                }
            }

            @Override
            public void onFail(int i, String s) {
                if(mView != null){
                    mView.hideLoading();
                }
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showShort(s);
                }
            }
        }, ResponseBean.class);
    }
}
