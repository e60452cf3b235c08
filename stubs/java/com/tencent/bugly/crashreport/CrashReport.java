// Stand-in for Bugly's crash reporter (com.tencent.bugly.crashreport.CrashReport): reports go to
// Bugly's service, which isn't rebuilt; the strategy only holds its setting.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static class UserStrategy {
        private boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public void setUploadProcess(boolean uploadProcess) {
            this.uploadProcess = uploadProcess;
        }
    }
}
