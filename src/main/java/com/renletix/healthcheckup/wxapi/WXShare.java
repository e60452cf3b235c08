/*
 * Holds one WeChat SDK handle for the whole app, built from the first caller's application
 * context. Each share checks that WeChat is installed, builds a media message with a thumbnail at
 * most THUMB_SIZE pixels on its longer side, and sends it. Failures up to and including the send
 * go to the current listener through the main-thread handler; success and cancel are not reported
 * from this class.
 */
package com.renletix.healthcheckup.wxapi;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.InputStream;
import java.net.URL;

/**
 * Shares images and web pages to WeChat; scene 0 is a chat, 1 is Moments. One instance serves the
 * whole app, so the listener set by the current screen gets the results, on the main thread.
 */
public class WXShare {
    public static final String APP_ID = "WX_APP_ID_PLACEHOLDER";
    private static final int THUMB_SIZE = 150;
    private static WXShare instance;

    private final IWXAPI api;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnResponseListener listener;

    private WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
    }

    /**
     * Later calls return the first instance and ignore their context.
     */
    public static synchronized WXShare newInstance(Context context) {
        if (instance == null) {
            instance = new WXShare(context);
        }
        return instance;
    }

    public WXShare setListener(OnResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public WXShare register() {
        api.registerApp(APP_ID);
        return this;
    }

    public void unregister() {
        api.unregisterApp();
        // With the listener cleared, failures posted after this reach no one.
        listener = null;
    }

    public void imageShare(Bitmap bitmap, int scene) {
        if (!checkInstalled()) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        msg.setThumbImage(thumb(bitmap));
        send("img", msg, scene);
    }

    public void shareUrl(int scene, Context context, String url, String title, String description) {
        // Passes no image URL, so no thumbnail is downloaded.
        shareUrl(scene, context, url, null, title, description);
    }

    /** Downloads the thumbnail from imgUrl, so callers run it off the main thread. */
    public void shareUrl(int scene, Context context, String url, String imgUrl, String title, String description) {
        if (!checkInstalled()) {
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(page);
        msg.title = title;
        msg.description = description;
        // A failed download or an image that cannot be decoded leaves the page without a
        // thumbnail, but the share is still sent.
        if (!TextUtils.isEmpty(imgUrl)) {
            try (InputStream in = new URL(imgUrl).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) {
                    msg.setThumbImage(thumb(bitmap));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        send("webpage", msg, scene);
    }

    private boolean checkInstalled() {
        if (api.isWXAppInstalled()) {
            return true;
        }
        fail("您还未安装微信客户端");
        return false;
    }

    private void send(String type, WXMediaMessage msg, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The type followed by the current time in milliseconds gives each request its own
        // transaction.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        // Scene 1 goes to Moments; any other value, not only 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            fail("分享失败");
        }
    }

    private Bitmap thumb(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // Scales the longer side to THUMB_SIZE: 600×400 becomes 150×100, a 100×50 image is
        // enlarged to 150×75, and 1000×1 keeps a height of 1 through the max.
        float scale = (float) THUMB_SIZE / Math.max(w, h);
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }

    private void fail(String msg) {
        // The listener is read when the post runs on the main thread, not when the failure
        // happens.
        handler.post(() -> {
            if (listener != null) {
                listener.onFail(msg);
            }
        });
    }
}
