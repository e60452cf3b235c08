package com.renletix.healthcheckup.module.message;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.mvp.ClmPresenter;
import com.renletix.healthcheckup.util.VersionUtil;

import org.json.JSONObject;

public class AppMessagePresenter extends ClmPresenter<AppMessageContract.View>
        implements AppMessageContract.Presenter {


    public AppMessagePresenter(AppMessageContract.View view) {
        super(view);
    }

    @Override
    public void getMessageList(boolean needShowLoading, int page, int pageSize) {
        if (needShowLoading) {
            mView.showLoading(R.string.clm_loading);
        }
        JSONObject obj = new JSONObject();
        try {
            obj.put("versionCode", VersionUtil.getVersionCode(mView.getContext()));
            obj.put("appType", "ANDROID");
            obj.put("page", page);
            obj.put("pageSize", pageSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        HttpPostUtil.post(UrlManager.MESSAGE_LIST_URL, obj.toString(),
                new ICallBackListener<MessageModel>() {
                    @Override
                    public void onSuccess(int status, MessageModel messageModel) {
                        if (mView != null) {
                            mView.hideLoading();
                            mView.callBack(messageModel);
                        }
                    }

                    @Override
                    public void onFail(int status, String errMsg) {
                        if (mView != null) {
                            mView.hideLoading();
                            ToastUtils.showShort(errMsg);
                        }
                    }
                }, MessageModel.class);
    }
}
