/*
 * Turns the detail fragment's load and delete requests into HTTP calls on the plan detail URL.
 * Each request shows the loading dialog first. Its callback then reports to the view and hides the
 * dialog again. A failed request only hides the dialog.
 */
package com.renletix.healthcheckup.module.home.plan.detail;

import com.renletix.healthcheckup.bean.PlanDetailModel;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

public class PlanDetailPresenter extends ClmPresenter<PlanDetailContract.View> implements PlanDetailContract.Presenter {

    /**
     * super keeps the view as mView; the fragment must receive this presenter before its initView
     * calls loadPlanDetail.
     */
    public PlanDetailPresenter(PlanDetailContract.View view) {
        super(view);
    }

    @Override
    public void loadPlanDetail(String id) {
        mView.showLoading();
        // The id is substituted for the {id} placeholder; for example, id "42" gives the URL with
        // "{id}" replaced by "42".
        HttpGetUtil.get(UrlManager.PLAN_DETAIL_URL.replace("{id}", id), "", new ICallBackListener<PlanDetailModel>() {
            @Override
            public void onSuccess(int code, PlanDetailModel data) {
                // The callback can arrive after the view has been cleared, so it is skipped when
                // mView is null.
                if (mView != null) {
                    // Data is handed over before the dialog is hidden, so the widgets are filled
                    // while loading is still shown.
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
        }, PlanDetailModel.class);
    }

    @Override
    public void delPlan(String id) {
        mView.showLoading();
        // Deletion sends a delete request to the same detail URL used for loading, with the id
        // substituted in the same way.
        HttpPostUtil.delete(UrlManager.PLAN_DETAIL_URL.replace("{id}", id), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean data) {
                if (mView != null) {
                    // delSuccess finishes the activity first; hideLoading still runs afterwards to
                    // dismiss the dialog.
                    mView.delSuccess();
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed delete hides the dialog but shows nothing, so the user stays on the
                // screen.
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }, ResponseBean.class);
    }
}
