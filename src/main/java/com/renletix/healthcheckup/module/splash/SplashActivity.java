/*
 * Launch screen that picks the first route. A returning user who has accepted the privacy terms
 * gets an optional cached ad with a five-second countdown, then the main or login screen. A new
 * install, an upgraded version, or a user who has not agreed gets the guide pager. It also sends
 * notice and update requests and keeps itself registered with ActivityTaskManager from creation
 * until destruction.
 */
package com.renletix.healthcheckup.module.splash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.login.LoginActivity;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.splash.dialog.PrivacyDialog;
import com.renletix.healthcheckup.util.ActivityTaskManager;
import com.renletix.healthcheckup.util.NoticeUtil;
import com.renletix.healthcheckup.util.ScreenAdUtils;
import com.renletix.healthcheckup.util.UpdateUtil;
import com.renletix.healthcheckup.util.VersionUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class SplashActivity extends RxAppCompatActivity{

    private ImageView mScreenIv;
    private TextView mSkipTv; //跳过广告
    int countDown = 5; //倒计时
    /**
     * Stays null unless the ad branch runs, which is why each cancel checks for null.
     */
    CountDownTimer countDownTimer = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTaskManager.getInstance().addActivity(this);

        // The flag means an existing task was brought forward instead of a fresh launch, so this
        // extra splash closes at once. onDestroy still unregisters it.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        NoticeUtil.requestNotice(this);//通知公告请求
        UpdateUtil.requestUpdate(this);//版本更新请求

        long lastVersion = SPUtils.getInstance().getLong("KEY_LAST_VERSION");
        long currentVersion = VersionUtil.getVersionCode(this);
        // Both conditions must hold. A version code that differs from the stored one, or privacy
        // not yet agreed, sends the user to the guide.
        if ((lastVersion == currentVersion) && PrivacyDialog.isAgreePrivacy()) {
            // 正常启动闪屏页面
            Bitmap bitmap  = ScreenAdUtils.getScreenStartPage();
            // With no cached ad image, the app skips the ad layout and goes straight on.
            if (bitmap == null) {
                startMain();
            } else {
                // 显示屏广告
                setContentView(R.layout.activity_ad_splash);
                mScreenIv = (ImageView) findViewById(R.id.screen_iv);
                mSkipTv = (TextView) findViewById(R.id.skip_tv);
                mSkipTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startMain();
                        if (countDownTimer != null) countDownTimer.cancel();
                    }
                });
                // Tapping the ad only acts when a stored URL exists. startMain runs first, so the
                // web view opens on top of the main or login screen, and Back returns there.
                mScreenIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = SPUtils.getInstance().getString(ScreenAdUtils.KEY_SCREEN_AD_URL);
                        if (!TextUtils.isEmpty(url)) {
                            if (countDownTimer != null) countDownTimer.cancel();
                            startMain();
                            WebViewActivity.start(SplashActivity.this, url, "");
                        }
                    }
                });

                mScreenIv.setImageBitmap(bitmap);
                //显示倒计时5s
                mSkipTv.setText(getString(R.string.splash_screen_ad_skip, countDown + ""));
                // Total 5000 ms with 1000 ms ticks. The first onTick fires right after start().
                countDownTimer = new CountDownTimer(countDown * 1000, 1000) {  // 5秒等待时间，1秒间隔
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d("splash_debug", "onTick:" + millisUntilFinished);
                        // Post-decrement shows the current value, then lowers it for the next
                        // tick.
                        mSkipTv.setText(getString(R.string.splash_screen_ad_skip, countDown-- + ""));
                    }

                    @Override
                    public void onFinish() {
                        // Reached only if neither tap handler cancelled the timer first.
                        startMain();
                    }
                };
                countDownTimer.start();
            }

        } else {
            // 首次启动、版本升级、未同意隐私协议引导页面
            SPUtils.getInstance().put("KEY_LAST_VERSION", currentVersion);
            startActivity(new Intent(this, GuideActivity.class));
            // Finishing keeps the splash out of the back stack behind the guide.
            finish();
        }
    }

    /**
     * Shared exit for the skip tap, the ad tap and timer completion. It routes by the isLogin
     * flag, which defaults to false, and then finishes the splash.
     */
    private void startMain() {
        if (SPUtils.getInstance().getBoolean("isLogin", false)) {
            MainActivity.start(this);
        } else {
            LoginActivity.start(this);
        }
        Log.d("splash_debug", "startMain()");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a timer that is still running from calling onFinish after destruction
        // and opening the main or login screen a second time.
        if (countDownTimer != null) countDownTimer.cancel();

        // Pairs with the addActivity call in onCreate, including the early-finish path.
        ActivityTaskManager.getInstance().removeActivity(this);
    }
}
