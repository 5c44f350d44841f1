/*
 * Connects the base ad view to a CachedGenericView for image creatives. loadAd builds the view
 * from the response parameters and adds it hidden. The view reports the image-fetch result through
 * the listener callbacks, and displayCreative later shows it and fires its tracking URLs. Each
 * callback is passed on to the mediator listener only when one is set. Calls follow the order
 * init, loadAd, displayCreative, and the two reset methods tear the view down.
 */
package com.syrodex.sdk;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Set;

/**
 * Mediator class for caching scale supported ad types. This class is the
 * interface between the CachedGenericView and BaseAdView (MBSAdView)
 * 
 */
public class CachedViewMediator extends MBSBaseMediator implements
		CachedGenericView.CachedGenericViewListener {

	/**
	 * Holds the view from the latest loadAd; earlier views leave the base view through
	 * removeAllViews in loadAd.
	 */
	private CachedGenericView cachedView;

	@Override
	public void init(MBSMediatorListener aListener, MBSAdView aAdView) {
		super.init(aListener, aAdView);

		if (MBSLog.canLogDebug()) {
			Log.d("CachedViewMediator", "init Cached Ad Mediator");
		}
	}
	
	@Override
	public void resetMediator() {
		if (cachedView != null){
			this.getBaseAdView().removeView(cachedView);
		}
		super.resetMediator();
	}

	@Override
	public void loadAd(HashMap<String, String> aParamsHashMap) {
		// isReset comes from the base mediator; once it is set, no new view is built and no image
		// fetch starts.
		if(isReset)
			return;
		if (MBSLog.canLogVerbose()) {
			Set<String> keySet = aParamsHashMap.keySet();
			for (String key : keySet) {
				if (MBSLog.canLogVerbose()) {
					Log.v("CachedViewMediator",
							"Cached View   param key:" + key + ":val:"
									+ aParamsHashMap.get(key));

				}
			}
		}

		// Passing this as the listener routes the fetch result back to onAdLoaded or
		// onAdLoadFailed. setupFromParams reads rspData, both tracking URLs and the click-through
		// URL, and starts the fetch only when rspData is present.
		cachedView = new CachedGenericView(getBaseAdView().getContext(), null, this, this.getBaseAdView().getAdStateRO());
		cachedView.setupFromParams(aParamsHashMap);
		// Stays GONE until displayCreative, so the creative is not seen before the host asks for
		// it.
		cachedView.setVisibility(View.GONE);
		baseAdView.removeAllViews();//remove all the pre-existing views
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(AdUtils.fillParent(), AdUtils.fillParent());
		params.gravity = Gravity.CENTER;
		baseAdView.addView(cachedView,params);
	}
	
	@Override
	public void loadAdWithParams(String aReqParamsString) {	}

	@Override
	public void resetMediatorAdView() {
		if (MBSLog.canLogVerbose()) {
			Log.v("CachedViewMediator", "Reset Mediator ");
		}
		// reset unregisters the dismiss receiver that the view's constructor registered, clears
		// the click-through URL and closes any pending image task, but leaves the view attached.
		if (cachedView != null) {
			cachedView.reset();
		}
	}

	@Override
	public void onAdLoaded() {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorDidFinishLoadingAd("com.syrodex.sdk.CachedViewMediator");
		}
	}

	@Override
	public void onAdLoadFailed(String errorCode) {
		if (mMediatorListener != null) {
			// The errorCode is dropped, and the listener always gets this fixed message.
			mMediatorListener.OnMediatorDidFailToLoadAd("error in loading html");
		}
	}

	@Override
	public void onAdWillDismiss() {
		if (mMediatorListener != null) {
			mMediatorListener.OnMediatorWillDismissInterstitialAd();
		}
	}
	
	@Override
	public void onAdDismissed() {
		// Clears the base view before reporting, so the container is already empty when
		// OnMediatorDidDismissInterstitialAd arrives.
		baseAdView.removeAllViews();
		
		if(mMediatorListener!=null){
			mMediatorListener.OnMediatorDidDismissInterstitialAd();
		}
	}

	@Override
	public void onBrowserIntentDismissed(){
		if(mMediatorListener !=null){
			mMediatorListener.OnBrowserDismissed();
		}
	}
	
    @Override
    public void onFullScreenAdWillDisplay(boolean aShouldAnimate) {
            if(mMediatorListener!=null)
                    mMediatorListener.OnMediatorWillPresentFullScreenAd(aShouldAnimate);
    }

    @Override
    public void onFullScreenAdDisplayed(boolean aShouldAnimate) {
            if(mMediatorListener!=null)
                    mMediatorListener.OnMediatoDidPresentFullScreenAd(aShouldAnimate);
    }

    @Override
    public void onFullScreenAdWillDismiss(boolean aShouldAnimate) {
            if(mMediatorListener!=null)
                    mMediatorListener.OnMediatorWillDismissFullScreenAd(aShouldAnimate);
    }

    @Override
    public void onFullScreenAdDismissed(boolean aShouldAnimate) {
            if(mMediatorListener!=null)
                    mMediatorListener.OnMediatorDidDismissFullScreenAd(aShouldAnimate);
    }

	@Override
	public boolean displayCreative() {
		boolean result = false;
		
		if (MBSLog.canLogVerbose()) {
			Log.v("CachedViewMediator", " Display Creative ");
		}
		// Returns false when loadAd never ran or returned early on isReset.
		if(cachedView!=null){
			cachedView.setVisibility(View.VISIBLE);
			// Fires the custom tracking URL first and then the generic one, each only when it is
			// non-empty, and again on every call.
			cachedView.fireTrackingUrls();
			result = true;
		}
		
		return result;
	}
}
