/*
 * Static sink for crash reports; each method ignores its arguments.
 */
package com.renletix.healthcheckup.log;

public final class FakeCrashLibrary {
	
	private FakeCrashLibrary() {
		// This throws even when the constructor is reached through reflection, so no instance can
		// be created.
		throw new AssertionError("No instances.");
	}
	
	public static void log(int priority, String tag, String message) {
	}
	
	public static void logWarning(Throwable t) {
	}
	
	public static void logError(Throwable t) {
	}
	
}
