/*
 * Stand-in for Adobe's ADMS_Measurement (the Omniture/SiteCatalyst measurement SDK), which no registry here
 * serves and whose collection server can't be reached. One shared instance keeps the visitor id and the
 * variables it is given (other settings are taken and dropped); track() and trackLink() record a hit in the
 * offline queue (up to the hit limit) and send nothing.
 */
package com.adobe.adms.measurement;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import android.content.Context;

public class ADMS_Measurement {

	private static ADMS_Measurement instance;

	private int mOfflineHitLimit;
	private String mVisitorID;

	private final Hashtable<String, Object> mVars = new Hashtable<String, Object>();
	private final List<Hashtable<String, Object>> mHits = new ArrayList<Hashtable<String, Object>>();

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

	public synchronized void setOfflineHitLimit(int limit) {
		mOfflineHitLimit = limit;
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

	public synchronized void clearVars() {
		mVars.clear();
	}

	public synchronized void setProp(int index, String value) {
		putVar("prop" + index, value);
	}

	public synchronized void setEvar(int index, String value) {
		putVar("eVar" + index, value);
	}

	public synchronized void setHier(int index, String value) {
		putVar("hier" + index, value);
	}

	public synchronized void setEvents(String events) {
		putVar("events", events);
	}

	public synchronized void setProducts(String products) {
		putVar("products", products);
	}

	public synchronized void setAppState(String appState) {
		putVar("appState", appState);
	}

	/** A page-view hit with the variables set so far. */
	public synchronized void track() {
		Hashtable<String, Object> hit = new Hashtable<String, Object>(mVars);
		record(hit);
	}

	/** A link hit, with the given context data and variables instead of the ones set on the instance. */
	public synchronized void trackLink(String linkURL, String linkType, String linkName,
			Hashtable<String, Object> contextData, Hashtable<String, Object> vars) {
		Hashtable<String, Object> hit = new Hashtable<String, Object>();
		if (vars != null)
			hit.putAll(vars);
		if (contextData != null)
			hit.put("contextData", contextData);
		if (linkURL != null)
			hit.put("linkURL", linkURL);
		if (linkType != null)
			hit.put("linkType", linkType);
		if (linkName != null)
			hit.put("linkName", linkName);
		record(hit);
	}

	// A null value takes the variable away (Hashtable holds no nulls).
	private void putVar(String name, String value) {
		if (value == null)
			mVars.remove(name);
		else
			mVars.put(name, value);
	}

	private void record(Hashtable<String, Object> hit) {
		if (mVisitorID != null)
			hit.put("vid", mVisitorID);
		if (mOfflineHitLimit > 0 && mHits.size() >= mOfflineHitLimit)
			mHits.remove(0);
		mHits.add(hit);
	}
}
