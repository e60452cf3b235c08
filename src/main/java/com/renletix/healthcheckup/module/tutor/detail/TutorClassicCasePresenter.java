/*
 * Fetches one page of a tutor's classic cases. It can first show the loading dialog, then posts
 * page, pageSize and tutorId as a JSON body to the case-list URL. On success it passes the parsed
 * RecommendCaseListModel to the view; on failure it shows the message as a short toast. Both paths
 * end with hideLoading.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

/**
 * 导师-经典案例
 */
public class TutorClassicCasePresenter extends ClmPresenter<TutorClassicCaseContract.View> implements TutorClassicCaseContract.Presenter {

    public TutorClassicCasePresenter(TutorClassicCaseContract.View tView) {
        super(tView);
    }

    /**
     * 获取经典案例列表
     */
    @Override
    public void getRecommendCaseList(int page, int pageSize, long tutorId, boolean isShowLoading) {
        if (isShowLoading){
            mView.showLoading(R.string.clm_loading);
        }

        JSONObject jsonObject = new JSONObject();
        // put declares JSONException, so the catch is needed, but int and long values like these
        // do not make it throw.
        try {
            jsonObject.put("page", page);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("tutorId", tutorId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.GET_TUTOR_CASE_LIST_URL, jsonObject.toString(), new ICallBackListener<RecommendCaseListModel>() {
            @Override
            public void onSuccess(int code, RecommendCaseListModel model) {
                // Both callbacks check mView first, so when it is null the reply does nothing.
                if (mView != null) {
                    // The list is updated before hideLoading, so the refresh animations end after
                    // the new rows are in place.
                    mView.setRecommendCaseList(model);
                    mView.hideLoading();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (mView != null) {
                    mView.hideLoading();
                    ToastUtils.showShort(msg);
                }
            }


        }, RecommendCaseListModel.class);
    }
}
