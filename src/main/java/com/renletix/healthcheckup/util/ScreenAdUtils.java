/*
 * Caches the launch-screen and home-notice advert images in SPUtils storage and serves them back
 * as Bitmaps. requestScreenAd fetches advert data for logged-in users and hands it to
 * saveScreenAdDataToSP. That method stores the first image of each list on a new thread as a
 * Base64 PNG string through putBitmap, together with its link URL. getBitmap decodes those strings
 * for the page getters, and showNotice adds a one-day interval check.
 */
package com.renletix.healthcheckup.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.bean.ActionPageModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.http.HttpGetUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.tutor.dialog.ImageDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ScreenAdUtils {

    /**
     * Image keys hold Base64 PNG strings written by putBitmap; the URL keys hold the link of the
     * same advert.
     */
    public static String KEY_SCREEN_AD_START_PAGE  = "KEY_SCREEN_AD_START_PAGE";
    public static String KEY_SCREEN_AD_URL  = "KEY_SCREEN_AD_URL";
    public static String KEY_SCREEN_AD_NOTICE_PAGE  = "KEY_SCREEN_AD_NOTICE_PAGE";
    public static String KEY_SCREEN_NOTICE_AD_URL  = "KEY_SCREEN_NOTICE_AD_URL";

    public static void requestScreenAd() {

        // Without a stored true isLogin flag no request is made, and the cached adverts stay as
        // they are.
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin",false);
        if(!isLogin){
            return;
        }

        HttpGetUtil.get(UrlManager.GET_ACTION_PAGE, "", new ICallBackListener<ActionPageModel>() {

            @Override
            public void onSuccess(int code, ActionPageModel model) {
                saveScreenAdDataToSP(model);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        },ActionPageModel.class);
    }



    public static void saveScreenAdDataToSP(ActionPageModel model) {

        // All downloads and writes happen on a new thread, so this returns before anything is
        // cached; only the notice image sends an event, SHOW_NOTICE_DIALOG, once stored.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    if(model != null &&
                            model.getStartPage() != null &&
                            !model.getStartPage().isEmpty()){
                        Bitmap bitmapStartPage = ImageDialog.getPic(model.getStartPage().get(0).getImageUrl());
                        // If the download returns null, the previously cached image and URL are
                        // kept.
                        if(bitmapStartPage != null){
                            putBitmap(KEY_SCREEN_AD_START_PAGE,bitmapStartPage);
                            SPUtils.getInstance().put(KEY_SCREEN_AD_URL,model.getStartPage().get(0).getUrl());
                        }
                    }else{
                        // An empty list clears the cached image so getBitmap returns its default;
                        // the stored URL is left in place.
                        SPUtils.getInstance().put(KEY_SCREEN_AD_START_PAGE,"");
                    }

                    if(model != null &&
                            model.getNoticePage() != null &&
                            !model.getNoticePage().isEmpty()){
                        Bitmap bitmapNoticePage = ImageDialog.getPic(model.getNoticePage().get(0).getImageUrl());
                        if(bitmapNoticePage != null) {
                            putBitmap(KEY_SCREEN_AD_NOTICE_PAGE, bitmapNoticePage);
                            SPUtils.getInstance().put(KEY_SCREEN_NOTICE_AD_URL,model.getNoticePage().get(0).getUrl());

                            RxBusUtil.getInstance().post("SHOW_NOTICE_DIALOG",true);
                        }
                    }else{
                        SPUtils.getInstance().put(KEY_SCREEN_AD_NOTICE_PAGE,"");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static boolean putBitmap(String key, Bitmap bitmap) {
        if (null == bitmap || bitmap.isRecycled()) {
            return false;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // 参数说明  参数1:图片格式   参数2:图片压缩比例 参数3:压缩输出流( 这里参数2忽略结果 )
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        // 经过base64编码的二进制数据 以String类型返回
        String bmpStr = new String(Base64.encode(bos.toByteArray(), 0));
        // The string uses Base64 flag 0 (DEFAULT), the same flag getBitmap decodes with; returns
        // true once stored.
        SPUtils.getInstance().put(key, bmpStr);
        return true;
    }



    public static Bitmap getBitmap(String key, Bitmap defaultBitmap) {
        String value = SPUtils.getInstance().getString(key,"");
        if(TextUtils.isEmpty(value)){
            return defaultBitmap;
        }
        // 对输入字符串进行Base解码，转换成二进制byte数据
        byte[] bytes = Base64.decode(value.getBytes(), 0);
        ByteArrayInputStream bis =  new ByteArrayInputStream(bytes);
        // decodeStream returns null for bytes that are not a valid image, which falls through to
        // the default.
        Bitmap bitmap = BitmapFactory.decodeStream(bis);
        if(bitmap != null){
            return  bitmap;
        }
        return defaultBitmap;
    }


    public static Bitmap getScreenStartPage(){
        return  getBitmap(KEY_SCREEN_AD_START_PAGE,null);
    }

    public static Bitmap getHomeNoticePage(){
        return  getBitmap(KEY_SCREEN_AD_NOTICE_PAGE,null);
    }

    public static boolean showNotice(){
        long lastTime = SPUtils.getInstance().getLong("KEY_LAST_SHOW_NOTICE_TIME",0);
        long currentTime = System.currentTimeMillis();
        // True only when a notice image is cached and more than 86,400,000 ms (24 hours) have
        // passed since KEY_LAST_SHOW_NOTICE_TIME; if that key was never set it reads 0, so any
        // cached image qualifies.
        return getHomeNoticePage() != null  && (currentTime - lastTime)>1000*60*60*24;
    }

}
