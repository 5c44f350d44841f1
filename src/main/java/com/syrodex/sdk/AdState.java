package com.syrodex.sdk;

import android.util.Log;

/**
 * The state log of one MBSAdView: the current and the previous view state and the download
 * state. Only MBSAdView changes it; everyone else reads it through AdStateRO, which
 * MBSAdView.getAdStateRO() hands out and which maps isAdResized and isAdInPreCacheState to the
 * names below.
 */
public class AdState {

	public enum AdViewState {
		INIT, BANNER_REQ, INTERSTITIAL_REQ, READY_TO_DISPLAY, BANNER_DISP, INTERSTITIAL_DISP, LANDING_DISP, BROWSER_DISP, RESIZED
	}

	public enum AdDownloadState {
		DOWNLOAD_INIT
	}

	/**
	 * Read-only view of the ad state.
	 */
	public interface AdStateRO {
		AdViewState getmMBSAdViewState();

		AdViewState getmMBSAdViewPrevState();

		AdViewState getCurrentState();

		AdDownloadState getmAdDownloadStatus();

		boolean isTransitionFromBrowserToLanding();

		boolean isTransitionFromBrowserToInterstitial();

		boolean isAdInLandingView();

		boolean isAdInBannerView();

		boolean isAdInInit();

		boolean isAdInWaiting();

		boolean isAdInterstitial();

		boolean isAdResized();

		boolean isAdInPreCacheState();

		boolean isAdReadyToDisplay();
	}

	private AdViewState currentState = AdViewState.INIT;
	private AdViewState prevState = AdViewState.INIT;
	private AdDownloadState downloadState = AdDownloadState.DOWNLOAD_INIT;
	/** Set by an interstitial request, cleared by a banner request. */
	private boolean interstitialRequested;

	public AdState() {
	}

	public synchronized void resetAdStateToInit(String caller) {
		log(caller, AdViewState.INIT);
		currentState = AdViewState.INIT;
		prevState = AdViewState.INIT;
		downloadState = AdDownloadState.DOWNLOAD_INIT;
	}

	public synchronized void changeStateToNew(AdViewState state, String caller) {
		log(caller, state);
		if (state == AdViewState.INTERSTITIAL_REQ) {
			interstitialRequested = true;
		} else if (state == AdViewState.BANNER_REQ) {
			interstitialRequested = false;
		}
		prevState = currentState;
		currentState = state;
	}

	public synchronized void changeStateToPrev(String caller) {
		log(caller, prevState);
		AdViewState left = currentState;
		currentState = prevState;
		prevState = left;
	}

	public synchronized void setmAdDownloadStatus(AdDownloadState state, String caller) {
		downloadState = state;
	}

	public synchronized AdDownloadState getmAdDownloadStatus() {
		return downloadState;
	}

	public synchronized AdViewState getCurrentState() {
		return currentState;
	}

	public synchronized AdViewState getmMBSAdViewState() {
		return currentState;
	}

	public synchronized AdViewState getmMBSAdViewPrevState() {
		return prevState;
	}

	public synchronized boolean isAdReadyToDisplay() {
		return currentState == AdViewState.READY_TO_DISPLAY;
	}

	public synchronized boolean isAdInPreCachedState() {
		return currentState == AdViewState.READY_TO_DISPLAY;
	}

	public synchronized boolean isTransitionFromBrowserToLanding() {
		return currentState == AdViewState.BROWSER_DISP && prevState == AdViewState.LANDING_DISP;
	}

	public synchronized boolean isTransitionFromBrowserToInterstitial() {
		return currentState == AdViewState.BROWSER_DISP && prevState == AdViewState.INTERSTITIAL_DISP;
	}

	/** The in-app browser opened from a banner counts as a landing view too. */
	public synchronized boolean isAdInLandingView() {
		return currentState == AdViewState.LANDING_DISP || currentState == AdViewState.BROWSER_DISP;
	}

	public synchronized boolean isAdInBannerView() {
		return currentState == AdViewState.BANNER_DISP;
	}

	public synchronized boolean isAdInInit() {
		return currentState == AdViewState.INIT;
	}

	public synchronized boolean isAdInWaiting() {
		return currentState == AdViewState.BANNER_REQ || currentState == AdViewState.INTERSTITIAL_REQ;
	}

	/** True from an interstitial request through its display. */
	public synchronized boolean isAdInterstitial() {
		return interstitialRequested
				&& (currentState == AdViewState.INTERSTITIAL_REQ || currentState == AdViewState.READY_TO_DISPLAY
						|| currentState == AdViewState.INTERSTITIAL_DISP);
	}

	public synchronized boolean isResizedAd() {
		return currentState == AdViewState.RESIZED;
	}

	private void log(String caller, AdViewState next) {
		if (MBSLog.canLogDebug()) {
			Log.d("AdState", caller + ": " + currentState + " --> " + next);
		}
	}
}
