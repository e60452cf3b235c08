/*
 * Fetches one page of the student list by posting page, pageSize and showAll as JSON, and passes
 * the result to the view. On success the view gets the model and then hides loading; on failure it
 * only hides loading. It also listens on the RxBus for login-success and student-list-refresh
 * events. When the user is a tutor, either event clears the view and reloads page 1 with the last
 * showAll value. destroy unregisters both events.
 */
package com.renletix.healthcheckup.tutor.student;

import android.util.Log;

import com.renletix.healthcheckup.bean.StudentsUserModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONException;
import org.json.JSONObject;

public class TStudentListPresenter extends ClmPresenter<TStudentListContract.View> implements
        TStudentListContract
                .Presenter {

    private Observable<Boolean> mLoginObservable;
    private Observable<Boolean> mRefreshObservable;
    private boolean showAll;

    public TStudentListPresenter(TStudentListContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void loadStudents(int page, int pageSize, boolean isLoading, boolean showAll) {
        // Kept so that the reloads in initEvent repeat the view's last filter; before any load it
        // is false.
        this.showAll = showAll;
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("pageSize", pageSize);
            object.put("showAll", showAll);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only a load that asks for it shows the dialog, but hideLoading runs on both success and
        // failure.
        if (isLoading) mView.showLoading();
        HttpPostUtil.post(TutorUrlManager.STUDENTS_LIST_URL, object.toString(), new
                ICallBackListener<StudentsUserModel>() {
            @Override
            public void onSuccess(int errorCode, StudentsUserModel data) {
                if (mView != null) {
                    // The rows are set before hideLoading, so they are in place when the refresh
                    // animation ends.
                    mView.setDataCallBack(data);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (mView != null) mView.hideLoading();
            }
        }, StudentsUserModel.class);
    }

    private void initEvent() {
        mLoginObservable = RxBusUtil.getInstance().register("LOGIN_SUCCESS");
        mCompositeDisposable.add(mLoginObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRefresh -> {
                    if (isRefresh) {
                        if (LoginUtil.getIsTutor()) {
                            Log.d("sulk", "重新登录::学员列表");
                            if (mView != null) mView.clear();
                            // Page 1 and size 15 match the fragment's starting values, which clear
                            // has just reset. isLoading is false, so no dialog appears.
                            loadStudents(1, 15, false, showAll);
                            MessageRequest.requestMessage();
                        }
                    }
                }));
        mRefreshObservable = RxBusUtil.getInstance().register("STUDENT_LIST_REFRESH");
        mCompositeDisposable.add(mRefreshObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isRefresh -> {
                    if (isRefresh) {
                        if (LoginUtil.getIsTutor()) {
                            Log.d("sulk", "设置备注::学员列表");
                            if (mView != null) mView.clear();
                            loadStudents(1, 15, false, showAll);
                        }
                    }
                }));
    }


    @Override
    public void destroy() {
        super.destroy();
        // Each key is unregistered with the observable that register returned for it in initEvent.
        RxBusUtil.getInstance().unregister("LOGIN_SUCCESS", mLoginObservable);
        RxBusUtil.getInstance().unregister("STUDENT_LIST_REFRESH", mRefreshObservable);
    }
}
