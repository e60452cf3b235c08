/*
 * Fetches the questionnaire result with an HTTP GET and passes the parsed
 * QuestionnaireResultModel, or the failure code and message, straight on to the caller's listener.
 */
package com.renletix.healthcheckup.module.questionnaire.utils;

import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;

public class QuestionUtil {
    /**
     * The listener may be null: each callback checks it, so the request still runs but its result
     * is dropped.
     */
    public static void requestQuestion(final ICallBackListener<QuestionnaireResultModel> listener) {
        HttpGetUtil.get(UrlManager.QUESTIONNAIRE_RESULT_URL, "", new ICallBackListener<QuestionnaireResultModel>() {
            @Override
            public void onSuccess(int code, QuestionnaireResultModel bean) {
                if (listener != null) {
                    listener.onSuccess(code, bean);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (listener != null) {
                    listener.onFail(code, msg);
                }
            }
        }, QuestionnaireResultModel.class);
    }
}
