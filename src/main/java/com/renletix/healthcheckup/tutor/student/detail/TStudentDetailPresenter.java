/*
 * Presenter for the student detail screen: it fetches a page of history records and updates a
 * student's remark over HTTP, reporting back to TStudentDetailContract.View. Each method shows a
 * loading dialog, builds a JSON body, sends it through HttpPostUtil, and in the callback checks
 * mView before hiding loading and passing on the result. When the history load fails, the callback
 * only hides loading. When the remark update fails, it also toasts the server's message.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TStudentDetailPresenter extends ClmPresenter<TStudentDetailContract.View> implements TStudentDetailContract.Presenter {

    /**
     * 构造函数
     *
     * @param view 构造 View
     */
    public TStudentDetailPresenter(TStudentDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadHistoryRecord(long userId, int page, int pageSize) {
        // mView is used here without a null check, so a view must be attached when this is called.
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
        // The catch only logs, so the request is still sent with whatever keys were added before
        // any failure.
        try {
            jsonObject.put("userId", userId);
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(TutorUrlManager.STUDENTS_HISTORY_RECORD_URL, jsonObject.toString(), new ICallBackListener<StudentRecordModel>() {
            @Override
            public void onSuccess(int code, StudentRecordModel result) {
                // The null check skips all UI work if no view is attached when the response
                // arrives.
                if (mView != null) {
                    mView.hideLoading();
                    mView.setHistoryRecordBack(result);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, StudentRecordModel.class);
    }

    @Override
    public void updateRemark(long userId, String remark) {
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("remark", remark);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The remark goes out as a PUT. The parsed ResponseBean is never read; success only tells
        // the view to react.
        HttpPostUtil.put(TutorUrlManager.UPDATE_REMARK_URL, jsonObject.toString(), new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean result) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.updateRemarkSuccess();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    // The toast shows the server's failure text directly to the user.
                    ToastUtils.showShort(msg);
                }
            }
        }, ResponseBean.class);
    }

}
