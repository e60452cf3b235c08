/*
 * Fetches a notice from the server and acts on its status. "0" does nothing, "1" shows a dialog
 * only while HTApp.isShowNotice is false, and "2" opens NoticeActivity with the whole bean. The
 * passed context is used from inside the callback, so it must still be able to start activities
 * when the response arrives.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;
import android.content.Intent;

import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.dialogs.ActivityDialog;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.notice.NoticeActivity;

public class NoticeUtil {

    public static void requestNotice(Context context) {
        HttpGetUtil.get2(UrlManager.fromSetting("http://api.example/notice"), "",
                new ICallBackListener<NoticeBean>() {
                    @Override
                    public void onSuccess(int type, NoticeBean bean) {
                        if (bean != null) {
                            String status = bean.getStatus();
                            // Statuses other than "0", "1" and "2" fall through with no action.
                            switch (status) {
                                case "0":// 不显示
                                    break;
                                case "1":// 弹框
                                    if (!HTApp.isShowNotice) {
                                        // Setting the flag before showing keeps repeated requests
                                        // from stacking dialogs. Status "2" has no such guard, so
                                        // each call can open another NoticeActivity.
                                        HTApp.isShowNotice = true;
                                        ActivityDialog.startDialog(context, bean.getTitle(), bean.getDescription());
                                    }
                                    break;
                                case "2":// 页面
                                    Intent intent = new Intent(context, NoticeActivity.class);
                                    // The bean travels as an Intent extra, so NoticeBean must be
                                    // Serializable or Parcelable for putExtra to accept it.
                                    intent.putExtra("KEY_NOTICE_BEAN", bean);
                                    context.startActivity(intent);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(int type, String error) {
                    }
                }, NoticeBean.class);
    }
}
