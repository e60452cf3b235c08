/*
 * Loads one student's plan over HTTP for the view. loadPlan shows the loading dialog and sends a
 * GET request. Either outcome hides the dialog, and only success passes the parsed model to
 * setDataCallBack.
 */
package com.renletix.healthcheckup.tutor.student.reduce;

import com.renletix.healthcheckup.bean.StudentPlanModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class TReducePresenter extends ClmPresenter<TReduceContract.View> implements TReduceContract.Presenter {

    public TReducePresenter(TReduceContract.View view) {
        super(view);
    }

    @Override
    public void loadPlan(long userId) {
        mView.showLoading();
        // The user id replaces the "{userId}" placeholder of the URL template, so id 42 puts the
        // text 42 where the placeholder stood.
        HttpGetUtil.get(TutorUrlManager.STUDENT_PLAN.replace("{userId}", "" + userId), "", new ICallBackListener<StudentPlanModel>() {
            @Override
            public void onSuccess(int code, StudentPlanModel object) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setDataCallBack(object);
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Failure only hides the dialog, so the fragment keeps the empty panel it showed
                // at start.
                if (mView != null) {
                    mView.hideLoading();

                }
            }
        }, StudentPlanModel.class);
    }
}
