/*
 * Every public method builds an OkHttp request and hands it to enqueue. The body is JSON, no body
 * for a delete without json, or multipart with files and a JSON data part. enqueue makes a client
 * whose cookie jar is backed by SaveCookie and sends the request asynchronously. It unpacks the
 * envelope and posts one callback call per request to the main thread. The ICallBackListener form
 * is adapted onto INewCallBackListener. Each parsed answer's businessCode also passes through
 * login, which logs the user out app-wide on the no-session code.
 */
package com.renletix.healthcheckup.http;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.callback.INewCallBackListener;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.global.SPKey;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.util.ActivityTaskManager;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Requests with a JSON body (post, put, delete, uploads), answered like HttpGetUtil: the envelope
 * success / businessCode / message / model, the model parsed into the given class, the callback
 * run on the main thread.
 */
public class HttpPostUtil {

    /**
     * Shown when an answer can't be read or parsed; TipNetError is used when no answer arrives at
     * all.
     */
    public static final String TipFail = "请求失败，请稍后重试";
    public static final String TipNetError = "网络连接失败，请检查网络";
    /** businessCode of a request made without a valid session. */
    public static final int NOT_LOGIN = 100001;
    /** Name of the multipart field that carries the JSON data beside the files. */
    public static final String DATA_PART = "data";

    /**
     * UTF-8 JSON for request bodies; FILE is the generic binary type given to every uploaded part.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    public static <T> void post(String url, String json, ICallBackListener<T> callback, Class<T> clazz) {
        enqueue(new Request.Builder().url(url).post(jsonBody(json)).build(), false, callback, clazz);
    }

    public static <T> void put(String url, String json, ICallBackListener<T> callback, Class<T> clazz) {
        enqueue(new Request.Builder().url(url).put(jsonBody(json)).build(), false, callback, clazz);
    }

    public static <T> void delete(String url, String json, ICallBackListener<T> callback, Class<T> clazz) {
        Request.Builder builder = new Request.Builder().url(url);
        // A null or empty json sends a DELETE without a body.
        enqueue((TextUtils.isEmpty(json) ? builder.delete() : builder.delete(jsonBody(json))).build(), false, callback, clazz);
    }

    /**
     * The login / register request: the session cookie the server sets is kept (SaveCookie) and
     * sent with every later request.
     */
    public static <T> void postLogin(String url, String json, ICallBackListener<T> callback, Class<T> clazz) {
        // true lets the cookie jar store the cookies this answer sets; other requests only send
        // cookies already stored.
        enqueue(new Request.Builder().url(url).post(jsonBody(json)).build(), true, callback, clazz);
    }

    /** Like post, but success also hands over the server's message. */
    public static <T> void post2(String url, String json, INewCallBackListener<T> callback, Class<T> clazz) {
        enqueue(new Request.Builder().url(url).post(jsonBody(json)).build(), false, callback, clazz);
    }

