/*
 * Static helpers used across the app: read a process's name from the proc filesystem, store and
 * read a skipped update version code in the default SPUtils preference store, launch the system
 * installer for an APK file, test whether a given class is the top activity of the frontmost task,
 * and check whether two fixed packages are installed. The methods are independent and share no
 * state except that preference key.
 */
package com.renletix.healthcheckup.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class AppUtil {

    public static String getProcessName(int pid) {
        String processName = null;
        BufferedReader in = null;
        try {
            in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            processName = in.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return processName;
    }


    public static long getIgnoreVersionCode() {
        // Returns -1 when nothing has been stored yet; putIgnoreVersionCode writes the same key.
        return SPUtils.getInstance().getLong("IGNORE_VERSION_CODE", -1);
    }

    public static void putIgnoreVersionCode(long value) {
        SPUtils.getInstance().put("IGNORE_VERSION_CODE", value);
    }

    public static void install(Context context, String path) {
        Log.i("sulk", "开始执行安装: " + path);
        File file = new File(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets this start the installer from a non-activity Context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Log.w("sulk", "版本大于 N ，开始使用 fileProvider 进行安装");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.renletix.healthcheckup.fileProvider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            Log.w("sulk", "正常进行安装");
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        context.startActivity(intent);
    }

    public static boolean isForeground(Context context, String className) {

        if (context == null || TextUtils.isEmpty(className)) {
            return false;
        }

        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

        // Only the single most recent task is requested, and its top activity's fully qualified
        // class name must equal className exactly.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            ComponentName cpn = list.get(0).topActivity;
            if (className.equals(cpn.getClassName())) {
                return true;
            }
        }

        return false;
    }

    public static boolean isExistTmall() {
        return AppUtils.isAppInstalled("com.tmall.wireless");
    }

    public static boolean isExistTaoBao() {
        return AppUtils.isAppInstalled("com.taobao.taobao");
    }
}
