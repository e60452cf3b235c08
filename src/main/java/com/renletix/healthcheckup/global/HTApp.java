package com.renletix.healthcheckup.global;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.Utils;
import com.renletix.healthcheckup.bean.LoginInfo;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.log.TimberUtil;
import com.renletix.healthcheckup.module.splash.dialog.PrivacyDialog;
import com.renletix.healthcheckup.util.ShopRequestUtil;
import com.tencent.tinker.loader.app.TinkerApplication;

/**
 * The application. Tinker's application hands its lifecycle to HTAppLike (bugly, hot fixes); this
 * class holds the state the screens share while the process lives.
 */
public class HTApp extends TinkerApplication {

    private static HTApp sApp;

    /** Profile and login answer of the logged-in user (null until loaded). */
    public static MeUserInfo mUserInfo;
    public static LoginInfo mLoginInfo;
    /** Id of the latest weighing record ("" when there is none) and its weight. */
    public static String recordId = "";
    public static double weight;
    /** Client id and shop URL the mall was set up with. */
    public static String clientId = "";
    public static String shopUrl = "";
    /** The server notice has been shown in this run. */
    public static boolean isShowNotice;
    /** Activities between onStart and onStop. */
    private int startedActivities;

    public HTApp() {
        super(7 /* tinker flags: all */, "com.renletix.healthcheckup.global.HTAppLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    @Override
    protected void attachBaseContext(Context base) {
        sApp = this;
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        TimberUtil.init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // Until the user agrees to the privacy terms, PrivacyDialog does this on agreeing.
        if (PrivacyDialog.isAgreePrivacy()) {
            initThirdSdkData();
        }
    }

    public static Context getContext() {
        return sApp;
    }

    public static HTApp getApplication() {
        return sApp;
    }

    /** Whether a screen of the app is visible. */
    public boolean isForeground() {
        return startedActivities > 0;
    }

    /** Starts what depends on the user's consent: the mall's set-up from the server. */
    public void initThirdSdkData() {
        ShopRequestUtil.request();
    }

    /** Sets the mall up for the client id the server names (its pages open at shopUrl). */
    public void initMall(String clientId, String shopUrl) {
        HTApp.clientId = clientId;
        HTApp.shopUrl = shopUrl;
    }
}
