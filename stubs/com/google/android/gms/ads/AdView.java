/*
 * Stand-in for Google Mobile Ads' AdView (a banner), which no registry here serves as a jar and whose network
 * can't be reached. A load never fills the view: it ends in onAdFailedToLoad with a network error, posted to
 * the main looper (the app sets the listener after loadAd) and given to the listener set by then.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	private final Handler mMainHandler = new Handler(Looper.getMainLooper());
	private AdListener mAdListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		mMainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (mAdListener != null)
					mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
			}
		});
	}
}
