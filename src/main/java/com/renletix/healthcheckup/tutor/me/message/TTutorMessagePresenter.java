/*
 * Loads the paged reminder message list for the view and marks a single reminder as updated.
 * getMessageList sends page and pageSize as a JSON body by POST and hands the parsed
 * TTutorMessageModel to mView.callBack, while a failure hides the loading state and shows the
 * server message as a toast. updateReminder puts the id into the update URL, sends a GET, and on
 * success starts a new MessageRequest.requestMessage call. The callbacks that touch the view check
 * mView for null because a response may arrive after the view is gone.
 */
package com.renletix.healthcheckup.tutor.me.message;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.TTutorMessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.module.message.MessageRequest;
import com.renletix.healthcheckup.mvp.ClmPresenter;

import org.json.JSONObject;

/**
 * 消息列表的Presenter
 */
public class TTutorMessagePresenter extends ClmPresenter<TTutorMessageContract.View>
        implements TTutorMessageContract.Presenter {

    public TTutorMessagePresenter(TTutorMessageContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList(boolean showLoading, int page, int pageSize) {
        if (showLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        // If put throws, the error is only printed and the request still goes out with whatever
        // fields were already added.
        JSONObject object = new JSONObject();
        try {
            object.put("page", page);
            object.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(TutorUrlManager.REMINDER_URL, object.toString(),
                new ICallBackListener<TTutorMessageModel>() {
                    @Override
                    public void onSuccess(int errCode, final TTutorMessageModel data) {
                        // hideLoading runs even when showLoading was false, so the view has to
                        // accept a hide without a matching show.
                        if (mView != null) {
                            mView.hideLoading();
                            mView.callBack(data);
                        }
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            ToastUtils.showShort(errMsg);
                        }
                    }
                }, TTutorMessageModel.class);
    }

    @Override
    public void updateReminder(final long id) {
        // The "{id}" placeholder is replaced with the decimal id, so id 42 puts 42 where {id}
        // stood; the query string passed is empty.
        HttpGetUtil.get(TutorUrlManager.REMINDER_UPDATE_URL.replace("{id}", id + ""), "",
                new ICallBackListener<ResponseBean>() {
                    @Override
                    public void onSuccess(int errCode, final ResponseBean data) {
                        // The response body is not read; success only starts a new message
                        // request.
                        MessageRequest.requestMessage();
                    }

                    @Override
                    public void onFail(int errCode, String errMsg) {
                    }
                }, ResponseBean.class);
    }
}