    /** Uploads the user's avatar image. */
    public static <T> void uploadMultiFile(String path, ICallBackListener<T> callback, Class<T> clazz) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The field name and URL are fixed to the avatar upload; the part's file name is the local
        // file's name.
        addFile(body, "avatar", path);
        enqueue(new Request.Builder().url(UrlManager.UPLOAD_USER_AVATAR).post(body.build()).build(), false, callback, clazz);
    }

    /** files maps each multipart field name to a local file path. */
    public static <T> void uploadMultiFile(String url, Map<String, String> files, ICallBackListener<T> callback, Class<T> clazz) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Each entry becomes one file part; at least one is needed, since OkHttp's multipart
        // builder throws when built with no parts.
        for (Map.Entry<String, String> entry : files.entrySet()) {
            addFile(body, entry.getKey(), entry.getValue());
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), false, callback, clazz);
    }

    /** Each file goes under the field name, the JSON string under DATA_PART. */
    public static <T> void uploadMultiFiles(String name, String url, List<String> files, String json, ICallBackListener<T> callback, Class<T> clazz) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (files != null) {
            for (String path : files) {
                // All files share the same field name, so the server receives them as repeated
                // parts.
                addFile(body, name, path);
            }
        }
        // The data part is always added, so the body has a part even when there are no files.
        body.addFormDataPart(DATA_PART, json);
        enqueue(new Request.Builder().url(url).post(body.build()).build(), false, callback, clazz);
    }

    /** Same, with one in-memory image sent as a JPEG file. */
    public static <T> void uploadMultiFiles(String name, String url, Bitmap bitmap, String json, ICallBackListener<T> callback, Class<T> clazz) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (bitmap != null) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compressed as JPEG at quality 90; the part is named image.jpg whatever the image's
            // source.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            body.addFormDataPart(name, "image.jpg", RequestBody.create(FILE, bytes.toByteArray()));
        }
        body.addFormDataPart(DATA_PART, json);
        enqueue(new Request.Builder().url(url).post(body.build()).build(), false, callback, clazz);
    }

    /**
     * Called with every answer's businessCode. When the session is gone while the app thinks it is
     * logged in, the login flag is cleared and the login screen opens in place of all screens.
     */
    public static synchronized void login(int code) {
        // Only the no-session code acts, and only while logged in. The flag is cleared before the
        // UI work, so later answers with that code return here. synchronized keeps parallel
        // answers from both getting past the check.
        if (code != NOT_LOGIN || !G.isLogin()) {
            return;
        }
        SPUtils.getInstance().put(SPKey.IS_LOGIN, false);
        // Dropping the cached profile also stops code that checks it, such as the chat profile
        // loader.
        HTApp.mUserInfo = null;
        // This runs on an OkHttp thread, so the toast and screen change are posted to the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showToast("登录已失效，请重新登录");
                // Tracked screens are finished first, and the new-task and clear-task flags remove
                // anything left, leaving only the login screen.
                ActivityTaskManager.getInstance().removeAllActivity();
                Intent intent = new Intent(HTApp.getContext(), LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                HTApp.getContext().startActivity(intent);
            }
        });
    }

    private static RequestBody jsonBody(String json) {
        // A null json is sent as an empty body.
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    private static void addFile(MultipartBody.Builder body, String name, String path) {
        File file = new File(path);
        // A file-backed body reads the file when the request is written, so the path must still be
        // readable then.
        body.addFormDataPart(name, file.getName(), RequestBody.create(FILE, file));
    }

    /**
     * Adapts the older callback: the success message is dropped, and failures pass through
     * unchanged.
     */
    private static <T> void enqueue(Request request, boolean saveCookie, final ICallBackListener<T> callback, Class<T> clazz) {
        enqueue(request, saveCookie, new INewCallBackListener<T>() {
            @Override
            public void onSuccess(int code, String msg, T t) {
                callback.onSuccess(code, t);
            }

            @Override
            public void onFail(int code, String msg) {
                callback.onFail(code, msg);
            }
        }, clazz);
    }

    private static <T> void enqueue(Request request, final boolean saveCookie, final INewCallBackListener<T> callback,
                                    final Class<T> clazz) {
        Log.d("sulk", "url:" + request.url());
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Each request gets a new client with 10 s connect, 30 s write and 20 s read timeouts;
        // cookies outlive it only through SaveCookie.
        new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                // Only login-type requests store cookies, and only when the answer sets at least
                // one.
                if (saveCookie && !cookies.isEmpty()) {
                    SaveCookie.getInstance().saveCookies(url, cookies);
                    // MainActivity hands the new session to the web pages' local storage.
                    RxBusUtil.getInstance().post("SAVE_LOCAL_STORAGE", true);
                }
            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                // Every request, login included, sends the cookies stored for its URL.
                return SaveCookie.getInstance().getCookies(url);
            }
        }).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
                .newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Network-level failures such as no connection or a timeout report code -1
                        // with the network tip.
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(-1, TipNetError);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // Reading the body consumes it, so it is read once and kept in json.
                            String json = response.body().string();
                            Log.d("sulk", json);
                            JSONObject jo = new JSONObject(json);
                            // Missing fields take defaults (success false, businessCode 0, message
                            // empty), so an envelope without success counts as a failure.
                            boolean success = jo.optBoolean("success");
                            final int code = jo.optInt("businessCode");
                            // Checked before any callback is posted, so a lost session starts the
                            // logout even when the screen then sees an ordinary failure.
                            login(code);
                            final String msg = jo.optString("message");
                            if (success) {
                                // The model comes back as text, since an object model is returned
                                // as its JSON string. A missing model yields an empty string,
                                // which Gson turns into a null t.
                                final T t = new Gson().fromJson(jo.optString("model"), clazz);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(code, msg, t);
                                    }
                                });
                            } else {
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFail(code, msg);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any failure to read or parse lands here and reports code 0 with the
                            // generic tip. This covers a non-JSON body, a null body and a model
                            // that doesn't fit clazz.
                            e.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFail(0, TipFail);
                                }
                            });
                        }
                    }
                });
    }
}
