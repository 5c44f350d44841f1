/*
 * Stand-in for the Crashlytics crash-reporting SDK, which no registry here serves and whose service can't be
 * reached. Only the call the app makes; no reports are sent.
 */
package com.crashlytics.android;

import android.content.Context;

public class Crashlytics {

	public static void start(Context context) {
	}
}
