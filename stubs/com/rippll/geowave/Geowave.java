/*
 * Stand-in for the Rippll Geowave location-ads SDK, which no registry here serves and whose service can't be
 * reached. Only the calls the app makes: one shared instance whose settings and start/stop show no ads.
 */
package com.rippll.geowave;

import android.app.Activity;

public class Geowave {

	private static Geowave instance;

	public static synchronized Geowave getInstance() {
		if (instance == null)
			instance = new Geowave();
		return instance;
	}

	public void setActivity(Activity activity) {
	}

	public void setAppID(String appID) {
	}

	public void setProjectID(String projectID) {
	}

	public void setHeaderImage(int resId) {
	}

	public void setDoneString(String done) {
	}

	public void setHeaderTextColor(int color) {
	}

	public void setHeaderTextSize(int size) {
	}

	public void setAdTapsRequired(int taps) {
	}

	public void start() {
	}

	public void stop() {
	}
}
