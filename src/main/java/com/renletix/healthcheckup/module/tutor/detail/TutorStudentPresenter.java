/*
 * Sends one paged student-list request for a tutor and routes the answer to the view. loadStudents
 * optionally shows the loading dialog, builds a JSON body with tutorId, page and pageSize, and
 * posts it to the tutor user history URL, parsing the reply into a TutorDetailModel. On success
 * the model goes to the view before hideLoading; on failure the view's loading ends and the server
 * message is shown as a long toast.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TutorStudentPresenter extends ClmPresenter<TutorStudentContract.View> implements TutorStudentContract.Presenter {
    public TutorStudentPresenter(TutorStudentContract.View view) {
        super(view);
    }

    @Override
    public void loadStudents(long tutorId, int page, int pageSize, boolean showLoading) {
        if (showLoading) mView.showLoading(R.string.clm_loading);
        JSONObject object = new JSONObject();
        // JSONObject.put declares a checked JSONException; if one is thrown it is printed and the
        // request is still sent with whatever fields were added.
        try {
            object.put("tutorId", tutorId);
            object.put("page", page);
            object.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.TUTOR_USER_HISTORY, object.toString(),
                new ICallBackListener<TutorDetailModel>() {
                    @Override
                    public void onSuccess(int code, TutorDetailModel bean) {
                        // Callbacks are dropped when the presenter holds no view.
                        if (mView == null) return;
                        // The data is delivered before hideLoading, so the refresh animations end
                        // after the list has been updated.
                        mView.setTutorProfileBallBack(bean);
                        mView.hideLoading();
                    }

                    @Override
                    public void onFail(int code, String message) {
                        if (mView == null) return;
                        mView.hideLoading();
                        ToastUtils.showLong(message);
                    }
                },
                TutorDetailModel.class);
    }
}
