/*
 * Reports headset plug changes from a broadcast by turning the state and microphone extras into
 * booleans, then logging the message and showing it as a short toast.
 */
package com.renletix.healthcheckup.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.hyphenate.util.EMLog;

/**
 * <p>
 * <p>
 * 描述：  耳机插入时的广播接收器
 */
public class HeadsetReceiver extends BroadcastReceiver{

    private static final String TAG = "HeadsetReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra falls back to 0 and reads as unplugged, and any nonzero value counts as
        // plugged.
        boolean is_pulg = intent.getIntExtra("state", 0) != 0;
        String name = intent.getStringExtra("name");
        boolean hasMic = intent.getIntExtra("microphone", 0) != 0;
        String msg = String.format("耳机插入: %b, 有麦克风: %b", is_pulg,hasMic) ;
        EMLog.d(TAG, msg);
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
