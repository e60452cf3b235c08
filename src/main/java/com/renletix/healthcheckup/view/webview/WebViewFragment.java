/*
 * Shows a remote page in an AgentWeb-hosted WebView, carries the app's session cookie into it, and
 * exposes a JavaScript bridge named "android". Through that bridge page script can show toasts,
 * load urls, open chats or close the screen. initView reads url, title and user id from the
 * arguments, and it finishes the screen when the url is empty. The session_id cookie from
 * SaveCookie is copied into sbCookie, which then feeds the system CookieManager, AgentWeb's cookie
 * sync, an extra request header, and a resync on each same-host request. File chooser callbacks
 * store a pending ValueCallback that onActivityResult later completes.
 */
package com.renletix.healthcheckup.view.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.hyphenate.easeui.model.ConversationUserBean;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.model.HistoryMessageBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.chat.ChatActivity;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.SaveCookie;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.home.plan.PlanActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;

import org.json.JSONObject;

public class WebViewFragment extends ClmFragment<WebViewContract.Presenter> implements WebViewContract.View {

    /**
     * Set only when initView loads a non-empty url; onDestroyView checks it for null before use.
     */
    private AgentWeb mAgentWeb;
    LinearLayout mLyWebView;
    String mUserId;
    TextView mPreviousBtn;
    TextView mTitle;
    /**
     * Built in initView as name=value from the session_id cookie, for example "session_id=abc". It
     * stays empty when the store has no such cookie, and ViewClient reuses it for every same-host
     * request.
     */
    StringBuilder sbCookie = new StringBuilder();
    /**
     * When this is non-empty it fixes the title text, and page titles from onReceivedTitle and
     * onPageFinished are ignored.
     */
    String titleText;

    /**
     * Values go into the arguments bundle so they survive fragment recreation; initView and
     * isSameHost read them back from there.
     */
    public static WebViewFragment newInstance(String url, String title, String userId){
        Bundle bundle = new Bundle();
        bundle.putString("url",url);
        bundle.putString("title",title);
        bundle.putString("userId", userId);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView(View view) {
        String url = getArguments().getString("url");
        titleText = getArguments().getString("title");
        mUserId = getArguments().getString("userId");

        if (!TextUtils.isEmpty(titleText)){
            mTitle.setText(titleText);
        }
        // A null or empty url shows nothing and closes the screen instead.
        if (!TextUtils.isEmpty(url)) {

            //同步cookie
            List<Cookie> cookies = SaveCookie.getInstance().getCookies();
            Map<String, String> extraHeaders = new HashMap<>();
            // Only cookies named session_id are kept, and the Cookie header and CookieManager both
            // receive the same string.
            if (cookies != null && !cookies.isEmpty()){
                for (int i = 0; i < cookies.size(); i++) {
                    Cookie cookie = cookies.get(i);
                    if ("session_id".equals(cookie.name())){
                        sbCookie.append(cookie.name()).append("=").append(cookie.value());
                    }
                }
                extraHeaders.put("Cookie", sbCookie.toString());
                // synCookies removes every existing WebView cookie before setting this one, so it
                // runs only when the store had cookies; otherwise earlier WebView cookies are left
                // in place.
                synCookies(getContext(), url);
            }
            // This runs even when no cookie was found, in which case it syncs an empty string.
            AgentWebConfig.syncCookie(url, sbCookie.toString());

            // LayoutParams(-1, -1) means MATCH_PARENT in both directions, so the WebView fills
            // mLyWebView.
            preAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                    .setAgentWebParent(mLyWebView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                    .useDefaultIndicator()// 使用默认进度条
                    .additionalHttpHeader("Cookie", sbCookie.toString())
                    .setAgentWebWebSettings(new CustomSettings())
                    .setWebViewClient(new ViewClient())
                    .setWebChromeClient(new IWebChromeClient())
                    .createAgentWeb()
                    .ready();

            mAgentWeb = preAgentWeb.go(url);

            // On API 19 and below the WebView height is set once to the screen height minus 48dp.
            // For example, if 48dp converts to 144px and the screen is 1920px high, the height
            // becomes 1776px. The listener removes itself so later layouts don't reset the height.
            if (Build.VERSION.SDK_INT <= 19){
                final WebView webView = mAgentWeb.getWebCreator().getWebView();
                webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.height = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 48);
                        webView.setLayoutParams(layoutParams);
                        webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
            mAgentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
            // Registers the bridge under the name "android", so page script calls it as, for
            // example, android.callAndroid("hi").
            mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface(this.mAgentWeb, this.getContext()));
        }else{
            finishActivity();
        }
    }

    private boolean isSameHost(String url) {
        String host = Uri.parse(getArguments().getString("url")).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @SuppressWarnings("deprecation")
    private void synCookies(Context context, String url) {
        CookieSyncManager.createInstance(context);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeAllCookie();//移除
        cookieManager.setCookie(url, sbCookie.toString());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }

    }

    /**
     * The previous and close buttons are routed here through the view binding.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.closeBtn:
                finishActivity();
                break;
            case R.id.previousBtn:
                back();
                break;
        }
    }

    /**
     * mAgentWeb.back() returns false when the page has no history left, and only then is the
     * screen closed.
     */
    public void back() {
        if (!mAgentWeb.back()){
            finishActivity();
        }
    }

    /**
     * Supplies page titles, leaves alerts, confirms and geolocation prompts to the default
     * handling, and opens image pickers for file inputs.
     */
    class IWebChromeClient extends WebChromeClient{
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The page title is used only when no title argument was given, and an empty page
            // title leaves the current text unchanged.
            if (TextUtils.isEmpty(titleText)) {
                if (!TextUtils.isEmpty(title)){
                    mTitle.setText(title);
                }
                Log.i("sulk", "onReceivedTitle:" + title);
            }
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        /**
         * The openFileChooser variants are not part of the public WebChromeClient API. Each one
         * stores the single-Uri callback and opens an image picker whose result returns under
         * FILECHOOSER_RESULTCODE.
         */
        protected void openFileChooser(ValueCallback uploadMsg, String acceptType)
        {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            WebViewFragment.this.startActivityForResult(Intent.createChooser(i,"File Browser"), FILECHOOSER_RESULTCODE);
        }

        @Override
        public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams)
        {
            // An earlier pending callback is answered with null first, so that request is
            // cancelled rather than left open.
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }

            uploadMessage = filePathCallback;

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            Intent[] intentArray;
            // The empty array adds no extra choices to the chooser beyond the image picker.
            intentArray = new Intent[0];

            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, intent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            WebViewFragment.this.startActivityForResult(chooserIntent, REQUEST_SELECT_FILE);

            // Returning true tells WebView the app will call filePathCallback itself, here from
            // onActivityResult.
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
        {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            WebViewFragment.this.startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
        }

        protected void openFileChooser(ValueCallback<Uri> uploadMsg)
        {
            mUploadMessage = uploadMsg;
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("image/*");
            WebViewFragment.this.startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
        }
    }

