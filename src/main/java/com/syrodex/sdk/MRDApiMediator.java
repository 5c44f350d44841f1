/*
 * Adapts an MRDCreativeView to the mediator base: loadAd builds the creative from a response map,
 * places it centered and hidden in the host ad view, and displayCreative later makes it visible.
 * The class is also the creative's listener and forwards each creative event to the mediator
 * listener, skipping the call when no listener is set. resetMediator cleans up, detaches and
 * destroys the creative before the base class clears its references.
 */
package com.syrodex.sdk;

import android.content.res.Configuration;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class MRDApiMediator extends MBSBaseMediator implements MRDCreativeView.MRDCreativeViewListener {

	/**
	 * Created by each loadAd call and replaced on the next one; null until the first load.
	 */
	private MRDCreativeView mrdCreativeView;

	@Override
	public void init(MBSMediatorListener listener, MBSAdView view) {
		super.init(listener, view);

		if (MBSLog.canLogDebug()) {
			Log.d("MRDApiMediator", "init MRD Ad mediator");
		}

	}

	@Override
	public void resetMediator() {

		// Runs before super.resetMediator because that call nulls the base ad view needed for
		// removeView.
		if (mrdCreativeView != null) {
			mrdCreativeView.cleanUp();
			this.getBaseAdView().removeView(mrdCreativeView);
			mrdCreativeView.destroy();
		}
		super.resetMediator();
	}

	@Override
	public void loadAd(HashMap<String, String> resMap) {
		// Skips loading after resetMediator until init is called again.
		if (!isReset) {
			try {
				mrdCreativeView = new MRDCreativeView(this.getBaseAdView().getContext(), null, this,
						getBaseAdView().getAdStateRO());
				// Data is loaded before the old views are removed. The creative replaces
				// everything in baseAdView but stays GONE until displayCreative. Any exception is
				// logged and reported to the listener as a load failure.
				mrdCreativeView.loadAdData(resMap, baseAdView.mCurrentRequestServerUrl);
				baseAdView.removeAllViews();
				// Both dimensions come from the same AdUtils value, and CENTER gravity centers the
				// creative in the host frame.
				FrameLayout.LayoutParams adLayoutParams = new FrameLayout.LayoutParams(AdUtils.getLayoutDimension(), AdUtils.getLayoutDimension());
				adLayoutParams.gravity = Gravity.CENTER;
				baseAdView.addView(mrdCreativeView, adLayoutParams);
				mrdCreativeView.setVisibility(View.GONE);
			} catch (Exception ex) {
				if (MBSLog.canLogErr()) {
					Log.e("MRDApiMediator", "Errors while loading MRAID Ad, " + ex.toString());
				}
				onAdLoadFailed(ex.toString());
			}
		}
	}

	@Override
	public void loadAdWithParams(String params) {

	}

	/**
	 * Only cleans up the creative; unlike resetMediator it leaves the view attached and keeps the
	 * listener and host references.
	 */
	@Override
	public void resetMediatorAdView() {
		if (mrdCreativeView != null) {
			mrdCreativeView.cleanUp();
		}
	}

	@Override
	public void onAdLoaded() {
		// Reports the MRAID mediation type key with the success.
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidFinishLoadingAd(MBSConstants.MBS_MEDIATION_TYPE_MRAID);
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
		// Clears the host ad view before the listener hears of the dismissal.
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
	public void onAdResized(int w, int h) {

		// Applies the new size to the host view before notifying the listener.
		baseAdView.setInterstitialAdSize(w, h);
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidResized(w, h);
		}
	}

	@Override
	public void onResizedAdDismissed() {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorResizedAdDismissed();
		}
	}

	@Override
	public void onAdResizeFailed(String error) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorResizedAdFailed(error);
		}

	}

	/**
	 * Forwards only the message; the status flag is not passed on.
	 */
	@Override
	public void storeImageToGalleryStatus(boolean status, String message) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorResponseMessage(message);
		}
	}

	@Override
	protected void activityConfigurationChanged(Configuration newConfig) {
		mrdCreativeView.activityConfigurationChanged(newConfig);
	}

	@Override
	public boolean displayCreative() {
		// False when no creative was created, for example before the first loadAd or when its
		// constructor threw.
		if (mrdCreativeView != null) {
			mrdCreativeView.setVisibility(View.VISIBLE);
			return true;
		}
		return false;
	}

}
