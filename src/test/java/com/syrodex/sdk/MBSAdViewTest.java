package com.syrodex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.syrodex.sdk.AdState.AdViewState;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import standin.StandInServer;

/**
 * The SDK's jobs against the stand-in ad server: an image, an HTML and an MRAID banner, the click-through
 * browser, an MRAID expand and close, and no ad for an unknown app id.
 */
@RunWith(RobolectricTestRunner.class)
public class MBSAdViewTest {

	/** Records what the SDK tells the app. */
	static class Recorder implements MBSInterstitialAdViewListener {
		final List<String> events = new ArrayList<String>();

		public void onAdRequested(MBSAdView v, String url, boolean notify) {
			events.add(notify ? "requested" : "refused");
		}

		public void onAdFailed(MBSAdView v) {
			events.add("failed");
		}

		public void onAdReceived(MBSAdView v) {
			events.add("received");
		}

		public void onAdResized(MBSAdView v, int w, int h) {
			events.add("resized");
		}

		public void onAdStateChangeEvent(MBSAdView v, MBSAdViewEvent e) {
			events.add(e.name());
		}

		public void didFailedToDisplayAd(MBSAdView v, String reason) {
			events.add("displayFailed");
		}

		public void didDisplayAd(MBSAdView v) {
			events.add("displayed");
		}

		public void onInterstitialAdWillDismiss(MBSAdView v) {
			events.add("interstitialWillDismiss");
		}

		public void onInterstitialAdDismissed(MBSAdView v) {
			events.add("interstitialDismissed");
		}
	}

	private Activity activity;
	private LinearLayout slot;
	private final Recorder recorder = new Recorder();

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		slot = new LinearLayout(activity);
		activity.setContentView(slot);
	}

	static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private MBSAdView requestBanner(String appId) throws Exception {
		MBSAdView view = new MBSAdView(activity, recorder);
		slot.addView(view);
		MBSAdRequest request = new MBSAdRequest();
		request.setMBSParams("http://localhost/", "100001", appId);
		request.setAdDimensionParams(320, 50);
		assertTrue(view.requestMBSAd(request));
		assertEquals(AdViewState.BANNER_REQ, view.getAdStateRO().getCurrentState());
		return view;
	}

	private void waitForEvent(final String event) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return recorder.events.contains(event);
			}
		});
	}

	private static <T extends View> T find(ViewGroup group, Class<T> type) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View child = group.getChildAt(i);
			if (type.isInstance(child)) {
				return type.cast(child);
			}
			if (child instanceof ViewGroup && !(child instanceof WebView)) {
				T found = find((ViewGroup) child, type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void imageBannerShowsAndItsClickOpensTheBrowserAndClosingReturnsToTheBanner() throws Exception {
		MBSAdView view = requestBanner("200001");
		waitForEvent("received");
		assertTrue(view.isAdAvailableToDisplay());
		view.displayAd();
		assertEquals(AdViewState.BANNER_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("displayed"));
		CachedGenericView creative = find(view, CachedGenericView.class);
		assertEquals(View.VISIBLE, creative.getVisibility());
		ImageView image = find(creative, ImageView.class);
		assertTrue(image.getDrawable() instanceof BitmapDrawable);
		assertEquals(320, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

		long t = SystemClock.uptimeMillis();
		creative.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(HTMLBrowserView.class.getName(), browser.getComponent().getClassName());
		assertEquals("http://localhost/ads/landing.html", browser.getStringExtra("cust_url"));
		assertEquals(AdViewState.BROWSER_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("FULL_SCREEN_AD_DISPLAYED"));

		HTMLBrowserView page = Robolectric.buildActivity(HTMLBrowserView.class, browser).setup().get();
		WebView web = find((ViewGroup) page.getWindow().getDecorView(), WebView.class);
		assertEquals("http://localhost/ads/landing.html", shadowOf(web).getLastLoadedUrl());
		find((ViewGroup) page.getWindow().getDecorView(), ImageButton.class).performClick();
		assertTrue(page.isFinishing());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AdViewState.BANNER_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("FULL_SCREEN_AD_DISMISSED"));
		assertSame(view, creative.getParent().getParent());
	}

	@Test
	public void htmlBannerLoadsAndCountsAsDisplayed() throws Exception {
		MBSAdView view = requestBanner("200002");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return slot.getChildCount() > 0 && ((ViewGroup) slot.getChildAt(0)).getChildCount() > 0;
			}
		});
		WebView web = (WebView) view.getChildAt(0);
		assertTrue(web instanceof HTMLAdWebview);
		ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
		assertEquals("http://localhost/", data.baseUrl);
		assertTrue(data.data.contains("Stand-in HTML ad"));

		shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/");
		assertEquals(AdViewState.READY_TO_DISPLAY, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("received"));
		view.displayAd();
		assertEquals(AdViewState.BANNER_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("displayed"));
	}

	@Test
	public void mraidBannerLoadsWithTheBridgeAndExpandsAndCloses() throws Exception {
		MBSAdView view = requestBanner("200003");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return slot.getChildCount() > 0 && ((ViewGroup) slot.getChildAt(0)).getChildCount() > 0;
			}
		});
		WebView web = (WebView) view.getChildAt(0);
		assertTrue(web instanceof MRDCreativeView);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Stand-in MRAID ad"));
		File script = new File(activity.getFilesDir(), "mbs_mraid.js");
		assertTrue(html.contains("<head><script src='file://" + script.getAbsolutePath() + "'></script>"));
		assertTrue(script.length() > 0);

		shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/");
		assertTrue(recorder.events.contains("received"));
		view.displayAd();
		assertEquals(AdViewState.BANNER_DISP, view.getAdStateRO().getCurrentState());
		assertEquals(View.VISIBLE, web.getVisibility());

		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://expand?w=320&h=480"));
		assertEquals(MRDCreativeView.MODAL_BACKGROUND_ID, ((View) web.getParent()).getId());
		assertNotNull(web.findViewById(MRDCreativeView.CLOSE_BUTTON_ID));
		assertEquals(AdViewState.LANDING_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("FULL_SCREEN_AD_DISPLAYED"));
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("nativeCallComplete('expand')"));

		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://close"));
		assertSame(view, web.getParent());
		assertEquals(AdViewState.BANNER_DISP, view.getAdStateRO().getCurrentState());
		assertTrue(recorder.events.contains("FULL_SCREEN_AD_DISMISSED"));
	}

	@Test
	public void unknownAppIdGetsNoAd() throws Exception {
		MBSAdView view = requestBanner("999999");
		waitForEvent("failed");
		assertFalse(recorder.events.contains("received"));
		assertEquals(AdViewState.INIT, view.getAdStateRO().getCurrentState());
		assertEquals(0, view.getChildCount());
	}
}
