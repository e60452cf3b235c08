/*
 * Drives the paged medical report list. loadReport posts a JSON body with page and pageSize to the
 * report list endpoint and hands the parsed MedicalReportModel to the view. A bus subscription on
 * "REFRESH_MEDICAL_REPORT" makes the view reload whenever true is posted, and the detail screen
 * posts true after a successful delete, which is how the list refreshes after a report is removed.
 * The subscription is set up in the constructor and released in destroy, so destroy must run once
 * the screen is gone.
 */
package com.renletix.healthcheckup.module.home.medical;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.RxBusUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

public class MedicalReportPresenter extends ClmPresenter<MedicalReportContract.View> implements MedicalReportContract.Presenter {

    /**
     * Kept so destroy can unregister the same observable that initEvent registered.
     */
    private Observable<Boolean> mRefreshObservable;

    public MedicalReportPresenter(MedicalReportContract.View view) {
        super(view);
        initEvent();
    }

    @Override
    public void loadReport(int page, int pageSize, boolean isShowLoading) {
        // The loading dialog is optional, but hideLoading is still called on both outcomes.
        if (isShowLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
        } catch (Exception e){
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.MEDICAL_EXAMINATION_REPORT_LIST, jsonObject.toString(), new ICallBackListener<MedicalReportModel>() {

            @Override
            public void onSuccess(int type, MedicalReportModel bean) {
                if (mView != null) {
                    mView.hideLoading();
                    mView.setCallBack(bean);
                }
            }

            @Override
            public void onFail(int type, String errorMsg) {
                if (mView != null) {
                    mView.hideLoading();
                }

                // The toast does not go through mView, so it is shown even after the view has been
                // released.
                if (!TextUtils.isEmpty(errorMsg)){
                    ToastUtils.showShort(errorMsg);
                }
            }
        }, MedicalReportModel.class);
    }

    private void initEvent() {
        mRefreshObservable = RxBusUtil.getInstance().register("REFRESH_MEDICAL_REPORT");
        // Values are moved to the main thread before the view is touched; a false value is
        // ignored.
        mCompositeDisposable.add(mRefreshObservable.observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
            if (b) {
                mView.reLoad();
            }
        }));
    }

    @Override
    public void destroy() {
        super.destroy();
        RxBusUtil.getInstance().unregister("REFRESH_MEDICAL_REPORT", mRefreshObservable);
    }
}
