/*
 * Adds interstitial will-dismiss and dismissed callbacks to the ad view listener.
 */
package com.syrodex.sdk;

public interface MBSInterstitialAdViewListener extends MBSAdViewListener {

	public void onInterstitialAdWillDismiss(MBSAdView adView);

	public void onInterstitialAdDismissed(MBSAdView adView);
}
