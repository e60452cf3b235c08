/*
 * A Timber tree that drops VERBOSE and DEBUG messages and passes every other message to
 * FakeCrashLibrary.
 */
package com.renletix.healthcheckup.log;

import android.util.Log;

import timber.log.Timber;

/**
 * Forwards logs above debug level to the crash library.
 */
public class CrashReportingTree extends Timber.Tree {
	
	@Override
	protected void log(int priority, String tag, String message, Throwable t) {
		if (priority == Log.VERBOSE || priority == Log.DEBUG) {
			return;
		}
		
		FakeCrashLibrary.log(priority, tag, message);
		
		// A throwable is forwarded only at ERROR or WARN; at INFO or ASSERT only the message goes
		// out.
		if (t != null) {
			if (priority == Log.ERROR) {
				FakeCrashLibrary.logError(t);
			} else if (priority == Log.WARN) {
				FakeCrashLibrary.logWarning(t);
			}
		}
	}
}
