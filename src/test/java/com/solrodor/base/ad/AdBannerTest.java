/*
 * Checks the ads of the main screen's banner slot and of the article screen's interstitial
 * container under Robolectric. Before each test, AppDriver starts the local server and launches
 * the app, and AppDriver closes everything after. Each test reads the slot's first child as an
 * MBSAdView and checks its AdViewState, the slot's visibility and the app's
 * BOOL_IS_AD_SHOWING_MAIN flag. The ad is reached by tapping tab titles in order. Web creatives
 * load nothing here, so the test fires their page-finished callback by hand before checking the
 * banner state.
 */
package com.solrodor.base.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import android.widget.ListView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;

import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.MirrorNewsApp.PARAMETERS;
import com.syrodex.sdk.AdState;
import com.syrodex.sdk.AdState.AdViewState;
import com.syrodex.sdk.HTMLBrowserView;
import com.syrodex.sdk.MBSAdView;
import com.syrodex.sdk.MRDCreativeView;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ads of the main screen and the article screen, from the launcher against the stand-in servers. The ads
 * network's stand-in gives no ad, so the banner and the interstitial fall back to the app's own ad SDK and the
 * stand-in ad server, which answers the News tab with an image ad, Football with an HTML ad and 3AM with an MRAID
 * ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class AdBannerTest {

	/** The loading panels of the News, Football and 3AM tabs' lists. */
	private static final int[] LISTS = { R.id.loadingPanelNews, R.id.loadingPanelSports, R.id.loadingPanel3AM };

	/**
	 * Set anew in setUp for each test; slot is the launched screen's banner container, whose first
	 * child the helpers treat as the ad view.
	 */
	private MainFragmentActivity main;
	private LinearLayout slot;

	@Before
	public void setUp() throws Exception {
		// The server is brought up before the launch so that the app's first requests can reach
		// it.
		AppDriver.serverUp();
		main = AppDriver.laterStart();
		slot = (LinearLayout) main.findViewById(R.id.lLBanner);
		// Drains the main looper so that work posted during start-up has run before a test looks
		// at the slot.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@After
	public void tearDown() {
		// Undoes setUp through AppDriver, so each test begins from its own launch.
		AppDriver.closeAll();
	}

	/**
	 * Returns null for an empty slot or for any first child that is not an MBSAdView, which the
	 * wait conditions read as not ready yet.
	 */
	private static MBSAdView adView(ViewGroup slot) {
		return slot.getChildCount() > 0 && slot.getChildAt(0) instanceof MBSAdView ? (MBSAdView) slot.getChildAt(0) : null;
	}

	/**
	 * Depth-first search in child index order that returns the first descendant of the given type,
	 * or null when none matches; it does not descend into a WebView's children.
	 */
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

	/**
	 * Taps the titles up to the tab's, one page at a time as a reader swipes, each time waiting for the
	 * banner's new ad and the page's list, and returns the tab's ad: displayed, or for a web creative loaded
	 * into its view.
	 */
	private MBSAdView openTab(int tab) throws Exception {
		// Pages run from 1 to tab, so openTab(3) clicks titles 1, 2 and 3 in turn, and each wait
		// compares against the ad that was in the slot before that click.
		for (int page = 1; page <= tab; page++) {
			// Kept so the wait can tell a newly made ad view from the one already shown.
			final MBSAdView before = adView(slot);
			// Only page 1's image ad reaches the banner state by itself; on later pages the wait
			// only needs the new view to hold a child, since a web creative gets no further until
			// pageLoaded.
			final boolean image = page == 1;
			((ViewGroup) main.findViewById(R.id.swipeytabs)).getChildAt(page).performClick();
			AppDriver.idleUntil("the ad of tab " + page, new Callable<Boolean>() {
				public Boolean call() {
					MBSAdView ad = adView(slot);
					return ad != null && ad != before && (image ? ad.getAdStateRO().isAdInBannerView() : ad.getChildCount() > 0);
				}
			});
			// Waiting for the page's list too means the next title click never lands while
			// LISTS[page - 1] is still loading; page 1 maps to index 0, the News panel.
			AppDriver.loaded(main, LISTS[page - 1]);
		}
		return adView(slot);
	}

	/** Under Robolectric a web view loads nothing: the test tells the creative its page has loaded. */
	private WebView pageLoaded(MBSAdView ad) {
		// The web creative is the ad view's first child; calling its client's onPageFinished is
		// what moves the ad into the banner state in these tests.
		WebView web = (WebView) ad.getChildAt(0);
		shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost/");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ad.getAdStateRO().isAdInBannerView());
		assertEquals(View.VISIBLE, slot.getVisibility());
		assertTrue(main.getBooleanParameter(PARAMETERS.BOOL_IS_AD_SHOWING_MAIN, false));
		return web;
	}

	@Test
	public void newsBannerShowsTheImageAdWhoseTapOpensTheBrowserAndClosingReturnsToTheBanner() throws Exception {
		MBSAdView ad = openTab(1);
		assertEquals(View.VISIBLE, slot.getVisibility());
		// While an ad shows, the slot takes its height from the ad_banner_height dimension.
		assertEquals(main.getResources().getDimensionPixelSize(R.dimen.ad_banner_height), slot.getLayoutParams().height);
		assertTrue(main.getBooleanParameter(PARAMETERS.BOOL_IS_AD_SHOWING_MAIN, false));
		// The image's parent is the creative view that receives the tap and whose visibility is
		// checked.
		ViewGroup creative = (ViewGroup) find(ad, ImageView.class).getParent();
		assertEquals(View.VISIBLE, creative.getVisibility());
		assertEquals(320, ((BitmapDrawable) find(creative, ImageView.class).getDrawable()).getBitmap().getWidth());

		long t = SystemClock.uptimeMillis();
		// A lone ACTION_DOWN is enough to start the click-through; no UP event is sent.
		creative.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(HTMLBrowserView.class.getName(), open.getComponent().getClassName());
		// The landing page travels in the cust_url extra, and the ad view stays in BROWSER_DISP
		// while that browser is open.
		assertEquals("http://localhost/ads/landing.html", open.getStringExtra("cust_url"));
		assertEquals(AdViewState.BROWSER_DISP, ad.getAdStateRO().getCurrentState());

		// The recorded intent is started as a real activity so that its web view and close button
		// can be used.
		HTMLBrowserView browser = AppDriver.start(HTMLBrowserView.class, open);
		ViewGroup page = (ViewGroup) browser.getWindow().getDecorView();
		assertEquals("http://localhost/ads/landing.html", shadowOf(find(page, WebView.class)).getLastLoadedUrl());
		// The first image button found in the browser's window closes it.
		find(page, ImageButton.class).performClick();
		assertTrue(browser.isFinishing());
		// Idling lets the browser's close reach the ad view, which goes back to BANNER_DISP with
		// the same instance still in the slot.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AdViewState.BANNER_DISP, ad.getAdStateRO().getCurrentState());
		assertSame(ad, adView(slot));
	}

	@Test
	public void footballBannerShowsTheHtmlAd() throws Exception {
		MBSAdView ad = openTab(2);
		WebView web = pageLoaded(ad);
		assertEquals("com.syrodex.sdk.HTMLAdWebview", web.getClass().getName());
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Stand-in HTML ad"));

		// the ad asks for the location and is refused
		final boolean[] allowed = { true };
		// The array starts at true, so assertFalse proves that the chrome client did call the
		// callback, and with allow set to false.
		shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", (origin, allow, retain) -> allowed[0] = allow);
		assertFalse(allowed[0]);
	}

	@Test
	public void threeAmBannerShowsTheMraidAdWhichExpandsAndCloses() throws Exception {
		MBSAdView ad = openTab(3);
		// an interstitial's creative made meanwhile changes nothing the banner's tells its script
		new MRDCreativeView(main, null, null, (AdState.AdStateRO) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AdState.AdStateRO.class }, (proxy, method, args) -> method.getName().equals("isAdInterstitial")));
		WebView banner = (WebView) ad.getChildAt(0);
		shadowOf(banner).getWebViewClient().onPageFinished(banner, "http://localhost/");
		// The last URL loaded into the banner holds the script sent on page finish, which must
		// still give the inline placement type after the interstitial view was built.
		assertTrue(shadowOf(banner).getLastLoadedUrl(), shadowOf(banner).getLastLoadedUrl().contains("placementType: 'inline'"));
		// pageLoaded fires onPageFinished a second time and then checks the banner state.
		WebView web = pageLoaded(ad);
		assertEquals("com.syrodex.sdk.MRDCreativeView", web.getClass().getName());
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html.contains("Stand-in MRAID ad"));
		// The creative's head loads the bridge script from the app's files directory, so the path
		// must match getFilesDir.
		assertTrue(html.contains("<head><script src='file://" + main.getFilesDir().getAbsolutePath() + "/mbs_mraid.js'>"));

		// what the bridge script sends when the creative calls mraid.expand() and mraid.close()
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://expand?w=320&h=480"));
		// Expanding moves the ad to LANDING_DISP and reparents the web view into a container added
		// to the activity's content view.
		assertEquals(AdViewState.LANDING_DISP, ad.getAdStateRO().getCurrentState());
		View modal = (View) web.getParent();
		assertSame(main.findViewById(android.R.id.content), modal.getParent());
		// The result goes back to the creative as a loaded script URL that calls
		// nativeCallComplete('expand').
		assertTrue(shadowOf(web).getLastLoadedUrl().contains("nativeCallComplete('expand')"));

		// Closing puts the web view back inside the ad view and returns the state to BANNER_DISP.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "mraid://close"));
		assertSame(ad, web.getParent());
		assertEquals(AdViewState.BANNER_DISP, ad.getAdStateRO().getCurrentState());
	}

	@Test
	public void unknownAppIdGetsNoAdAndTheSlotShowsNothing() throws Exception {
		// A new AdBanner on the same slot sends the usual section strings but the app id 999999,
		// for which the server gives no ad.
		new AdBanner(R.id.lLBanner, main, PARAMETERS.BOOL_IS_AD_SHOWING_MAIN).showAD(main.getString(R.string.ADMOB_NEWS_PSECT),
				main.getString(R.string.ADMOB_NEWS_SECT), main.getString(R.string.ADMOB_EXTRA_TEMPL_INDEX),
				main.getString(R.string.RUBICON_AD_SERVER), main.getString(R.string.RUBICON_AD_PUBID), "999999");
		AppDriver.idleUntil("the ad request's answer", new Callable<Boolean>() {
			public Boolean call() {
				MBSAdView ad = adView(slot);
				// A previous state of BANNER_REQ shows that the request has been answered and the
				// view has left that state.
				return ad != null && ad.getAdStateRO().getmMBSAdViewPrevState() == AdViewState.BANNER_REQ;
			}
		});
		// Without an ad, the view falls back to INIT and holds no child, the slot is GONE and the
		// showing flag is false.
		assertEquals(AdViewState.INIT, adView(slot).getAdStateRO().getCurrentState());
		assertEquals(0, adView(slot).getChildCount());
		assertEquals(View.GONE, slot.getVisibility());
		assertFalse(main.getBooleanParameter(PARAMETERS.BOOL_IS_AD_SHOWING_MAIN, false));
	}

	@Test
	public void anArticleOpenedFromTheNewsTabShowsTheSdksInterstitialWhichCloses() throws Exception {
		// showPage opens tab 1 and waits for the News list; the row just past the list's headers
		// is the first story.
		AppDriver.showPage(main, 1, R.id.loadingPanelNews);
		ListView news = ((PullToRefreshListView) main.findViewById(R.id.pTRLVNews)).getRefreshableView();
		news.getAdapter().getView(news.getHeaderViewsCount(), null, news).performClick();
		NewsDetailActivity article = (NewsDetailActivity) AppDriver.follow(main);
		final LinearLayout container = (LinearLayout) article.findViewById(R.id.lLNewsDetailInterstitial);
		// The interstitial is made after the article screen opens, so the test waits for
		// INTERSTITIAL_DISP.
		AppDriver.idleUntil("the interstitial", new Callable<Boolean>() {
			public Boolean call() {
				MBSAdView ad = adView(container);
				return ad != null && ad.getAdStateRO().getCurrentState() == AdViewState.INTERSTITIAL_DISP;
			}
		});
		assertEquals(View.VISIBLE, container.getVisibility());
		container.findViewById(1004).performClick();
		assertEquals(AdViewState.INIT, adView(container).getAdStateRO().getCurrentState());
		// After the close, the container is left INVISIBLE rather than GONE, so it keeps its place
		// over the article.
		assertEquals(View.INVISIBLE, container.getVisibility());

		// a tap on the share button reaches it through the hidden container
		View share = article.findViewById(R.id.bNewsDetailShare);
		int[] at = new int[2];
		// The share button's window coordinates, offset by 5 px to land inside it, are sent to the
		// decor view as DOWN then UP, so the view hierarchy routes the touch past the hidden
		// container.
		share.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		View window = article.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The share menu showing proves that the button received the tap.
		assertEquals(View.VISIBLE, article.findViewById(R.id.llNewsDetailShare).getVisibility());
	}
}
