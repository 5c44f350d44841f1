package com.solrodor.base.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.KogiActivity;
import android.view.View;
import android.widget.LinearLayout;

import com.solrodor.base.R;
import com.solrodor.base.main.MirrorNewsApp.PARAMETERS;
import com.syrodex.sdk.AdState.AdViewState;
import com.syrodex.sdk.MBSAdView;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The banner and the interstitial as a screen uses them: a screen holding the ad container by id, with the
 * ads network's stand-in giving no ad, so both fall back to the app's own ad SDK and the stand-in ad server.
 */
@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

	/** A screen holding the ad container, hidden until an ad shows, as the app's screens hold it. */
	public static class Host extends KogiActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			LinearLayout root = new LinearLayout(this);
			LinearLayout slot = new LinearLayout(this);
			slot.setId(R.id.lLBanner);
			slot.setVisibility(View.GONE);
			root.addView(slot, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			setContentView(root);
		}

		protected void initVars() {
		}

		protected void initViews(Bundle savedInstance) {
		}

		protected void initListeners() {
		}

		protected void initData() {
		}
	}

	private Host host;
	private LinearLayout slot;

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
		host = Robolectric.buildActivity(Host.class).setup().get();
		slot = (LinearLayout) host.findViewById(R.id.lLBanner);
	}

	private static void waitFor(Callable<Boolean> done) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!done.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	private MBSAdView adView() {
		return slot.getChildCount() > 0 && slot.getChildAt(0) instanceof MBSAdView ? (MBSAdView) slot.getChildAt(0) : null;
	}

	/** The News tab's banner, with the values the main screen passes. */
	private void showNewsBanner(String mbsAppId) {
		new AdBanner(R.id.lLBanner, host, PARAMETERS.BOOL_IS_AD_SHOWING_MAIN).showAD(host.getString(R.string.ADMOB_NEWS_PSECT),
				host.getString(R.string.ADMOB_NEWS_SECT), host.getString(R.string.ADMOB_EXTRA_TEMPL_INDEX),
				host.getString(R.string.RUBICON_AD_SERVER), host.getString(R.string.RUBICON_AD_PUBID), mbsAppId);
	}

	@Test
	public void bannerFallsBackToTheAdSdkAndShowsTheImageAd() throws Exception {
		showNewsBanner(host.getString(R.string.RUBICON_AD_NEWS_APPID));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return adView() != null && adView().getAdStateRO().isAdInBannerView();
			}
		});
		assertEquals(View.VISIBLE, slot.getVisibility());
		assertEquals(host.getResources().getDimensionPixelSize(R.dimen.ad_banner_height), slot.getLayoutParams().height);
		assertTrue(host.getBooleanParameter(PARAMETERS.BOOL_IS_AD_SHOWING_MAIN, false));
		assertTrue(adView().getChildCount() > 0);
	}

	@Test
	public void unknownAppIdGetsNoAdAndTheSlotStaysHidden() throws Exception {
		showNewsBanner("999999");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return adView() != null && adView().getAdStateRO().getmMBSAdViewPrevState() == AdViewState.BANNER_REQ;
			}
		});
		assertEquals(AdViewState.INIT, adView().getAdStateRO().getCurrentState());
		assertEquals(0, adView().getChildCount());
		assertEquals(View.GONE, slot.getVisibility());
		assertFalse(host.getBooleanParameter(PARAMETERS.BOOL_IS_AD_SHOWING_MAIN, false));
	}

	@Test
	public void interstitialFallsBackToTheAdSdkShowsAndCloses() throws Exception {
		new AdInterstitial(R.id.lLBanner, host).showAD(host.getString(R.string.ADMOB_NEWS_PSECT),
				host.getString(R.string.ADMOB_NEWS_SECT), host.getString(R.string.ADMOB_EXTRA_TEMPL_INDEX),
				host.getString(R.string.RUBICON_AD_NEWS_APPID));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return adView() != null && adView().getAdStateRO().getCurrentState() == AdViewState.INTERSTITIAL_DISP;
			}
		});
		assertEquals(View.VISIBLE, slot.getVisibility());
		View close = slot.findViewById(1004);
		assertNotNull(close);
		close.performClick();
		assertEquals(AdViewState.INIT, adView().getAdStateRO().getCurrentState());
		assertEquals(View.INVISIBLE, slot.getVisibility());
	}
}
