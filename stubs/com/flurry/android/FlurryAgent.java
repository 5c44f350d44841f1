/*
 * Stand-in for the Flurry analytics SDK's FlurryAgent, which no registry here serves and whose service can't
 * be reached. Only the static calls the app makes; sessions, page views and events go nowhere.
 */
package com.flurry.android;

import java.util.Map;

import android.content.Context;

public final class FlurryAgent {

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String apiKey) {
	}

	public static void onEndSession(Context context) {
	}

	public static void onPageView() {
	}

	public static void logEvent(String event) {
	}

	public static void logEvent(String event, Map<String, String> params) {
	}
}
