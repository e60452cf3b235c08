/*
 * Posts a reminder request for one user to the tutor reminder endpoint and shows any message the
 * server returns as a short toast. The request body is a JSON object holding the user id and one
 * of the type codes below.
 */
package com.renletix.healthcheckup.tutor.student.util;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.callback.INewCallBackListener;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.TutorUrlManager;

import org.json.JSONObject;

public class AlertUtil {


    // Reminder types sent to the server
    public final static int MEDICAL_REPORT = 1;
    public final static int KETONE = 2;
    public final static int REDUCE_FAT = 3;
    public final static int WHR_RECORD = 4;
    public final static int FAT_REDUCE_SCHEME = 7;
    public final static int QUESTION = 5;
    public final static int HEALTH_RECORD = 6;


    public static void sendAlert(Activity activity, long userId, int type) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonObject.put("type", type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success and failure are handled the same way and nothing is returned to the caller; a
        // null or empty message shows no toast.
        HttpPostUtil.post2(TutorUrlManager.TUTOR_REMINDER_URL, jsonObject.toString(), new INewCallBackListener<ResponseBean>() {


            @Override
            public void onSuccess(int code, String msg, ResponseBean data) {
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showShort(msg);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (!TextUtils.isEmpty(msg)){
                    ToastUtils.showShort(msg);
                }
            }
        }, ResponseBean.class);
    }
}
