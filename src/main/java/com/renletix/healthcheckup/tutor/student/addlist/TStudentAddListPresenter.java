/*
 * Loads one page of students. loadStudents packs page and pageSize into a JSON body, optionally
 * shows the view's loading dialog, and posts the body to the new-students list address, parsing
 * the reply as a StudentsUserModel. On success the page goes to the view before loading is hidden.
 * On failure loading is only hidden, so the view's list and page counter stay as they were.
 */
package com.renletix.healthcheckup.tutor.student.addlist;

import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class TStudentAddListPresenter extends ClmPresenter<TStudentAddListContract.View> implements TStudentAddListContract.Presenter{

    public TStudentAddListPresenter(TStudentAddListContract.View view) {
        super(view);
    }

    @Override
    public void loadStudents(int page, int pageSize, boolean showLoading) {
        JSONObject json = new JSONObject();
        try {
            json.put("page",page);
            json.put("pageSize",pageSize);

        } catch (JSONException e) {
            // If putting a field fails, the error is printed and the request is still sent with
            // whatever the object holds.
            e.printStackTrace();
        }
        if(showLoading){
            mView.showLoading();
        }
        HttpPostUtil.post(TutorUrlManager.STUDENTS_NEW_LIST_URL, json.toString(), new ICallBackListener<StudentsUserModel>() {

            @Override
            public void onSuccess(int code, StudentsUserModel data) {
                // The null check skips updating when no view is attached at the time the reply
                // arrives.
                if (mView != null) {
                    mView.setDataCallBack(data);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, StudentsUserModel.class);
    }

}
