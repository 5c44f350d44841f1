/*
 * Adapts an RFMCreativeView to the mediator base: loadAd creates the creative from a response map
 * and adds it centered and hidden to the host ad view, displayCreative shows it, and resetMediator
 * cleans up, detaches and destroys it before the base class clears the listener and view. As the
 * creative's listener it passes each event to the mediator listener when one is set.
 */
package com.syrodex.sdk;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class RFMApiMediator extends MBSBaseMediator implements RFMCreativeView.RFMCreativeViewListener {

	/**
	 * Replaced by each loadAd call; stays null until a load creates it.
	 */
	private RFMCreativeView rfmCreativeView;

	@Override
	public void init(MBSMediatorListener listener, MBSAdView view) {
		super.init(listener, view);

		if (MBSLog.canLogDebug()) {
			Log.d("RFMApiMediator", "init RFM Ad Mediator");
		}
	}

	@Override
	public void resetMediator() {

		// Must run before super.resetMediator, which nulls the base ad view used by removeView.
		if (rfmCreativeView != null) {
			rfmCreativeView.cleanUp();
			getBaseAdView().removeView(rfmCreativeView);
			rfmCreativeView.destroy();
		}
		super.resetMediator();
	}

	@Override
	public void loadAdWithParams(String string) {

	}

	@Override
	public void loadAd(HashMap<String, String> resMap) {
		// Loading is skipped after resetMediator until init clears the flag.
		if (!isReset) {
			try {
				rfmCreativeView = new RFMCreativeView(this.getBaseAdView().getContext(), null, this,
						getBaseAdView().getAdStateRO());
				// Data is loaded before the old views are removed. The creative stays GONE until
				// displayCreative, and exceptions are logged and reported to the listener as a load failure.
				rfmCreativeView.loadAdData(resMap, baseAdView.mCurrentRequestServerUrl);
				baseAdView.removeAllViews();
				// Width and height both use the AdUtils layout dimension, centered in the host
				// frame.
				FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(AdUtils.getLayoutDimension(), AdUtils.getLayoutDimension());
				adLayoutParams.gravity = Gravity.CENTER;
				baseAdView.addView(rfmCreativeView, adLayoutParams);
				rfmCreativeView.setVisibility(View.GONE);
			} catch (Exception ex) {
				if (MBSLog.canLogErr()) {
					Log.e("RFMApiMediator", "Errors while loading MRAID Ad, " + ex.toString());
				}
				onAdLoadFailed(ex.toString());
			}
		}
	}

	/**
	 * Cleans up the creative but keeps it attached and keeps the listener and host view.
	 */
	@Override
	public void resetMediatorAdView() {
		if (rfmCreativeView != null) {
			rfmCreativeView.cleanUp();
		}
	}

	@Override
	public void onAdLoaded() {
		// Reports the RFM mediation type key with the success.
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidFinishLoadingAd(MBSConstants.MBS_MEDIATION_TYPE_RFM);
		}
	}

	@Override
	public void onAdLoadFailed(String errorStr) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidFailToLoadAd("error in loading html");
		}
	}

	@Override
	public void onFullScreenAdWillDisplay(boolean isResize) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorWillPresentFullScreenAd(isResize);
		}
	}

	@Override
	public void onFullScreenAdDisplayed(boolean isResize) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatoDidPresentFullScreenAd(isResize);
		}

	}

	@Override
	public void onFullScreenAdWillDismiss(boolean isResize) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorWillDismissFullScreenAd(isResize);
		}

	}

	@Override
	public void onFullScreenAdDismissed(boolean isResize) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidDismissFullScreenAd(isResize);
		}
	}

	@Override
	public void onInterstitialAdWillDismiss() {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorWillDismissInterstitialAd();
		}
	}

	@Override
	public void onInterstitialAdDismissed() {
		// Empties the host ad view before the listener is told the interstitial closed.
		baseAdView.removeAllViews();
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidDismissInterstitialAd();
		}
	}

	@Override
	public void onBrowserIntentDismissed() {
		if (mMediatorListener != null) {
			mMediatorListener.OnBrowserDismissed();
		}
	}

	@Override
	public boolean displayCreative() {
		// Returns false when no creative exists yet, such as before any loadAd call.
		if (rfmCreativeView != null) {
			rfmCreativeView.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}
}
