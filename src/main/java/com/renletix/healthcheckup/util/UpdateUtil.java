/*
 * Sends the installed version name, version code and platform to the update endpoint, and opens
 * ActivityUpdateDialog when the server reports a newer version the user has not chosen to ignore.
 */
package com.renletix.healthcheckup.util;

import android.content.Context;

import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.dialogs.ActivityUpdateDialog;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;

import org.json.JSONObject;

public class UpdateUtil {


    public static void requestUpdate(final Context context) {
        JSONObject jsObj = null;
        try {
            jsObj = new JSONObject();
            jsObj.put("version", VersionUtil.getVersionName(context));
            jsObj.put("code", VersionUtil.getVersionCode(context));
            jsObj.put("platform", "ANDROID");

        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpPostUtil.post(UrlManager.UPDATE_URL, jsObj.toString(), new ICallBackListener<UpdateModel>() {

            @Override
            public void onSuccess(int code, UpdateModel model) {
                if (null != model && null != model.getLatestVersion()) {

                    // The latest code must exceed both the ignored code and the installed code;
                    // with installed 5 and ignored 6, latest 6 shows nothing while 7 shows the
                    // dialog.
                    if (model.getLatestVersion().getCode() > AppUtil.getIgnoreVersionCode() &&
                            model.getLatestVersion().getCode() > VersionUtil.getVersionCode(context)) {
                        ActivityUpdateDialog.startDialog(context, model);
                    }
                }
            }

            // Request failures are ignored, so no dialog appears.
            @Override
            public void onFail(int code, String msg) {
            }
        }, UpdateModel.class);

    }

}
