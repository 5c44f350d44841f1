/*
 * Creates and bases ad mediators: a static map from ad type to class name lets getMediator build a
 * mediator by reflection, and init then attaches a listener and host view and clears the reset
 * flag so subclasses can load and show creatives. resetMediator drops both references and sets the
 * flag again. The map and the test creative values are static and shared by all instances, and the
 * nested listener carries events back to the caller.
 */
package com.syrodex.sdk;

import android.content.res.Configuration;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;

public abstract class MBSBaseMediator {

	public static String testCreativeData = "none";
	protected MBSAdView baseAdView;
	protected static String testCreativeType = "none";
	/**
	 * Set by resetMediator and cleared by init; subclasses check it before loading.
	 */
	protected boolean isReset;
	protected MBSMediatorListener mMediatorListener;

	/**
	 * Keys are ad type strings and values are fully qualified class names; lookups are case
	 * sensitive, so "MRAID" matches but "mraid" does not.
	 */
	protected static HashMap<String, String> mediatorHashMap = new HashMap<String, String>();
	static {
		mediatorHashMap.put(MBSConstants.MBS_MEDIATION_TYPE_RFM, MBSConstants.MBS_MEDIATION_CNAME_RFM);
		mediatorHashMap.put(MBSConstants.MBS_MEDIATION_TYPE_HTML, MBSConstants.MBS_MEDIATION_CNAME_HTML);
		mediatorHashMap.put(MBSConstants.MBS_MEDIATION_TYPE_MRAID, MBSConstants.MBS_MEDIATION_CNAME_MRAID);
		mediatorHashMap.put(MBSConstants.MBS_MEDIATION_TYPE_CACHE, MBSConstants.MBS_MEDIATION_CNAME_CACHED);
	}

	/**
	 * Resolves adType to a class name, loads that class and calls its public no-arg constructor.
	 * An unmapped type makes the name null, so Class.forName throws and the catch leaves the
	 * result null; a missing class, an absent constructor or a class that is not a mediator also
	 * ends in null. Example: "rfm" gives a new RFMApiMediator.
	 */
	public static MBSBaseMediator getMediator(String adType) {
		MBSBaseMediator mediator = null;
		if (adType != null) {
			try {
				String adChainName = mediatorHashMap.get(adType);
				if (MBSLog.canLogDebug()) {
					Log.d("MBSRequestHandler", "adapter name:" + adChainName);
				}
				Class<?> aclass = null;
				aclass = Class.forName(adChainName);
				if (aclass != null) {
					Constructor<?> constructor = aclass.getConstructor(new Class[] {});
					mediator = (MBSBaseMediator) constructor.newInstance(new Object[] {});
				}
			} catch (Exception e1) {
				if (MBSLog.canLogDebug()) {
					Log.d("LOG_TAG", "Could not create adapter of type " + adType + e1.getMessage() + e1.getCause());
				}
			}
		}
		return mediator;
	}

	/**
	 * Returns the live static map, so changes made through it affect later getMediator lookups.
	 */
	public static HashMap<String, String> getMediatorhashmap() {
		return mediatorHashMap;
	}

	public static void setMediatorHashMap(HashMap<String, String> map) {
		mediatorHashMap = map;
	}

	/**
	 * Merges in only keys not already present, so existing entries win. Example: with "rfm"
	 * mapped, passing {"rfm": X, "new": Y} adds only "new".
	 */
	public static void updateMediatorHashMap(HashMap<String, String> map) {
		Iterator<Entry<String, String>> iterator = map.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, String> entry = iterator.next();
			String key = entry.getKey();
			if (!mediatorHashMap.containsKey(key)) {
				String val = entry.getValue();
				mediatorHashMap.put(key, val);
			}
		}
	}

	public void resetMediator() {
		mMediatorListener = null;
		baseAdView = null;
		isReset = true;
	}

	/**
	 * Must be called before loadAd, and again after resetMediator, because subclasses skip loading
	 * while isReset is true.
	 */
	public void init(MBSMediatorListener mediatorListener, MBSAdView view) {
		setmMediatorListener(mediatorListener);
		setBaseAdView(view);
		isReset = false;
		return;
	}

	public abstract void loadAd(HashMap<String, String> paramArg);

	public abstract void loadAdWithParams(String paramArg);

	public abstract void resetMediatorAdView();

	public abstract boolean displayCreative();

	public MBSMediatorListener getmMediatorListener() {
		return mMediatorListener;
	}

	public void setmMediatorListener(MBSMediatorListener mMediatorListener) {
		this.mMediatorListener = mMediatorListener;
	}

	public MBSAdView getBaseAdView() {
		return baseAdView;
	}

	public void setBaseAdView(MBSAdView baseAdView) {
		this.baseAdView = baseAdView;
	}

	public static String getTestCreativeType() {
		return testCreativeType;
	}

	public static void setTestCreativeType(String testCreativeType) {
		MBSBaseMediator.testCreativeType = testCreativeType;
	}

	public static String getTestCreativeData() {
		return testCreativeData;
	}

	/**
	 * Empty by default; MRDApiMediator overrides it to pass the change to its creative.
	 */
	protected void activityConfigurationChanged(Configuration newConfig) {

	}

	public static void setTestCreativeData(String testCreativeData) {
		MBSBaseMediator.testCreativeData = testCreativeData;
	}

	public interface MBSMediatorListener {

		public void OnMediatorDidFinishLoadingAd(String type);

		public void OnMediatorDidFailToLoadAd(String error);

		public void OnMediatorWillPresentFullScreenAd(boolean isModal);

		public void OnMediatoDidPresentFullScreenAd(boolean isModal);

		public void OnMediatorWillDismissFullScreenAd(boolean isModal);

		public void OnMediatorDidDismissFullScreenAd(boolean isModal);

		public void OnMediatorWillDismissInterstitialAd();

		public void OnMediatorDidDismissInterstitialAd();

		public void OnBrowserDismissed();

		public void OnMediatorDidResized(int width, int height);

		public void OnMediatorResizedAdDismissed();

		public void OnMediatorResizedAdFailed(String error);

		public void OnMediatorResponseMessage(String message);
	}
}
