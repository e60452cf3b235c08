/*
 * Plants CrashReportingTree in Timber; each call plants one more tree.
 */
package com.renletix.healthcheckup.log;

import timber.log.Timber;

public class TimberUtil {
	
	public static void init() {
		Timber.plant(new CrashReportingTree());
	}
}
