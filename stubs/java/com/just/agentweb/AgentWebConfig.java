// Stand-in for AgentWeb's AgentWebConfig: hands cookies to the WebView's CookieManager.
package com.just.agentweb;

import android.webkit.CookieManager;

public class AgentWebConfig {
    /** cookies: "name=value" pairs separated by ";". */
    public static void syncCookie(String url, String cookies) {
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        if (cookies != null) {
            for (String cookie : cookies.split(";")) {
                if (!cookie.trim().isEmpty()) manager.setCookie(url, cookie.trim());
            }
        }
        manager.flush();
    }
}
