/*
 * Shows a web page in an AgentWeb view that carries the app's session cookie. initView reads url,
 * title and hide flag from the arguments, closes the activity on an empty url, builds a cookie
 * string from the "session_id" cookies, writes it to the WebView cookie store and the request
 * header, then loads the page and exposes a JavaScript object named "android". The web client
 * re-syncs that cookie on each request to the start url's host and shows each finished page's
 * title. The sbCookie field is the state shared by initView, the web client and the cookie
 * helpers.
 */
package com.renletix.healthcheckup.module.home.reduction.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.http.SaveCookie;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.webview.CustomSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

public class ReductionWebViewFragment extends ClmFragment<ReductionWebViewContract.Presenter> implements ReductionWebViewContract.View {
    LinearLayout mLyWebView;

    TextView mPreviousBtn;

    TextView mDetailBtn;

    TextView mTitle;

    private AgentWeb.PreAgentWeb preAgentWeb;

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_web_reduction;
    }

    public static ReductionWebViewFragment newInstance(String url, String title, boolean hide) {
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        args.putBoolean("hide", hide);
        ReductionWebViewFragment fragment = new ReductionWebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private AgentWeb mAgentWeb;

    /**
     * Filled once in initView and read by every later cookie sync; it stays empty when no
     * "session_id" cookie exists, e.g. cookies "lang=x" and "session_id=abc" give
     * "session_id=abc".
     */
    StringBuilder sbCookie = new StringBuilder();
    String title = "";

    @Override
    protected void initView(android.view.View view) {
        String url = getArguments().getString("url");
        title = getArguments().getString("title");
        // INVISIBLE rather than GONE keeps the button's space, so the title layout does not shift.
        if (getArguments().getBoolean("hide")) {
            mDetailBtn.setVisibility(android.view.View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // The title is set before this check, but with no url the activity is closed before any
        // web view is built.
        if (TextUtils.isEmpty(url)) {
            finishActivity();
            return;
        }
        List<Cookie> cookies = SaveCookie.getInstance().getCookies();
        Map<String, String> mapCookies = new HashMap<>();
        // Only a non-empty cookie list reaches synCookies, which clears all WebView cookies before
        // writing this one.
        if (cookies != null && !cookies.isEmpty()) {
            for (int i = 0; i < cookies.size(); i++) {
                Cookie cookie = cookies.get(i);
                if ("session_id".equals(cookie.name())) {
                    sbCookie.append(cookie.name() + "=" + cookie.value());
                }
            }
            mapCookies.put("Cookie", sbCookie.toString());
            synCookies(getContext(), url);
        }
        // Runs even when no session cookie was found, syncing an empty string for the url.
        AgentWebConfig.syncCookie(url, sbCookie.toString());
        // -1 is MATCH_PARENT, so the web view fills mLyWebView; the cookie is also sent as an
        // explicit header on the first request.
        preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(mLyWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .additionalHttpHeader("Cookie", sbCookie.toString())//添加原生请求
                .setAgentWebWebSettings(new CustomSettings())//使用自定义的WebSettings
                .setWebViewClient(new ViewClient())
                .setWebChromeClient(new IWebChromeClient())
                .createAgentWeb()
                .ready();


        mAgentWeb = preAgentWeb.go(url);
        // Pages reach the methods below as window.android, e.g. window.android.gotoPlan().
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(mAgentWeb, getContext()));

    }


    /**
     * WebView calls these methods on its own bridge thread, not the main thread, so work that
     * touches the UI or the web view is posted to the main-looper Handler.
     */
    public class AndroidInterface {
        private Handler deliver = new Handler(Looper.getMainLooper());
        private AgentWeb agent;
        private Context context;

        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        @JavascriptInterface
        public void callAndroid(final String msg) {

            // A toast must be shown on the main thread, hence the post; the log after it shows the
            // bridge thread.
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    LogUtils.i("main Thread:" + Thread.currentThread());
                    ToastUtil.showToast(msg);
                }
            });

            LogUtils.i("Info", "Thread:" + Thread.currentThread());
        }

        @JavascriptInterface
        public void shareActive(final String content) {
            System.out.println("content===>" + content);
        }

        @JavascriptInterface
        public void goUrl(final String url) {
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    // Loads in the fragment's own web view through mAgentWeb, not through the
                    // agent field.
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                }
            });
        }

        /**
         * 去制定饮食方案页面
         */
        @JavascriptInterface
        public void gotoPlan() {
            // Runs directly on the bridge thread: opens the plan screen and closes this one.
            PlanActivity.start(getContext());
            finishActivity();
        }
    }


    class ViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.i("sulk", request.getUrl().toString());
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Log.i("sulk", "shouldInterceptRequest:" + request.getUrl().toString());
            // Only requests to the start url's host get the session cookie; e.g. start host
            // "a.com" and request "A.com/img" match ignoring case, while a request to "b.com" is
            // left alone.
            if (isSameHost(request.getUrl().toString())) {
                AgentWebConfig.syncCookie(request.getUrl().toString(), sbCookie.toString());
            }
            return super.shouldInterceptRequest(view, request);
        }

        /**
         * Older String-based overload, kept with the same host rule for WebView versions that call
         * it instead of the request one.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (isSameHost(url)) {
                AgentWebConfig.syncCookie(url, sbCookie.toString());
            }
            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("sulk", url);
            super.onPageFinished(view, url);
            // A non-empty page title replaces the title passed in the arguments.
            String webTitle = view.getTitle();
            if (!TextUtils.isEmpty(webTitle)) {
                mTitle.setText(webTitle);
            }
        }
    }

    /**
     * Every override defers to the default behavior.
     */
    class IWebChromeClient extends WebChromeClient {

        @Override
        public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, android.webkit.GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result) {

            return super.onJsConfirm(view, url, message, result);
        }
    }


    /**
     * Reads the start url from the arguments on each call; a missing host on either url gives
     * false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(getArguments().getString("url")).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    /**
     * Clearing all cookies first leaves the session cookie as the only one for the url; API 22 and
     * up flush the store, older versions sync through CookieSyncManager.
     */
    private void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();
        cookieManager.setCookie(url, sbCookie.toString());//cookies是在HttpClient中获得的cookie
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    /**
     * Same write as synCookies without clearing existing cookies or creating the sync manager.
     */
    private void synCookiesRightNow(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager != null) {
            cookieManager.setCookie(url, sbCookie.toString());//cookies是在HttpClient中获得的cookie
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }


    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.previousBtn:
                back();
                break;
            case R.id.detailBtn:
                // hide=true makes the opened page hide its own detail button, so it cannot open
                // yet another copy.
                ReductionWebViewActivity.start(getContext(), UrlManager.Hyperlipidemia_URL, title, true);
                break;
        }
    }

    /**
     * mAgentWeb.back() returns false once there is no history, and only then is the activity
     * finished.
     */
    public void back() {
        if (!mAgentWeb.back()) {
            finishActivity();
        }
    }
}
