/*
 * Loads one page of recommended tutors. getFocusList optionally shows a loading dialog, posts the
 * page number and size as a JSON body, and hands the parsed model back to the view. On success the
 * view receives the data before hideLoading runs; on failure hideLoading runs before the error
 * message is shown.
 */
package com.renletix.healthcheckup.module.tutor.recommend;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorRecommendModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TutorRecommendPresenter extends ClmPresenter<TutorRecommendContract.View> implements TutorRecommendContract.Presenter{

    public TutorRecommendPresenter(TutorRecommendContract.View view){
        super(view);
    }

    @Override
    public void getFocusList(int page, int pageSize, boolean needLoading) {
        if(needLoading){
            mView.showLoading(R.string.clm_loading);
        }
        // The body takes the form {"page":2,"pageSize":10}. The catch only prints the stack trace,
        // so the request is still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            jsonObject.put("pageSize",pageSize);
        }catch (Exception e){
            e.printStackTrace();
        }

         HttpPostUtil.post(UrlManager.TUTOR_RECOMMEND_LIST_URL, jsonObject.toString(), new ICallBackListener<TutorRecommendModel>() {
            @Override
            public void onSuccess(int code, TutorRecommendModel result) {
                // mView is checked because the callback arrives later and the view may be null by
                // then.
                if(mView != null) {
                    mView.setFocusListCallBack(result);
                    mView.hideLoading();
                }

            }

            @Override
            public void onFail(int code, String error) {
                if(mView != null) {
                    mView.hideLoading();
                    mView.showFail(error);
                }
            }
        }, TutorRecommendModel.class);
    }
}