    /**
     * Two request codes tell the single-Uri legacy chooser apart from the Uri-array chooser used
     * on API 21 and later.
     */
    private final static int FILECHOOSER_RESULTCODE=2;
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;
    public static final int REQUEST_SELECT_FILE = 100;
    private AgentWeb.PreAgentWeb preAgentWeb;

    /**
     * On API 21 and later only REQUEST_SELECT_FILE is handled, and parseResult gives null on
     * cancel. Below 21, FILECHOOSER_RESULTCODE returns one Uri, or null when cancelled or when
     * there is no data, and any other code shows the failure toast. Each callback is cleared after
     * use so the next chooser starts fresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == REQUEST_SELECT_FILE) {
                if (uploadMessage == null)
                    return;
                uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
                uploadMessage = null;
            }
        }
        else if (requestCode == FILECHOOSER_RESULTCODE)
        {
            if (null == mUploadMessage)
                return;
            Uri result = data == null || resultCode != Activity.RESULT_OK ? null
                    : data.getData();
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;
        } else {
            Toast.makeText(getContext(), "Failed to Upload Image", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // mAgentWeb.back() both tests and performs a history step: when the page has history it
        // steps back and the cache is kept, and when it has none the cache is cleared.
        if (mAgentWeb != null && !mAgentWeb.back()){
            mAgentWeb.clearWebCache();
        }
    }

    public class AndroidInterface{


        private Handler deliver = new Handler(Looper.getMainLooper());
        private AgentWeb agent;
        private Context context;
        public AndroidInterface(AgentWeb agent, Context context) {
            this.agent = agent;
            this.context = context;
        }

        /**
         * 在主线程弹出消息
         *
         * @param msg
         */
        @JavascriptInterface
        public void callAndroid(final String msg) {

            // The toast is posted to the main thread, while the log line after the post records
            // the calling bridge thread.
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
        public void shareActive(String content) {
            System.out.println("content===>" + content);
        }

        @JavascriptInterface
        public void goUrl(String url) {
            // WebView methods must run on the UI thread, so loadUrl is posted. It loads into the
            // fragment's mAgentWeb rather than the agent field.
            deliver.post(new Runnable() {
                @Override
                public void run() {
                    mAgentWeb.getWebCreator().getWebView().loadUrl(url);
                }
            });
        }

        /**
         * 返回导师页面
         */
        @JavascriptInterface
        public void adviceTutor(){
            // Posts the "GO_TO_TUTOR" event on the bus and then closes this screen.
            RxBusUtil.getInstance().post("GO_TO_TUTOR", true);
            finishActivity();
        }

        /**
         * 联系客服
         */
        @JavascriptInterface
        public void contactCustomer(){
            ToastUtil.showToast("联系客服");
            Log.d("sulk", "联系客服");
        }

        /**
         * 联系导师
         */
        @JavascriptInterface
        public void contactTutor(){
            Log.d("sulk", "联系导师");


            // Both ids stay empty strings when no user info is loaded.
            String clientUserId = "";
            String tutorId = "";
            if (HTApp.mUserInfo != null){

                clientUserId = "" + HTApp.mUserInfo.getId();
                tutorId = "" + HTApp.mUserInfo.getTutorId();
            }


            // The request body has the form {"fromId":"12","toId":"7"} for user 12 whose tutor is
            // 7.
            JSONObject obj = new JSONObject();
            try {
                obj.put("fromId", clientUserId);
                obj.put("toId", tutorId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The tutor id is also used as the chat user key, both for extMap and for the
            // ChatActivity extra.
            final String userName = tutorId;
            HttpPostUtil.post(UrlManager.GET_BOTH_INFO, obj.toString(),
                    new ICallBackListener<ConversationUserBean>() {

                @Override
                public void onSuccess(int code, ConversationUserBean bean) {
                    // Caches the whole response under the tutor id and the profile under the
                    // response's own id, then opens the chat. onFail does nothing, so a failed
                    // request just leaves the page as it is.
                    EaseUserUtils.extMap.put(userName, bean);
                    HistoryMessageBean toBean = bean.getTo();
                    String nickName = toBean.getNickname();
                    EaseUserInfoBean userInfo = new EaseUserInfoBean();
                    userInfo.setAvatarUrl(toBean.getAvatar());
                    userInfo.setSex(toBean.isSex());
                    userInfo.setNickName(nickName);
                    userInfo.setTutor(true);
                    userInfo.setMaster(true);
                    userInfo.setUserId(toBean.getId() + "");
                    EaseUserUtils.usersMap.put(toBean.getId() + "", userInfo);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", userName);
                    startActivity(intent);
                }

                @Override
                public void onFail(int code, String msg) {

                }

            }, ConversationUserBean.class);
        }

        /**
         * 返回个人中心
         */
        @JavascriptInterface
        public void returnUserCenter(){
            Log.d("sulk", "返回个人中心");
            RxBusUtil.getInstance().post("GO_TO_ME", true);
            finishActivity();
        }

        @JavascriptInterface
        public void openFatReductionProgram(){
            Log.d("sulk", "打开减脂计划");
            PlanActivity.start(getContext());
        }

        @JavascriptInterface
        public void contactUser(final String userId){
            Log.d("sulk", "联系学员");

            String clientUserId = "";
            if (HTApp.mUserInfo != null){
                clientUserId = "" + HTApp.mUserInfo.getId();
            }


            JSONObject obj = new JSONObject();
            try {
                obj.put("fromId", clientUserId);
                obj.put("toId", userId);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            HttpPostUtil.post(UrlManager.GET_BOTH_INFO, obj.toString(),
                    new ICallBackListener<ConversationUserBean>() {

                @Override
                public void onSuccess(int code, ConversationUserBean bean) {
                    EaseUserUtils.extMap.put(userId, bean);
                    HistoryMessageBean toBean = bean.getTo();
                    EaseUserInfoBean userInfo = new EaseUserInfoBean();
                    // The display name comes from the remark first, then the nickname, and is
                    // otherwise empty; if the response has no "to" part, only sex is set to true.
                    if (toBean != null){
                        String nickName = "";
                        if (!TextUtils.isEmpty(toBean.getRemark())){
                            nickName = toBean.getRemark();
                        }else if (!TextUtils.isEmpty(toBean.getNickname())){
                            nickName = toBean.getNickname();
                        }
                        userInfo.setAvatarUrl(toBean.getAvatar());
                        userInfo.setSex(toBean.isSex());
                        userInfo.setNickName(nickName);
                    }else {
                        userInfo.setSex(true);
                    }
                    // Unlike contactTutor, the profile is keyed by the userId passed in from the
                    // page, not by the id in the response.
                    userInfo.setTutor(false);
                    userInfo.setMaster(true);
                    userInfo.setUserId(userId + "");
                    EaseUserUtils.usersMap.put(userId + "", userInfo);
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }

                @Override
                public void onFail(int code, String msg) {

                }

            }, ConversationUserBean.class);
        }


    }

    /**
     *  WebViewClient, 辅助 WebView 处理Url 请求，页面跳转
     */
    class ViewClient extends WebViewClient{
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
            // Runs for each resource request; same-host requests get the session cookie re-synced
            // before the WebView loads them normally through super. The String overload below is
            // the older form of the same callback.
            if (isSameHost(request.getUrl().toString())) {
                AgentWebConfig.syncCookie(request.getUrl().toString(), sbCookie.toString());
            }
            return super.shouldInterceptRequest(view, request);
        }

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
            // Uses the same rule as onReceivedTitle, reading the title from the finished page.
            if (TextUtils.isEmpty(titleText)) {
                String title = view.getTitle();
                if (!TextUtils.isEmpty(title)){
                    mTitle.setText(title);
                }
                Log.i("sulk", "onPageFinished:" + url + ":" + title);
            }
        }
    }
}
