/*
 * Checks the AdState rules: changeStateToNew keeps the state it replaces as the previous one,
 * changeStateToPrev steps back, and each predicate reads the current state, or the current and
 * previous states together.
 */
package com.syrodex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syrodex.sdk.AdState.AdViewState;

import org.junit.Test;

/**
 * The state rules the request handler and the creative views rest on.
 */
public class AdStateTest {

	@Test
	public void interstitialHoldsFromRequestToDisplayAndTheBrowserReturnsToIt() {
		AdState s = new AdState();
		s.changeStateToNew(AdViewState.INTERSTITIAL_REQ, "t");
		assertTrue(s.isAdInWaiting());
		assertTrue(s.isAdInterstitial());
		s.changeStateToNew(AdViewState.READY_TO_DISPLAY, "t");
		assertTrue(s.isAdInterstitial());
		assertTrue(s.isAdReadyToDisplay());
		// READY_TO_DISPLAY after INTERSTITIAL_REQ counts as interstitial, and the same state after
		// BANNER_REQ does not, so the predicate depends on the previous state.
		assertTrue(s.isAdInPreCachedState());
		s.changeStateToNew(AdViewState.INTERSTITIAL_DISP, "t");
		assertTrue(s.isAdInterstitial());
		s.changeStateToNew(AdViewState.BROWSER_DISP, "t");
		assertTrue(s.isTransitionFromBrowserToInterstitial());
		assertFalse(s.isTransitionFromBrowserToLanding());
		assertFalse(s.isAdInterstitial());
		// Going back swaps the two slots: INTERSTITIAL_DISP becomes current again and BROWSER_DISP
		// becomes the previous state.
		s.changeStateToPrev("t");
		assertEquals(AdViewState.INTERSTITIAL_DISP, s.getCurrentState());
		assertEquals(AdViewState.BROWSER_DISP, s.getmMBSAdViewPrevState());
		s.changeStateToNew(AdViewState.INIT, "t");
		assertFalse(s.isAdInterstitial());

		s.changeStateToNew(AdViewState.BANNER_REQ, "t");
		s.changeStateToNew(AdViewState.READY_TO_DISPLAY, "t");
		assertFalse(s.isAdInterstitial());
	}

	@Test
	public void bannerBrowserCountsAsLandingAndResetClearsBothSlots() {
		AdState s = new AdState();
		s.changeStateToNew(AdViewState.BANNER_DISP, "t");
		assertTrue(s.isAdInBannerView());
		s.changeStateToNew(AdViewState.BROWSER_DISP, "t");
		assertTrue(s.isAdInLandingView());
		// A browser opened from a banner counts as a landing view, but the transition from browser
		// to landing needs LANDING_DISP as the previous state.
		assertFalse(s.isTransitionFromBrowserToLanding());
		s.changeStateToNew(AdViewState.LANDING_DISP, "t");
		s.changeStateToNew(AdViewState.BROWSER_DISP, "t");
		assertTrue(s.isTransitionFromBrowserToLanding());
		s.changeStateToNew(AdViewState.RESIZED, "t");
		assertTrue(s.isResizedAd());
		// A reset is expected to put INIT in both slots and return the download status to
		// DOWNLOAD_INIT.
		s.resetAdStateToInit("t");
		assertTrue(s.isAdInInit());
		assertEquals(AdViewState.INIT, s.getmMBSAdViewPrevState());
		assertEquals(AdState.AdDownloadState.DOWNLOAD_INIT, s.getmAdDownloadStatus());
	}
}
