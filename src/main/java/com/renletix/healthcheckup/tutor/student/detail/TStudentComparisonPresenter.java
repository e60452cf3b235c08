/*
 * Fetches comparison data for one student from the tutor compare endpoint and hands the result to
 * the attached view. loadCompare shows a loading indicator, posts a JSON body holding only the
 * userId, and then either delivers the parsed StudentCompareModel or hides the indicator and shows
 * the server's error text as a toast.
 */
package com.renletix.healthcheckup.tutor.student.detail;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentCompareModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TStudentComparisonPresenter extends ClmPresenter<TStudentComparisonContract.View> implements TStudentComparisonContract.Presenter {

    public TStudentComparisonPresenter(TStudentComparisonContract.View view) {
        super(view);
    }

    @Override
    public void loadCompare(long userId) {
        // The indicator is hidden again in both the success and the failure callback.
        mView.showLoading(R.string.clm_loading);
        JSONObject json = new JSONObject();
        try {
            json.put("userId", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is typed to StudentCompareModel, and the same class is passed as the last
        // argument for parsing the response.
        HttpPostUtil.post(TutorUrlManager.USER_COMPARE_URL, json.toString(),
                new ICallBackListener<StudentCompareModel>() {

                    @Override
                    public void onSuccess(int httpCode, StudentCompareModel httpBean) {
                        // View updates are skipped when mView is null, so a response that arrives
                        // with no view attached changes nothing.
                        if (mView != null) {
                            mView.setCompareDataBack(httpBean);
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFail(int httpErrorCode, String httpErrorMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            // A null or empty error message gives no toast; the loading indicator
                            // is still hidden.
                            if (!TextUtils.isEmpty(httpErrorMsg)) {
                                ToastUtils.showShort(httpErrorMsg);
                            }
                        }
                    }
                }, StudentCompareModel.class);
    }
}
