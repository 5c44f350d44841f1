/*
 * Checks, one rule per test, what the start and the main screen rely on: how
 * ParserSplash.xmlToJson maps sponsorship XML to JSON and how it fails, what AppDriver.launch
 * stores in MirrorNewsApp's parameters, how the rate counter behaves, and how the tutorial hands
 * over to the main screen. State is set and read through the application returned by app(), and
 * AppDriver.serverUp and AppDriver.closeAll bracket each test.
 */
package com.solrodor.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;

import com.solrodor.base.R;
import com.solrodor.base.parsers.ParserSplash;
import com.solrodor.base.tutorial.TutorialIntroActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The rules the start and the main screen rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class StartRulesTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	private static MirrorNewsApp app() {
		return (MirrorNewsApp) RuntimeEnvironment.getApplication();
	}

	/**
	 * Each call opens a new main activity through AppDriver.laterStart and shows page 0, so a test
	 * that calls it twice closes the first with closeAll in between.
	 */
	private static MainFragmentActivity startMain() throws Exception {
		return AppDriver.showPage(AppDriver.laterStart(), 0, R.id.loadingPanelMyMirror);
	}

	@Test
	public void sponsorshipXmlGivesImagesPerTabAndALinkOnlyWhereThereIsOne() throws Exception {
		// Each section id becomes a key holding its image URLs in order, and the id plus "url"
		// holds the section's url: "news" gives two images and "newsurl", while "3am" with url=""
		// gives an empty array and no "3amurl" key.
		JSONObject sponsorship = ParserSplash.xmlToJson("<sponsorships>"
				+ "<section id=\"news\" url=\"http://localhost/s.html\"><image>http://localhost/a.png</image><image>http://localhost/b.png</image></section>"
				+ "<section id=\"3am\" url=\"\"></section></sponsorships>");
		assertEquals(new JSONArray("[\"http://localhost/a.png\",\"http://localhost/b.png\"]").toString(), sponsorship.getJSONArray("news").toString());
		assertEquals("http://localhost/s.html", sponsorship.getString("newsurl"));
		assertEquals(0, sponsorship.getJSONArray("3am").length());
		assertFalse(sponsorship.has("3amurl"));
	}

	@Test
	public void unreadableSponsorshipXmlIsAJsonException() {
		for (String xml : new String[] { "<sponsorships><section", null }) {
			try {
				ParserSplash.xmlToJson(xml);
				// fail throws AssertionError, which the catch for JSONException does not swallow,
				// so an input that parses makes the test fail.
				fail("no exception for " + xml);
			} catch (JSONException expected) {
			}
		}
	}

	@Test
	public void theStartStoresTheConfigButNeverTheUsersOwnSections() throws Exception {
		JSONArray own = new JSONArray("[{\"name\":\"Mine\",\"url\":\"http://localhost/feeds/rss/news.xml\"}]");
		// The user's own sections are set before launch, so the check after it shows that the
		// start left them untouched while writing the rest.
		app().setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS, own);
		AppDriver.launch();
		assertEquals(own.toString(), app().getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS).toString());
		assertEquals(2, app().getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_FOOTBALL).length());
		assertEquals("http://localhost/feeds/sponsor.html", app().getJSONObjectParameter(MirrorNewsApp.PARAMETERS.JO_SPORSONSHIP).getString("my_pageurl"));
		// The match-centre config: each entry as text under its own key, the clubs by name
		assertEquals("Premier League", new JSONArray(app().getStringParameter(app().getString(R.string.parameter_jsleagues), "[]")).getJSONObject(0).getString("name"));
		assertEquals("2013", app().getStringParameter("season", ""));
		assertEquals("Northbridge City", app().getNamebyClub("t1"));
	}

	@Test
	public void theRatePromptCountsDownEachStartAndShowsAtZero() throws Exception {
		// Starting from 2, one start leaves 1 and shows no dialog; starting from 0, the start
		// shows the prompt. closeAll between the two starts means the second start's dialog is the
		// latest one.
		app().setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 2);
		startMain();
		assertEquals(1, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 4));
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
		AppDriver.closeAll();

		app().setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0);
		startMain();
		Dialog rate = ShadowDialog.getLatestDialog();
		assertNotNull(rate);
		assertTrue(rate.isShowing());
	}

	@Test
	public void pullingOnPastTheLastTutorialPageOpensTheMainScreenOnce() throws Exception {
		TutorialIntroActivity tutorial = AppDriver.start(TutorialIntroActivity.class, AppDriver.launch());
		ViewPager pager = (ViewPager) tutorial.findViewById(R.id.vpTutorial);
		// The pager jumps to its last page without animation, and the main looper is idled so the
		// change settles before any touch arrives.
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		shadowOf(Looper.getMainLooper()).idle();
		long t = SystemClock.uptimeMillis();
		// A press at x 200 followed by twelve moves 20 px apart drags left to x -40 over 240 ms,
		// which is 240 px past the last page.
		pager.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, 100, 0));
		for (int i = 1; i <= 12; i++)
			pager.onTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, 200 - 20 * i, 100, 0));
		assertTrue(tutorial.isFinishing());
		assertEquals(MainFragmentActivity.class.getName(), shadowOf(tutorial).getNextStartedActivity().getComponent().getClassName());
		// getNextStartedActivity removes the intent it returns, so a second null proves that the
		// twelve moves opened the main screen only once.
		assertNull(shadowOf(tutorial).getNextStartedActivity());
	}
}
