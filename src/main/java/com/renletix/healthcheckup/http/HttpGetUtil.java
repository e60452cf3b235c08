/*
 * Issues asynchronous OkHttp GET requests and hands results to an ICallBackListener on the main
 * thread. Each call builds its own client with 10 s connect and write timeouts and a 20 s read
 * timeout. Its cookie jar sends the cookies SaveCookie holds for the URL and discards cookies from
 * responses. get expects a JSON envelope with success, businessCode, message and model, and parses
 * model into the target class. get2 parses the whole body into that class. In both methods the
 * json argument is only logged.
 */
package com.renletix.healthcheckup.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.renletix.healthcheckup.callback.ICallBackListener;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class HttpGetUtil {

    public static <T> void get(final String url, final String json, final ICallBackListener<T> callback, final Class<T> clazz) {
        Log.d("sulk", "url:" + url);
        Log.d("sulk", "json:" + json);

        // OkHttp calls back on a background thread, so every listener call is posted to the main
        // looper, which lets listeners touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // A new client per call shares no connection pool with other calls.
        new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return SaveCookie.getInstance().getCookies(url);
            }
        }).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Network failures, such as a timeout or no connection, report
                                // code -1 with HttpPostUtil.TipNetError.
                                callback.onFail(-1, HttpPostUtil.TipNetError);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The body can be read only once; any exception from here down lands
                            // in the catch below.
                            String json = response.body().string();
                            Log.d("sulk", json);
                            JSONObject jo = new JSONObject(json);
                            // Missing keys give false, 0 and an empty string rather than throwing.
                            boolean success = jo.optBoolean("success");
                            final int code = jo.optInt("businessCode");
                            // Runs for every businessCode, on the OkHttp thread, before success is
                            // checked.
                            HttpPostUtil.login(code);
                            final String msg = jo.optString("message");
                            if (success) {
                                // optString returns a nested object as its JSON text, which Gson
                                // then parses. For example, {"success":true,"model":{"id":5}}
                                // passes "{\"id\":5}" to fromJson.
                                final String result = jo.optString("model");
                                final T t = new Gson().fromJson(result,clazz);
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(code, t);
                                    }
                                });
                            }else {
                                // When success is false, the server's code and message go to
                                // onFail.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onFail(code, msg);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Any read, JSON or Gson error reports code 0 with
                            // HttpPostUtil.TipFail.
                            e.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFail(0, HttpPostUtil.TipFail);
                                }
                            });
                        }
                    }
                });
    }

    /**
     * No success flag is read and HttpPostUtil.login is not called. Any body Gson can parse into
     * the class reaches onSuccess with the fixed code 10000.
     */
    public static <T> void get2(final String url, final String json, final ICallBackListener<T> callback, final Class<T> clazz) {
        Log.d("sulk", "url:" + url);
        Log.d("sulk", "json:" + json);

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new OkHttpClient.Builder().cookieJar(new CookieJar() {
            @Override
            public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

            }

            @Override
            public List<Cookie> loadForRequest(HttpUrl url) {
                return SaveCookie.getInstance().getCookies(url);
            }
        }).connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build()
                .newCall(new Request.Builder()
                        .url(url)
                        .get()
                        .build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onFail(-1, HttpPostUtil.TipNetError);
                            }
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            String json = response.body().string();
                            Log.d("sulk", json);
                            // The whole body is mapped to the class, so a parse error goes to the
                            // catch and reports code 0.
                            final T t = new Gson().fromJson(json,clazz);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onSuccess(10000, t);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onFail(0, HttpPostUtil.TipFail);
                                }
                            });
                        }
                    }
                });
    }

   

}
