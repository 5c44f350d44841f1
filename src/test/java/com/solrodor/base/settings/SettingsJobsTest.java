/*
 * Runs each settings job end to end under Robolectric. Every test opens the main screen through
 * AppDriver.laterStart, waits until My page has rows, and taps the gear. It then walks the
 * settings screens with SettingsDriver and checks both the widgets and the values MirrorNewsApp
 * keeps. The main field is set by openSettings and read by the My page helpers, so openSettings
 * must run before myPage, storiesUnder or backToMyPage. Pages shown in web views are fetched again
 * over HTTP so their headings can be checked.
 */
package com.solrodor.base.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.TouchListView;
import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** The settings jobs, each run from the launcher (the gear on the main screen) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/**
	 * Section titles as My page shows them. A row equal to one of these starts a section, and any
	 * other row counts as a story under the title above it. The settings lists show the same names
	 * upper-cased, as in "3AM CELEBS".
	 */
	private static final List<String> SECTIONS = Arrays.asList("News", "Politics", "Football", "Transfers", "3AM Celebs");

	/**
	 * Set by openSettings and read by every My page helper, so it stays null until openSettings
	 * has run.
	 */
	private MainFragmentActivity main;

	@Before
	public void setUp() throws Exception {
		// The server must answer before openSettings, or My page never gets rows and fetch fails
		// on the pages.
		StandInServer.ensureRunning();
	}

	@After
	public void tearDown() {
		// Runs after every test, so screens one test opened are not still there for the next.
		AppDriver.closeAll();
	}

	private static MirrorNewsApp app() {
		// The settings screens keep their choices as parameters of this application object, so the
		// tests preset and read them here.
		return (MirrorNewsApp) RuntimeEnvironment.getApplication();
	}

	/** The launcher, then the main screen with My page loaded, then its gear button. */
	private SettingsActivity openSettings() throws Exception {
		main = AppDriver.laterStart();
		// My page fills after the screen starts. Waiting for at least one row lets callers assert
		// the starting sections right away, as chooseTheSectionsOfMyPage does.
		AppDriver.idleUntil("My page", () -> !myPage().isEmpty());
		// The cast holds only if the gear opens SettingsActivity, so a different screen fails
		// here.
		return (SettingsActivity) SettingsDriver.tap(main, R.id.rlButtonSettings);
	}

	/** My page's rows, without the list's own header and footer. */
	private List<String> myPage() {
		// The list sits inside a pull-to-refresh wrapper, and getRefreshableView gives the inner
		// ListView whose children AppDriver.rows reads.
		ListView list = ((PullToRefreshListView) main.findViewById(R.id.pTRLVMyMirror)).getRefreshableView();
		List<String> rows = new ArrayList<String>();
		// Skips empty rows and the wrapper's own header and footer texts, which begin with "Pull",
		// "Release" or "Loading", keeping section titles and stories in screen order.
		for (String row : AppDriver.rows(list))
			if (row.length() > 0 && !row.startsWith("Pull") && !row.startsWith("Release") && !row.startsWith("Loading"))
				rows.add(row);
		return rows;
	}

	private List<String> myPageSections() {
		List<String> titles = new ArrayList<String>();
		// Keeps only the titles, in screen order, so they can be compared with an expected list of
		// sections.
		for (String row : myPage())
			if (SECTIONS.contains(row))
				titles.add(row);
		return titles;
	}

	private int storiesUnder(String section) {
		List<String> rows = myPage();
		int n = 0;
		// Counts the rows after the title, up to the next title or the end. For rows [News, a, b,
		// c, Football, d] it gives 3 for News. A missing section makes indexOf return -1, so
		// counting starts at row 0 and stops at the first title.
		for (int i = rows.indexOf(section) + 1; i < rows.size() && !SECTIONS.contains(rows.get(i)); i++)
			n++;
		return n;
	}

	/** Back on the main screen, once My page has loaded what the settings now say. */
	private void backToMyPage(final List<String> sections) throws Exception {
		AppDriver.comeBackTo(main);
		// My page reloads after the settings change, so this waits until its titles match rather
		// than checking once.
		AppDriver.idleUntil("My page with " + sections, () -> myPageSections().equals(sections));
	}

	private static List<String> names(JSONArray sections) throws Exception {
		// Reads each stored object's "name" in stored order, which is the order My page uses.
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < sections.length(); i++)
			names.add(sections.getJSONObject(i).getString("name"));
		return names;
	}

	@Test
	public void chooseTheSectionsOfMyPage() throws Exception {
		SettingsActivity settings = openSettings();
		assertEquals(Arrays.asList("News", "Football", "3AM Celebs"), myPageSections());
		MyMirrorSettingsPageActivity order = (MyMirrorSettingsPageActivity) SettingsDriver.tap(settings, R.id.rLSettingsCustomizeMirror);
		MyMirrorSettingsSectionsPageActivity choose = (MyMirrorSettingsSectionsPageActivity) SettingsDriver.tap(order, R.id.rlSettingsMyMirrorEdit);
		ListView list = (ListView) choose.findViewById(R.id.lvMyMirrorSettingsSections);
		// Every section is offered, upper-cased. The counter shows 3 chosen of at most 6.
		assertEquals(Arrays.asList("NEWS", "POLITICS", "FOOTBALL", "TRANSFERS", "3AM CELEBS"), AppDriver.rows(list));
		assertEquals("3/6", ((TextView) choose.findViewById(R.id.tvSettingsCurrentNumberOfSections)).getText().toString());

		SettingsDriver.row(list, "TRANSFERS").performClick();
		SettingsDriver.row(list, "FOOTBALL").performClick();
		// Transfers goes on and Football comes off, so the count stays at 3 + 1 - 1 = 3 and the
		// counter still reads "3/6".
		assertEquals("3/6", ((TextView) choose.findViewById(R.id.tvSettingsCurrentNumberOfSections)).getText().toString());
		choose.findViewById(R.id.rLSettingsBack).performClick();

		// Kept: the choice and the flag that My page now uses it
		assertTrue(app().getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_HASPREFERENCES, false));
		// Transfers sits between News and 3AM Celebs, as in the list, not after them as the order
		// of taps would give.
		assertEquals(Arrays.asList("News", "Transfers", "3AM Celebs"), names(app().getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS)));
		// The reorder list shows the new choice on return
		AppDriver.comeBackTo(order);
		assertEquals(Arrays.asList("NEWS", "TRANSFERS", "3AM CELEBS"), AppDriver.rows((ListView) order.findViewById(R.id.tLVMyMirrorSettings)));
		order.findViewById(R.id.iVBackArrow).performClick();
		settings.findViewById(R.id.relativeLayoutSettingsBack).performClick();
		// Leaves through the reorder screen's back arrow and the settings screen's back row, then
		// waits for My page to show the new sections.
		backToMyPage(Arrays.asList("News", "Transfers", "3AM Celebs"));
	}

	@Test
	public void reorderTheSectionsByDragAndDrop() throws Exception {
		SettingsActivity settings = openSettings();
		MyMirrorSettingsPageActivity order = (MyMirrorSettingsPageActivity) SettingsDriver.tap(settings, R.id.rLSettingsCustomizeMirror);
		TouchListView list = (TouchListView) order.findViewById(R.id.tLVMyMirrorSettings);
		assertEquals(Arrays.asList("NEWS", "FOOTBALL", "3AM CELEBS"), AppDriver.rows(list));

		// A finger holds the first row, then drags it onto the last one and lets go
		View first = list.getChildAt(0), last = list.getChildAt(2);
		// The y positions are the vertical centres of the first and last rows, so the finger lands
		// well inside each row.
		float from = first.getTop() + first.getHeight() / 2f, to = last.getTop() + last.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
		// Idles the main looper past the tap timeout plus the long-press timeout plus 100 ms, so
		// the hold counts as a long press before the finger moves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_MOVE, 20, to, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 800, MotionEvent.ACTION_UP, 20, to, 0));
		// The dragged row drops into the last place, and the other two shift up.
		assertEquals(Arrays.asList("FOOTBALL", "3AM CELEBS", "NEWS"), AppDriver.rows(list));

		order.findViewById(R.id.rLSettingsBack).performClick();
		// Leaving the reorder screen stores the new order in the same parameter that
		// chooseTheSectionsOfMyPage checks.
		assertEquals(Arrays.asList("Football", "3AM Celebs", "News"), names(app().getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS)));
		settings.findViewById(R.id.imageViewBackArrow).performClick();
		backToMyPage(Arrays.asList("Football", "3AM Celebs", "News"));
	}

	@Test
	public void setTheStoriesPerSection() throws Exception {
		SettingsActivity settings = openSettings();
		MyMirrorSettingsPageActivity order = (MyMirrorSettingsPageActivity) SettingsDriver.tap(settings, R.id.rLSettingsCustomizeMirror);
		MyMirrorSettingsSectionsPageActivity choose = (MyMirrorSettingsSectionsPageActivity) SettingsDriver.tap(order, R.id.rlSettingsMyMirrorEdit);
		// Adds Transfers, so My page has four sections.
		SettingsDriver.row((ListView) choose.findViewById(R.id.lvMyMirrorSettingsSections), "TRANSFERS").performClick();
		choose.findViewById(R.id.rLSettingsBack).performClick();
		AppDriver.comeBackTo(order);
		order.findViewById(R.id.rBSettingsNumberStories5).performClick();
		order.findViewById(R.id.rLSettingsBack).performClick();
		// The 3 is only the default for an unset parameter, so 5 here means the button's choice
		// was stored.
		assertEquals(5, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 3));
		settings.findViewById(R.id.relativeLayoutSettingsBack).performClick();
		backToMyPage(Arrays.asList("News", "Football", "Transfers", "3AM Celebs"));
		assertEquals(5, storiesUnder("Transfers"));
		assertEquals(3, storiesUnder("News"));

		// Back to 3: My page follows again
		settings = (SettingsActivity) SettingsDriver.tap(main, R.id.imageButtonSettings);
		order = (MyMirrorSettingsPageActivity) SettingsDriver.tap(settings, R.id.rLSettingsCustomizeMirror);
		// On reopening, the radio button comes from the stored count, so 5 is still checked.
		assertTrue(((android.widget.RadioButton) order.findViewById(R.id.rBSettingsNumberStories5)).isChecked());
		order.findViewById(R.id.rBSettingsNumberStories3).performClick();
		order.findViewById(R.id.rLSettingsBack).performClick();
		AppDriver.comeBackTo(main);
		// My page reloads after the change, so this waits until Transfers is back to 3 stories.
		AppDriver.idleUntil("3 Transfers stories", () -> storiesUnder("Transfers") == 3);
	}

	@Test
	public void openPrivacyTermsAndLocalOffers() throws Exception {
		SettingsActivity settings = openSettings();
		SettingsDetailsActivity privacy = (SettingsDetailsActivity) SettingsDriver.tap(settings, R.id.relativeLayoutSettingsPrivacyPolicy);
		assertEquals("Privacy Policy", ((TextView) privacy.findViewById(R.id.tvSettingsDetailsTitle)).getText().toString());
		// Robolectric's shadow WebView records the URL it was asked to load instead of rendering
		// it, so the page is fetched separately below.
		String url = shadowOf((WebView) privacy.findViewById(R.id.webViewInformation)).getLastLoadedUrl();
		assertEquals("http://localhost/settings/privacy.html", url);
		// fetch fails the test on any status other than 200, so this line also checks that the
		// page is served.
		assertTrue(SettingsDriver.fetch(url).contains("<h2>Privacy Policy</h2>"));

		SettingsDetailsActivity terms = (SettingsDetailsActivity) SettingsDriver.tap(settings, R.id.relativeLayoutSettingsTermsCondition);
		assertEquals("Terms & Conditions", ((TextView) terms.findViewById(R.id.tvSettingsDetailsTitle)).getText().toString());
		url = shadowOf((WebView) terms.findViewById(R.id.webViewInformation)).getLastLoadedUrl();
		assertEquals("http://localhost/settings/terms.html", url);
		// The heading is HTML, so the ampersand shown in the title arrives escaped as &amp;.
		assertTrue(SettingsDriver.fetch(url).contains("<h2>Terms &amp; Conditions</h2>"));
		terms.findViewById(R.id.relativeLayoutSettingsBack).performClick();
		// The back row finishes the details screen rather than leaving it under the next one.
		assertTrue(terms.isFinishing());

		LocalOffersActivity offers = (LocalOffersActivity) SettingsDriver.tap(settings, R.id.relativeLayoutSettingsLocalOffers);
		url = shadowOf((WebView) offers.findViewById(R.id.webViewLocalOffersInformation)).getLastLoadedUrl();
		assertEquals("http://localhost/settings/local_offers.html", url);
		assertTrue(SettingsDriver.fetch(url).contains("<h2>Local Offers</h2>"));
		offers.findViewById(R.id.relativeLayoutLocalOffersBack).performClick();
		assertTrue(offers.isFinishing());
	}

	@Test
	public void sendFeedbackByEmail() throws Exception {
		SettingsActivity settings = openSettings();
		assertEquals("1.0", ((TextView) settings.findViewById(R.id.textViewSettingsVersionNumber)).getText().toString());
		settings.findViewById(R.id.relativeLayoutSettingsFeedBack).performClick();
		// The tap starts a chooser, and the email intent it offers travels as the chooser's
		// EXTRA_INTENT.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertEquals(Arrays.asList("feedback@localhost"), Arrays.asList(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
		assertEquals("Feedback on the app", email.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only the version and platform lines of the body are checked, since the platform value
		// depends on the runtime.
		assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("\nVersion: 1.0\nAndroid: "));
	}

	@Test
	public void theRatePromptOpensTheStoreOrWaits() throws Exception {
		// The main screen asks when its countdown has run out; "later" starts it again
		app().setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0);
		SettingsActivity settings = openSettings();
		// tapDialogButton uses the latest dialog, which at this point is the one the main screen
		// showed.
		SettingsDriver.tapDialogButton("Remind me later");
		assertEquals(4, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0));

		// From the settings: "now" opens the store's page of the app and never asks again
		settings.findViewById(R.id.relativeLayoutSettingsRateApp).performClick();
		SettingsDriver.tapDialogButton("Rate it now");
		Intent store = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.solrodor.base", store.getDataString());
		// -1 marks the app as rated, which the rules test shows "Remind me later" then leaves
		// unchanged.
		assertEquals(-1, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0));
		// "no" puts it off for 19 more starts of the main screen
		settings.findViewById(R.id.relativeLayoutSettingsRateApp).performClick();
		SettingsDriver.tapDialogButton("No, thanks");
		assertEquals(19, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0));
	}

	@Test
	public void shareTheApp() throws Exception {
		SettingsActivity settings = openSettings();
		settings.findViewById(R.id.relativeLayoutSettingsShareApp).performClick();
		// As with feedback, the share intent is wrapped in a chooser and read from its
		// EXTRA_INTENT.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// Plain text, so the subject and text extras carry the whole message.
		assertEquals("text/plain", share.getType());
		assertEquals("Try this news app", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("I read the news with this app. Get it here: http://localhost/store/android (or for other phones: http://localhost/store/iphone)",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}
}
