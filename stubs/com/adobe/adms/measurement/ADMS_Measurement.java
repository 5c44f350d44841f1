/*
 * Stand-in for Adobe's ADMS_Measurement (the Omniture/SiteCatalyst measurement SDK), which no registry here
 * serves and whose collection server can't be reached. One shared instance keeps the visitor id; the other
 * settings and variables are taken and dropped, and track() and trackLink() send nothing.
 */
package com.adobe.adms.measurement;

import java.util.Hashtable;

import android.content.Context;

public class ADMS_Measurement {

	private static ADMS_Measurement instance;

	private String mVisitorID;

	public static synchronized ADMS_Measurement sharedInstance(Context context) {
		return sharedInstance();
	}

	public static synchronized ADMS_Measurement sharedInstance() {
		if (instance == null)
			instance = new ADMS_Measurement();
		return instance;
	}

	public void configureMeasurement(String reportSuiteIDs, String trackingServer) {
	}

	public void setCharSet(String charSet) {
	}

	public void setCurrencyCode(String currencyCode) {
	}

	public void setLifecycleSessionTimeout(int seconds) {
	}

	public void setOfflineTrackingEnabled(boolean enabled) {
	}

	public void setOfflineThrottleDelay(int millis) {
	}

	public void setOfflineHitLimit(int limit) {
	}

	public void setLinkTrackVars(String linkTrackVars) {
	}

	public synchronized void setVisitorID(String visitorID) {
		mVisitorID = visitorID;
	}

	public synchronized String getVisitorID() {
		return mVisitorID;
	}

	public void setDebugLogging(boolean debugLogging) {
	}

	public String getVersion() {
		return "stand-in";
	}

	public void clearVars() {
	}

	public void setProp(int index, String value) {
	}

	public void setEvar(int index, String value) {
	}

	public void setHier(int index, String value) {
	}

	public void setEvents(String events) {
	}

	public void setProducts(String products) {
	}

	public void setAppState(String appState) {
	}

	public void track() {
	}

	public void trackLink(String linkURL, String linkType, String linkName, Hashtable<String, Object> contextData,
			Hashtable<String, Object> vars) {
	}
}
