/*
 * Connects the base ad view to an HTMLAdWebview. loadAd creates the web view from the response
 * parameters and the current request server URL, sets itself as the view's listener and places the
 * view in the base view. displayCreative makes it visible. The view's load and full-screen
 * callbacks are each passed on to the mediator listener when one is set. resetMediatorAdView only
 * unregisters the dismiss receiver, while resetMediator also detaches and destroys the view.
 */
package com.syrodex.sdk;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class HTMLAdMediator extends MBSBaseMediator implements
		HTMLAdWebview.HTMLAdWebViewListener {

	private HTMLAdWebview htmlWebView;

	@Override
	public void init(MBSMediatorListener aListener, MBSAdView aAdView) {
		super.init(aListener, aAdView);
		if (MBSLog.canLogVerbose()) {
			Log.v("HTMLAdMediator", "init HTML Ad Mediator");
		}
	}
	
	@Override
	public void resetMediator() {
		// Unregisters first, then detaches the view from the base view, and destroys it only once
		// it is out of the hierarchy.
		if (htmlWebView != null) {
			htmlWebView.unregisterDismissReceiver();
			getBaseAdView().removeView(htmlWebView);
			htmlWebView.destroy();
		}

		super.resetMediator();
	}

	@Override
	public void loadAd(HashMap<String, String> aParamsHashMap) {
		if (isReset) {
			return;
		}

		htmlWebView = new HTMLAdWebview(getBaseAdView().getContext(),
				getBaseAdView().getAdStateRO());
		htmlWebView.loadResponseData(aParamsHashMap,
				baseAdView.mCurrentRequestServerUrl);
		htmlWebView.setAdListener(this);
		// Removes any earlier creative, so only this web view fills the centered container.
		baseAdView.removeAllViews();
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				AdUtils.fillParent(), AdUtils.fillParent());
		params.gravity = Gravity.CENTER;
		baseAdView.addView(htmlWebView, params);
	}

	@Override
	public void loadAdWithParams(String aReqParamsString) {
	}

	@Override
	public void resetMediatorAdView() {
		if (htmlWebView != null) {
			htmlWebView.unregisterDismissReceiver();
		}
	}

	@Override
	public void onAdLoaded() {
		if (mMediatorListener != null) {
			// Reports the fixed tag html, where the cached mediator reports its class name.
			mMediatorListener.OnMediatorDidFinishLoadingAd("html");
		}
	}

	@Override
	public void onAdLoadFailed(String errorCode) {
		if (mMediatorListener != null) {
			mMediatorListener
					.OnMediatorDidFailToLoadAd("error in loading html");
		}
	}

	@Override
	public void onFullScreenAdWillDisplay(boolean aShouldAnimate) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorWillPresentFullScreenAd(aShouldAnimate);
		}
	}

	@Override
	public void onFullScreenAdDisplayed(boolean aShouldAnimate) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatoDidPresentFullScreenAd(aShouldAnimate);
		}
	}

	@Override
	public void onFullScreenAdWillDismiss(boolean aShouldAnimate) {
		if (mMediatorListener != null) {
			mMediatorListener
					.OnMediatorWillDismissFullScreenAd(aShouldAnimate);
		}
	}

	@Override
	public void onFullScreenAdDismissed(boolean aShouldAnimate) {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidDismissFullScreenAd(aShouldAnimate);
		}
	}

	@Override
	public boolean displayCreative() {
		// Returns false when loadAd never ran or stopped on isReset.
		if (htmlWebView != null)
			htmlWebView.setVisibility(View.VISIBLE);
		return htmlWebView != null;
	}
}
