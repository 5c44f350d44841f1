package com.syrodex.sdk;

/**
 * Log-level gates of the SDK: every log call is written as
 * if (MBSLog.canLogX()) Log.x(...). One static level: errors only.
 */
public final class MBSLog {

	private static final int LEVEL_ERROR = 1;
	private static final int LEVEL_INFO = 2;
	private static final int LEVEL_DEBUG = 3;
	private static final int LEVEL_VERBOSE = 4;

	private static final int logLevel = LEVEL_ERROR;

	private MBSLog() {
	}

	public static boolean canLogErr() {
		return logLevel >= LEVEL_ERROR;
	}

	public static boolean canLogInfo() {
		return logLevel >= LEVEL_INFO;
	}

	public static boolean canLogDebug() {
		return logLevel >= LEVEL_DEBUG;
	}

	public static boolean canLogVerbose() {
		return logLevel >= LEVEL_VERBOSE;
	}
}
