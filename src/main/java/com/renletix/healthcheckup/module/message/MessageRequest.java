package com.renletix.healthcheckup.module.message;

import com.renletix.healthcheckup.bean.NewMessageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.util.RxBusUtil;

public class MessageRequest {

    public static long total;

    public static void requestMessage() {
        String url = UrlManager.REMINDER_TOTAL_URL;
        if (LoginUtil.getIsTutor()) {
            url = TutorUrlManager.REMINDER_TOTAL_URL;
        }
        HttpGetUtil.get(url, "", new ICallBackListener<NewMessageModel>() {

            @Override
            public void onSuccess(int status, NewMessageModel messageModel) {
                if (messageModel != null) {
                    total = messageModel.getTotal();
                    RxBusUtil.getInstance().post("NEW_MESSAGE_COUNT", messageModel.getTotal());
                }
            }

            @Override
            public void onFail(int status, String errMsg) {
            }
        }, NewMessageModel.class);
    }
}
