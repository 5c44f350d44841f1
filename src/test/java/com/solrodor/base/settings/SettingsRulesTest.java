/*
 * Checks the rules under the settings jobs by starting each settings activity alone through
 * AppDriver.start. Before each start, MirrorNewsApp parameters are set to the state the rule
 * needs. The tests cover the section chooser's limit of one to six and the stored order of chosen
 * sections. They also cover how the stories buttons map stored counts, which page the details
 * screen picks from its extras, and when "Remind me later" changes the rate countdown. Each test
 * reads its results back from the same parameters.
 */
package com.solrodor.base.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solrodor.base.R;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MirrorNewsApp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the settings jobs rest on: the sections' limits and order, the stories' buttons, the page modes, the rate choices. */
@RunWith(RobolectricTestRunner.class)
public class SettingsRulesTest {

	@After
	public void tearDown() {
		AppDriver.closeAll();
	}

	private static MirrorNewsApp app() {
		return (MirrorNewsApp) RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds one object per name, in the order given, each with its name and a feed url formed
	 * from that name.
	 */
	private static JSONArray sections(String... names) throws Exception {
		JSONArray sections = new JSONArray();
		for (String name : names)
			sections.put(new JSONObject().put("name", name).put("url", "http://localhost/feeds/rss/" + name + ".xml"));
		return sections;
	}

	/**
	 * The text reads chosen/maximum, as in "1/6".
	 */
	private static String counter(MyMirrorSettingsSectionsPageActivity page) {
		return ((TextView) page.findViewById(R.id.tvSettingsCurrentNumberOfSections)).getText().toString();
	}

	@Test
	public void betweenOneAndSixSectionsStayChosenAndAreKeptInTheListsOrder() throws Exception {
		// Offers seven sections, one more than may be chosen, with only s1 chosen at the start.
		app().setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_SELECTION, sections("s1", "s2", "s3", "s4", "s5", "s6", "s7"));
		app().setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR, sections("s1"));
		// The list shows names upper-cased, so "s1" appears as the row "S1".
		MyMirrorSettingsSectionsPageActivity page = AppDriver.start(MyMirrorSettingsSectionsPageActivity.class, new Intent());
		ListView list = (ListView) page.findViewById(R.id.lvMyMirrorSettingsSections);
		assertEquals("1/6", counter(page));

		// The last chosen section can't be taken off, through its box or its row
		CheckBox box1 = (CheckBox) SettingsDriver.row(list, "S1").findViewById(R.id.cbSeettingsSection);
		box1.performClick();
		SettingsDriver.row(list, "S1").performClick();
		// Both the box tap and the row tap were refused, so s1 stays chosen and the count stays 1.
		assertTrue(box1.isChecked());
		assertEquals("1/6", counter(page));

		for (String name : Arrays.asList("S6", "S5", "S4", "S2"))
			SettingsDriver.row(list, name).performClick();
		((CheckBox) SettingsDriver.row(list, "S3").findViewById(R.id.cbSeettingsSection)).performClick();
		// Four row taps and one box tap add five sections to s1, giving 6 of 6.
		assertEquals("6/6", counter(page));
		// A seventh is refused
		SettingsDriver.row(list, "S7").performClick();
		assertFalse(((CheckBox) SettingsDriver.row(list, "S7").findViewById(R.id.cbSeettingsSection)).isChecked());
		assertEquals("6/6", counter(page));
		// A box taps off like its row
		((CheckBox) SettingsDriver.row(list, "S4").findViewById(R.id.cbSeettingsSection)).performClick();
		// Taking S4 off drops the count from 6 to 5.
		assertEquals("5/6", counter(page));

		page.findViewById(R.id.iVBackArrow).performClick();
		JSONArray kept = app().getJSONArrayParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR_USER_SECTIONS);
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < kept.length(); i++)
			names.add(kept.getJSONObject(i).getString("name"));
		// Stored in the list's order, not the tap order (S6, S5, S2, then S3), and without s4.
		assertEquals(Arrays.asList("s1", "s2", "s3", "s5", "s6"), names);
		// The flag is raised on leaving after the choice has changed.
		assertTrue(app().getBooleanParameter(MirrorNewsApp.PARAMETERS.BOOL_NEED_TO_REFRESH_DRAGANDDROPLIST, false));
	}

	@Test
	public void theStoriesButtonsShowTheKeptCountAndAnyOtherCountShowsThree() throws Exception {
		app().setParameter(MirrorNewsApp.PARAMETERS.JA_MY_MIRROR, sections("s1", "s2"));
		app().setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 8);
		MyMirrorSettingsPageActivity page = AppDriver.start(MyMirrorSettingsPageActivity.class, new Intent());
		// 8 has its own button, so that button shows the stored count.
		assertTrue(((RadioButton) page.findViewById(R.id.rBSettingsNumberStories8)).isChecked());
		assertEquals(Arrays.asList("S1", "S2"), AppDriver.rows((ListView) page.findViewById(R.id.tLVMyMirrorSettings)));
		page.findViewById(R.id.rLSettingsBack).performClick();
		assertEquals(8, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 0));

		// 7 has no button, so the screen checks 3, and leaving through the back arrow stores 3 in
		// place of 7.
		app().setParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 7);
		page = AppDriver.start(MyMirrorSettingsPageActivity.class, new Intent());
		assertTrue(((RadioButton) page.findViewById(R.id.rBSettingsNumberStories3)).isChecked());
		page.findViewById(R.id.iVBackArrow).performClick();
		assertEquals(3, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_MAX_ARTICLES, 0));
	}

	@Test
	public void theDetailsPageShowsPrivacyWithoutAModeAndTermsForAnyOtherMode() throws Exception {
		// An extra other than "TYPE" leaves no mode, and the screen shows the privacy page.
		SettingsDetailsActivity page = AppDriver.start(SettingsDetailsActivity.class, new Intent().putExtra("other", 1));
		assertEquals("Privacy Policy", ((TextView) page.findViewById(R.id.tvSettingsDetailsTitle)).getText().toString());
		// Compared with the string resource, so the test follows whatever URL the resources hold.
		assertEquals(app().getString(R.string.privacy_policy_url), shadowOf((WebView) page.findViewById(R.id.webViewInformation)).getLastLoadedUrl());

		// A "TYPE" of 5 picks the terms page.
		page = AppDriver.start(SettingsDetailsActivity.class, new Intent().putExtra("TYPE", 5));
		assertEquals("Terms & Conditions", ((TextView) page.findViewById(R.id.tvSettingsDetailsTitle)).getText().toString());
		assertEquals(app().getString(R.string.terms_conditions_url), shadowOf((WebView) page.findViewById(R.id.webViewInformation)).getLastLoadedUrl());
	}

	@Test
	public void laterAsksAgainAfterFourStartsUnlessTheAppWasRated() throws Exception {
		// Started without the main screen, so the only dialog is the one the rate row opens.
		SettingsActivity settings = AppDriver.start(SettingsActivity.class, new Intent());
		settings.findViewById(R.id.relativeLayoutSettingsRateApp).performClick();
		SettingsDriver.tapDialogButton("Remind me later");
		assertEquals(4, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0));

		// -1 marks the app as rated, and "Remind me later" keeps it at -1 instead of restarting
		// the countdown at 4.
		app().setParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, -1);
		settings.findViewById(R.id.relativeLayoutSettingsRateApp).performClick();
		SettingsDriver.tapDialogButton("Remind me later");
		assertEquals(-1, app().getIntegerParameter(MirrorNewsApp.PARAMETERS.INT_RATE_TIME, 0));
	}
}
