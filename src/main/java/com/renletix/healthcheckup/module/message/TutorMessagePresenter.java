/*
 * Fetches reminder pages and marks reminders read for the message view. getMessageList posts page
 * and pageSize as a JSON body to the reminder URL and hands the parsed TutorMessageModel to the
 * view's callBack after hiding the loading indicators; a failure only hides them and toasts the
 * server message.
 */
package com.renletix.healthcheckup.module.message;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.TutorMessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

public class TutorMessagePresenter extends ClmPresenter<TutorMessageContract.View> implements TutorMessageContract.Presenter {

    public TutorMessagePresenter(TutorMessageContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getMessageList(boolean isShow,int page,int pageSize) {
        if (isShow){
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject object = new JSONObject();
        try {
            object.put("page",page);
            object.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.REMINDER_URL,object.toString(), new ICallBackListener<TutorMessageModel>() {
            @Override
            public void onSuccess(int code, TutorMessageModel model) {
                // Results reach the view only while mView is set, so a response that arrives with
                // no view is dropped.
                if (mView != null) {
                    mView.hideLoading();
                    mView.callBack(model);
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (mView != null) {
                    mView.hideLoading();
                    ToastUtils.showShort(message);
                }
            }
        }, TutorMessageModel.class);
    }

    @Override
    public void updateReminder(long remindId) {
        // The reminder id replaces the {id} placeholder in the URL and the request goes out with
        // an empty body; its outcome is ignored, since the fragment has already marked the row
        // read.
        HttpGetUtil.get(UrlManager.REMINDER_UPDATE_URL.replace("{id}", remindId + ""), "", new ICallBackListener<ResponseBean>() {
            @Override
            public void onSuccess(int code, ResponseBean responseBean) {

            }

            @Override
            public void onFail(int code, String message) {

            }
        }, ResponseBean.class);
    }
}
