/*
 * Loads one student's questionnaire results: it shows the loading dialog, puts the user id into
 * the results URL, issues a GET and passes the parsed QuestionnaireResultModel to the view's
 * callBack. Both outcomes hide the dialog when the view is present.
 */
package com.renletix.healthcheckup.tutor.student.questionnaire;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.QuestionnaireResultModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TQuestionResultPresenter extends ClmPresenter<TQuestionResultContract.View> implements TQuestionResultContract.Presenter{

    public TQuestionResultPresenter(TQuestionResultContract.View view) {
        super(view);
    }

    @Override
    public void loadQuestionnaireResult(long userId) {
        mView.showLoading(R.string.clm_loading);
        // For userId 42 the {userId} placeholder becomes 42, and the activity's default of -1
        // becomes -1.
        String url = TutorUrlManager.QUESTIONNAIRE_RESULT_URL.replace("{userId}", "" + userId);
        HttpGetUtil.get(url, "", new ICallBackListener<QuestionnaireResultModel>() {
            @Override
            public void onSuccess(int code, QuestionnaireResultModel questionnaireResultModel) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.callBack(questionnaireResultModel);
                }
            }

            @Override
            public void onFail(int code, String errorMsg) {
                if (mView != null) {
                    mView.hideLoading();
                }

                // The toast runs even when mView is null, but only for a non-empty message, since
                // TextUtils.isEmpty also treats null as empty.
                if(!TextUtils.isEmpty(errorMsg)) {
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, QuestionnaireResultModel.class);
    }
}
