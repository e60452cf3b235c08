// Stand-in for Bugly's upgrade and hot-fix SDK (com.tencent.bugly.beta.Beta): the served jar can't
// load without much of Tinker. Hot-fix patches come from Bugly's service, which isn't rebuilt:
// the settings are kept, installTinker only records its delegate, and no patch ever arrives.
package com.tencent.bugly.beta;

import com.tencent.bugly.beta.interfaces.BetaPatchListener;

public class Beta {
    public static boolean enableHotfix;
    public static boolean canAutoDownloadPatch;
    public static boolean canAutoPatch;
    public static boolean canNotifyUserRestart;
    public static BetaPatchListener betaPatchListener;
    public static String strNotificationDownloading = "正在下载";
    static Object applicationLike;

    public static void installTinker(Object applicationLike) {
        Beta.applicationLike = applicationLike;
    }

    public static void unInit() {
        applicationLike = null;
        betaPatchListener = null;
    }
}
