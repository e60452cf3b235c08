/*
 * Fetches the questionnaire results for the result screen and passes them to its view, showing a
 * loading dialog while the request runs.
 */
package com.renletix.healthcheckup.module.questionnaire.result;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

/**
 * Function 问卷调查结果-presenter
 */
public class QuestionResultPresenter extends ClmPresenter<QuestionResultContract.View> implements QuestionResultContract.Presenter {


    public QuestionResultPresenter(QuestionResultContract.View view) {
        super(view);
    }

    @Override
    public void loadQuestionnaireResult() {
        mView.showLoading(R.string.clm_loading);
        // Sent with an empty parameter string, and the response is parsed into a
        // QuestionnaireResultModel.
        HttpGetUtil.get(UrlManager.QUESTIONNAIRE_RESULT_URL, "", new ICallBackListener<QuestionnaireResultModel>() {
            @Override
            public void onSuccess(int code, QuestionnaireResultModel questionnaireResultModel) {
                // Nothing reaches the view when mView is null, so a reply that arrives after the
                // view is gone only drops its result.
                if (null != mView) {
                    mView.hideLoading();
                    mView.callBack(questionnaireResultModel);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != mView) {
                    mView.hideLoading();
                }
                // The toast does not depend on mView, so a failure message still shows after the
                // view is gone, while an empty message shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showShort(message);
                }
            }
        }, QuestionnaireResultModel.class);
    }
}
