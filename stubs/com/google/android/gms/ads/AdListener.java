/*
 * Stand-in for Google Mobile Ads' AdListener, which no registry here serves as a jar. The callbacks the app
 * overrides; AdView and InterstitialAd call them on the main thread.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
