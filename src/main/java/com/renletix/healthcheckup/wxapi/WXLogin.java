/*
 * Wraps a WeChat SDK handle made from the application context. login() checks that WeChat is
 * installed, then sends an authorisation request for the snsapi_userinfo scope. A toast is shown
 * when WeChat is missing or the request cannot be sent. The code itself comes back through the
 * SDK's response handling, not from this class.
 */
package com.renletix.healthcheckup.wxapi;

import android.content.Context;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Starts a WeChat sign-in: asks WeChat for an authorisation code for the user's profile.
 */
public class WXLogin {
    private final Context mContext;
    private final IWXAPI api;

    public WXLogin(Context context) {
        mContext = context;
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), WXShare.APP_ID, true);
    }

    public void register() {
        api.registerApp(WXShare.APP_ID);
    }

    public void unregister() {
        api.unregisterApp();
    }

    public boolean isWXAppInstalled() {
        return api.isWXAppInstalled();
    }

    public void login() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // WeChat returns this state with its response, so the answer can be matched to this
        // request.
        req.state = "wx_login";
        if (!api.sendReq(req)) {
            Toast.makeText(mContext, "微信登录失败", Toast.LENGTH_SHORT).show();
        }
    }
}
