/*
 * Declares a Retrofit interface with two endpoints, each returning an RxJava Observable of
 * ResponseBean<String>. One is a JSON POST that sends an SMS verification request, and the other
 * is a GET on the root path whose parameters come only from a query map.
 */
package com.renletix.healthcheckup.http;

import com.renletix.healthcheckup.bean.ResponseBean;
import com.renletix.healthcheckup.bean.SmsRequestBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface ApiService {


    String URL_PATH="/";


    @Headers({"Content-Type: application/json","Accept: application/json"})
    @POST("message/verify/send")
    Observable<ResponseBean<String>> sendSMS(@Body SmsRequestBean requestBean);


    /**
     * Each map entry becomes a query parameter on the base URL root.
     */
    @GET(URL_PATH)
    Observable<ResponseBean<String>> getCallLog(@QueryMap Map<String, Object> stringMap);

}
