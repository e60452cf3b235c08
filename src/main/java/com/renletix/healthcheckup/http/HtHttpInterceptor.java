/*
 * Serves as an OkHttp interceptor that signs each request. intercept rebuilds the URL from scheme,
 * host, path and the original encoded query, then appends what wrapper returns. wrapper puts the
 * query parameters into a sorted map and adds a token when G.needToken is true for the api_action
 * value. It then adds a timestamp in seconds and an MD5 signature that createSign computes over
 * the sorted map.
 */
package com.renletix.healthcheckup.http;

import com.blankj.utilcode.util.EncryptUtils;
import com.renletix.healthcheckup.global.G;
import com.renletix.healthcheckup.global.HTConst;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HtHttpInterceptor implements Interceptor {

    public HtHttpInterceptor() {

    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl oldUrl = request.url();
        String scheme = oldUrl.scheme();
        String host = oldUrl.host();
        String path = oldUrl.encodedPath();
        String queryData = oldUrl.encodedQuery();
        StringBuffer urlSb = new StringBuffer();
        Set<String> queryKeys = oldUrl.queryParameterNames();
        urlSb = urlSb.append(scheme).append("://").append(host).append(path).append("?").append(wrapper(oldUrl, queryKeys, queryData));
        // 用追加了 Token、时间戳和签名的地址重建请求
        request = request.newBuilder().url(urlSb.toString()).build();
        return chain.proceed(request);
    }


    private String wrapper(HttpUrl oldUrl, Set<String> queryKeys, String queryData) {
        StringBuffer urlSb = new StringBuffer(queryData == null ? "" : queryData);
        SortedMap<String, String> paramsMap = new TreeMap<>();
        for (String queryKey : queryKeys) {
            // queryParameter returns the first value of a repeated key, so only that value is
            // signed.
            paramsMap.put(queryKey, oldUrl.queryParameter(queryKey));
        }

        if (G.needToken(paramsMap.get(HttpParam.API_ACTION))) {
            // The token goes into the map, so it is signed, and into the URL, so the server
            // receives it.
            paramsMap.put(HttpParam.TOKEN, G.getToken());

            urlSb.append("&").append(HttpParam.TOKEN).append("=").append(paramsMap.get(HttpParam.TOKEN));
        }
        // Integer division gives whole seconds; for example, 1234567 ms becomes "1234".
        paramsMap.put(HttpParam.API_TIMESTAMP, "" + System.currentTimeMillis() / 1000L);
        urlSb.append("&").append(HttpParam.API_TIMESTAMP).append("=").append(paramsMap.get(HttpParam.API_TIMESTAMP));
        //拼接签名，注意签名不包含api_sign
        paramsMap.put(HttpParam.API_SIGN, createSign(paramsMap));
        urlSb.append("&").append(HttpParam.API_SIGN).append("=").append(paramsMap.get(HttpParam.API_SIGN));
        return urlSb.toString();
    }

    private String createSign(SortedMap<String, String> paramsMap) {
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<String, String>> es = paramsMap.entrySet();
        Iterator<Map.Entry<String, String>> it = es.iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            String k = entry.getKey();
            String v = entry.getValue();
            // Null or empty values are skipped, but "&" is still added whenever more entries
            // follow. For example, {a:1, b:"", c:3} gives "a=1&&c=3".
            if (null != v && !"".equals(v)) {

                sb.append(k).append("=").append(v);
            }
            if (it.hasNext()) {
                sb.append("&");
            }
        }
        // The key is appended with no separator, and the MD5 hex is lower-cased. For example,
        // "a=1" plus the key is hashed.
        sb.append(HTConst.API_KEY);
        String pass = EncryptUtils.encryptMD5ToString(sb.toString()).toLowerCase();
        return pass;
    }



}
