/*
 * Wires Bugly's Beta module and Tinker hot-patching into the app lifecycle. Tinker is installed
 * when the base context is attached, and onCreate then turns on automatic patch download, apply
 * and restart prompts. A listener shows a short toast for each patch event. onCreate also builds a
 * crash-report strategy that marks only the process named after the package, or one whose name
 * cannot be found, as the upload process, and it reads the Walle channel.
 */
package com.renletix.healthcheckup.global;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.meituan.android.walle.WalleChannelReader;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.interfaces.BetaPatchListener;
import com.tencent.bugly.beta.tinker.TinkerApplicationLike;
import com.tencent.bugly.crashreport.CrashReport;
import com.renletix.healthcheckup.util.AppUtil;

import java.util.Locale;

public class HTAppLike extends TinkerApplicationLike {

    public static final String TAG = "Tinker.HTAppLike";

    /**
     * All launch arguments are passed unchanged to TinkerApplicationLike.
     */
    public HTAppLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initBugly();
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        // The framework calls this before onCreate, so Tinker is installed before initBugly sets
        // the patch flags and listener.
        Beta.installTinker(this);
    }

    /**
     * This delegate is not an Application itself, so lifecycle callbacks are registered on the
     * wrapped Application.
     */
    public void registerActivityLifecycleCallback(Application.ActivityLifecycleCallbacks callback) {
        getApplication().registerActivityLifecycleCallbacks(callback);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated processes, so this release of the Beta module
        // does not run on real devices.
        Beta.unInit();
    }

    private void initBugly() {
        Beta.enableHotfix = true;
        // Patches are downloaded and applied without user action, and the user is then asked to
        // restart.
        Beta.canAutoDownloadPatch = true;
        Beta.canAutoPatch = true;
        Beta.canNotifyUserRestart = true;
        // Each callback toasts through the application context; onPatchRollback shows nothing.
        Beta.betaPatchListener = new BetaPatchListener() {
            @Override
            public void onPatchReceived(String s) {
                Toast.makeText(getApplication(), "补丁下载地址" + s, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadReceived(long savedLength, long totalLength) {
                // Percent is computed in long and then cast, and a zero total gives 0 rather than
                // a division error. For example, 512 of 2048 bytes gives 51200 / 2048 = 25, shown
                // as the downloading text followed by "25%".
                Toast.makeText(getApplication(), String.format(Locale.getDefault(), "%s %d%%", Beta.strNotificationDownloading, (int) (totalLength == 0 ? 0 : savedLength * 100 / totalLength)), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadSuccess(String s) {
                Toast.makeText(getApplication(), "补丁下载成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDownloadFailure(String s) {
                Toast.makeText(getApplication(), "补丁下载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplySuccess(String s) {
                Toast.makeText(getApplication(), "补丁应用成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onApplyFailure(String s) {
                Toast.makeText(getApplication(), "补丁应用失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onPatchRollback() {

            }
        };
        // 获取当前包名
        Context context = getApplication().getApplicationContext();
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = AppUtil.getProcessName(android.os.Process.myPid());
        // 设置是否为上报进程
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The flag is true only if the process name is null or equals the package name. For
        // example, "pkg" gives true and "pkg:push" gives false.
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // Reads the channel that Walle wrote into the installed package.
        String channel = WalleChannelReader.getChannel(context);
    }
}
