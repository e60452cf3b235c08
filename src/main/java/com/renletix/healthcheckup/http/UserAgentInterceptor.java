/*
 * Sets one fixed User-Agent header on every outgoing OkHttp request. The value is chosen once, in
 * the constructor: the caller's string if it is non-empty, otherwise the platform default from
 * getUserAgent, with characters escaped that a header value cannot hold. intercept rebuilds each
 * request so this value replaces any existing User-Agent, adds a JSON Content-Type header in the
 * same step, and passes the request down the chain.
 */
package com.renletix.healthcheckup.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UserAgentInterceptor implements Interceptor {
	
	private static final String USER_AGENT_HEADER_NAME = "User-Agent";
	
	private final String userAgentHeaderValue;
	
	private Context mContext;
	
	public UserAgentInterceptor(Context context, String userAgent) {
		mContext = context;
		if (!TextUtils.isEmpty(userAgent)) {
			userAgentHeaderValue = userAgent;
		} else {
			userAgentHeaderValue = getUserAgent();
		}
	}
	
	@Override
	public Response intercept(Chain chain) throws IOException {
		Request.Builder requestBuilder = chain.request().newBuilder();
		if (!TextUtils.isEmpty(userAgentHeaderValue)) {
			// Calling removeHeader before addHeader leaves exactly one User-Agent header.
			// Content-Type is added only inside this branch.
			requestBuilder.removeHeader(USER_AGENT_HEADER_NAME).addHeader(USER_AGENT_HEADER_NAME, userAgentHeaderValue)
					.addHeader("Content-Type", "application/json");
		}
		return chain.proceed(requestBuilder.build());
	}
	
	private String getUserAgent() {
		String userAgent;
		// WebSettings.getDefaultUserAgent exists from API 17 (JELLY_BEAN_MR1) on. On older
		// versions, or if that call throws, the JVM http.agent property is used instead.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				userAgent = WebSettings.getDefaultUserAgent(mContext);
			} catch (Exception e) {
				userAgent = System.getProperty("http.agent");
			}
		} else {
			userAgent = System.getProperty("http.agent");
		}
		StringBuffer sb = new StringBuffer();
		for (int i = 0, length = userAgent.length(); i < length; i++) {
			char c = userAgent.charAt(i);
			// Control characters and anything past ASCII become a backslash-u escape, because
			// OkHttp rejects such characters in header values. For example, é (code 0xe9) becomes
			// a backslash followed by u00e9.
			if (c <= '\u001f' || c >= '\u007f') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		return sb.toString();
	}
	
}
