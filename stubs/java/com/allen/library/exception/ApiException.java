// Stand-in for RxHttpUtils' ApiException: turns a request's Throwable into a message for the user.
package com.allen.library.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    private final int code;

    public ApiException(Throwable cause, int code, String message) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(e, code, "网络错误(" + code + ")");
        }
        if (e instanceof SocketTimeoutException) return new ApiException(e, 1001, "连接超时，请稍后再试");
        if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ApiException(e, 1002, "网络连接失败，请检查网络");
        }
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(e, 1003, "数据解析错误");
        }
        if (e instanceof SSLException) return new ApiException(e, 1004, "证书验证失败");
        return new ApiException(e, 1000, "未知错误");
    }
}
