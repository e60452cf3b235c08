/*
 * Handles the step-counter click broadcast by opening the main screen when the app is not in the
 * foreground. When the app is already in front, the broadcast is ignored.
 */
package com.renletix.healthcheckup.receiver;

import android.content.Context;
import android.content.Intent;

import com.today.step.lib.BaseClickBroadcast;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.main.MainActivity;

/**
 * <p>
 * <p>
 * 描述：  计步器广播
 */
public class SetpCounterReceiver extends BaseClickBroadcast {

    @Override
    public void onReceive(Context context, Intent intent) {
        // 应用不在前台时，启动主页
        HTApp app = (HTApp) context.getApplicationContext();
        if (!app.isForeground()) {
            Intent launcher = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's non-activity context, and
            // CLEAR_TOP drops any screens stacked above an existing main screen.
            launcher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launcher);
        }
    }
}
