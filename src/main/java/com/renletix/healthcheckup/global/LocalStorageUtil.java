/*
 * Copies the session cookie into a web page's localStorage. init looks through the cookies held by
 * SaveCookie for ones named "session_id". For each match, setWebViewLocalStorage builds an
 * AgentWeb view inside a new LinearLayout and loads the fixed H5 address. When the page finishes,
 * writeData stores the value as a JSON token string.
 */
package com.renletix.healthcheckup.global;

import android.app.Activity;
import android.os.Build;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.renletix.healthcheckup.http.SaveCookie;
import com.renletix.healthcheckup.view.webview.CustomSettings;

import java.util.List;

import okhttp3.Cookie;

public class LocalStorageUtil {
    /**
     * getInstance creates the object on first use; it holds no other state.
     */
    private static LocalStorageUtil instance;
    public static LocalStorageUtil getInstance() {
        if (instance == null)
            instance = new LocalStorageUtil();
        return instance;
    }

    public void init(Activity activity) {
        List<Cookie> cookies = SaveCookie.getInstance().getCookies();
        // A null or empty cookie list creates no WebView.
        if (cookies != null && !cookies.isEmpty()) {
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                // Every cookie with this name starts its own WebView and page load.
                if ("session_id".equals(cookie.name())) {
                    setWebViewLocalStorage(activity, cookie.value());
                }
            }
        }
    }

    public void setWebViewLocalStorage(Activity activity, final String token) {
        // The LinearLayout parent is new and is not added to the activity, so the page loads out
        // of sight. A value of -1 means MATCH_PARENT in both dimensions.
        AgentWeb.with(activity)
                .setAgentWebParent(new LinearLayout(activity), new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new CustomSettings())
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.i("sulk",url);
                        super.onPageFinished(view, url);
                        // The write waits for onPageFinished so the localStorage belongs to the
                        // loaded page's origin.
                        writeData(view, token);

                    }
                })
                .createAgentWeb()
                .ready()
                .go("http://h5.webapp.example");
    }

    private void writeData(WebView view, String token) {
        // For example, token abc becomes {"token":"abc"}, stored under the key 'token' as one
        // string.
        String tokenStr = "{\"token\":\"" + token + "\"}";
        // evaluateJavascript exists from API 19; older versions run the same script through a
        // javascript: URL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String eval = "window.localStorage.setItem('token','"+tokenStr+"');";
            view.evaluateJavascript(eval, null);
        } else {
            String js = "javascript:localStorage.setItem('token','"+tokenStr+"');";
            view.loadUrl(js);
        }
    }
}
