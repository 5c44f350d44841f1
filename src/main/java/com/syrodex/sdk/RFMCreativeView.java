/*
 * Web view that shows an ad's HTML and turns clicks on http or https links into launches of
 * HTMLBrowserView, each tagged with CLOSE_INTENT. The constructor registers a receiver for that
 * action. When it fires, the listener hears either a browser dismissal or a full-screen close,
 * depending on the shared read-only ad state. cleanUp() unregisters the receiver and blanks the
 * page. Other listener events come from the web view client: a finished page means loaded, with a
 * close button added for an interstitial, and a load error means failed.
 */
package com.syrodex.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageButton;

import java.util.HashMap;

/**
 * The default ("rfm") creative: plain rich-media HTML in a web view, without the MRAID bridge.
 * A click on an http(s) link opens the in-app browser; an interstitial gets a close button.
 */
@SuppressWarnings("deprecation")
public class RFMCreativeView extends WebView {

	/**
	 * This view listens for this action and hands it to each browser it opens, which ties the
	 * browser's closing back to this receiver.
	 */
	private static final String CLOSE_INTENT = "com.syrodex.sdk.mbsad.rfmbrowser.dismissed";

	public interface RFMCreativeViewListener {
		void onAdLoaded();

		void onAdLoadFailed(String error);

		void onFullScreenAdWillDisplay(boolean isBrowser);

		void onFullScreenAdDisplayed(boolean isBrowser);

		void onFullScreenAdWillDismiss(boolean isBrowser);

		void onFullScreenAdDismissed(boolean isBrowser);

		void onInterstitialAdWillDismiss();

		void onInterstitialAdDismissed();

		void onBrowserIntentDismissed();
	}

	private RFMCreativeViewListener listener;
	private AdState.AdStateRO adState;
	private BroadcastReceiver dismissReceiver;

	public RFMCreativeView(Context context, AttributeSet attrs, RFMCreativeViewListener listener, AdState.AdStateRO adState) {
		super(context, attrs);
		this.listener = listener;
		this.adState = adState;
		setBackgroundColor(Color.TRANSPARENT);
		getSettings().setJavaScriptEnabled(true);
		setWebViewClient(new ViewClient());
		if (!AdUtils.isHWAccelerationEnabled()) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		dismissReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context c, Intent intent) {
				RFMCreativeView view = RFMCreativeView.this;
				if (view.listener == null) {
					return;
				}
				// A close that arrives during a transition from the browser is reported as a plain
				// browser dismissal. A close while in the landing view gets the will-dismiss and
				// dismissed pair. In any other state the broadcast is ignored.
				if (view.adState.isTransitionFromBrowserToLanding() || view.adState.isTransitionFromBrowserToInterstitial()) {
					view.listener.onBrowserIntentDismissed();
				} else if (view.adState.isAdInLandingView()) {
					view.listener.onFullScreenAdWillDismiss(true);
					view.listener.onFullScreenAdDismissed(true);
				}
			}
		};
		getContext().registerReceiver(dismissReceiver, new IntentFilter(CLOSE_INTENT));
	}

	protected final void loadAdData(HashMap<String, String> resMap, String baseUrl) {
		// A null map and a missing "rspData" entry both end in onAdLoadFailed("no ad data"), and
		// nothing is loaded.
		String html = resMap == null ? null : resMap.get("rspData");
		if (html == null) {
			if (listener != null) {
				listener.onAdLoadFailed("no ad data");
			}
			return;
		}
		// When baseUrl is null a fixed base URL is used instead; relative references in the HTML
		// resolve against whichever base is passed.
		loadDataWithBaseURL(baseUrl == null ? "http://ads.example" : baseUrl, html, "text/html", "utf-8", null);
	}

	protected final void cleanUp() {
		try {
			// Unregistering a receiver that is not registered throws, so a second cleanUp() lands
			// in this catch; the verbose log is gated off at MBSLog's errors-only level.
			getContext().unregisterReceiver(dismissReceiver);
		} catch (Exception e) {
			if (MBSLog.canLogVerbose())
				Log.v("RFMCreativeView", "exception in unregisterReceiver:" + e.getLocalizedMessage());
		}
		// about:blank finishes with an about url, which onPageFinished skips, so cleanup never
		// reports a load.
		loadUrl("about:blank");
		clearHistory();
		clearCache(true);
	}

	private void addCloseButton() {
		float density = getResources().getDisplayMetrics().density;
		ImageButton close = new ImageButton(getContext());
		close.setImageBitmap(AdUtils.loadBitmap("bitmaps/mbs_browser_close.png",
				RFMCreativeView.class.getClassLoader().getResource("bitmaps/mbs_browser_close.png"), "RFMCreativeView"));
		close.setBackgroundColor(Color.TRANSPARENT);
		int w = (int) (34 * density + 0.5f);
		int h = (int) (32 * density + 0.5f);
		// Pinned to the top-right corner: in a 720-pixel-wide view at density 2 the button is 68
		// wide and sits at x 652; a view narrower than the button, or still 0 wide, clamps x to 0.
		addView(close, new AbsoluteLayout.LayoutParams(w, h, Math.max(0, getWidth() - w), 0));
		close.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if (listener != null) {
					listener.onInterstitialAdWillDismiss();
				}
				// Hiding happens between the two events, so the will-dismiss listener still sees
				// the view visible.
				setVisibility(View.GONE);
				if (listener != null) {
					listener.onInterstitialAdDismissed();
				}
			}
		});
	}

	private boolean openBrowser(String url) {
		// Full-screen events fire only when the click came from a banner; in other states the
		// browser opens without them.
		boolean inBanner = adState.isAdInBannerView();
		if (inBanner && listener != null) {
			listener.onFullScreenAdWillDisplay(true);
		}
		Intent i = new Intent(getContext(), HTMLBrowserView.class);
		i.putExtra("cust_url", url);
		i.putExtra("close_intent", CLOSE_INTENT);
		// NEW_TASK is required to start an activity from a context that is not an Activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().startActivity(i);
		if (inBanner && listener != null) {
			listener.onFullScreenAdDisplayed(true);
		}
		return true;
	}

	private final class ViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
				// openBrowser's true stops this web view from navigating; other schemes return
				// false and load here as usual.
				return openBrowser(url);
			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			if (listener != null) {
				listener.onAdLoadFailed(description);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			if (URLUtil.isAboutUrl(url)) {
				return;
			}
			if (adState.isAdInterstitial()) {
				addCloseButton();
			}
			if (listener != null) {
				listener.onAdLoaded();
			}
		}
	}
}
