/*
 * Stand-in for the Facebook SDK's AppEventsLogger (app-launch analytics), which no registry here serves and
 * whose service can't be reached. Only the call the app makes; nothing is sent.
 */
package com.facebook;

import android.content.Context;

public class AppEventsLogger {

	public static void activateApp(Context context, String applicationId) {
	}
}
