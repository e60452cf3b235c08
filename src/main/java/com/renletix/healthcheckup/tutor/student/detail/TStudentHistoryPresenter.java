/*
 * Loads one page of a student's history records for TStudentHistoryContract.View. It shows
 * loading, posts userId, page and pageSize as JSON to the history-record URL, and on success hides
 * loading before passing on the parsed model. The view expects that order, because hideLoading
 * ends the refresh animations before the list is updated.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentRecordModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TStudentHistoryPresenter extends ClmPresenter<TStudentHistoryContract.View> implements TStudentHistoryContract.Presenter {

    /**
     * 构造函数
     *
     * @param view 构造 View
     */
    public TStudentHistoryPresenter(TStudentHistoryContract.View view) {
        super(view);
    }

    @Override
    public void loadHistoryRecord(long userId, int page, int pageSize) {
        // mView is used without a null check, so a view must be attached when this is called.
        mView.showLoading(R.string.clm_loading);
        JSONObject jsonObject = new JSONObject();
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
                if (mView != null) {
                    mView.hideLoading();
                    mView.setHistoryRecordBack(result);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the view gets no data, so its page counter stays the same and the
                // next load-more asks for the same page again.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, StudentRecordModel.class);
    }

}
