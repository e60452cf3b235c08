// Stand-in for TodayStepCounter (com.today.step.lib): base of the receiver for a click on the
// step notification (this stand-in shows no notification).
package com.today.step.lib;

import android.content.BroadcastReceiver;

public abstract class BaseClickBroadcast extends BroadcastReceiver {
}
