/*
 * Exercises the main screen, starting from the launcher, against the server on localhost. The
 * tests cover the choice between tutorial and main screen, each tab's feed, the section
 * drop-downs, pull to refresh, section rows on the My page, the sponsorship link, the More tab and
 * the bundled configuration used when the server is down. Most tests get the screen through
 * startMain: it marks the tutorial as seen, runs the launcher and waits for the My page list. The
 * pager pages are 0 My page, 1 News, 2 Sports, 3 3AM and 4 More, which matches the loading panels
 * waited on.
 */
package com.solrodor.base.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.main.more_menu.MoreMenuActivity;
import com.solrodor.base.main.my_mirror_page.MyMirrorNewsListActivity;
import com.solrodor.base.tutorial.TutorialIntroActivity;

import java.util.List;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The main screen's jobs, each run from the launcher against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class MainScreenJobsTest {

	@Before
	public void setUp() throws Exception {
		AppDriver.serverUp();
	}

	@After
	public void tearDown() throws Exception {
		AppDriver.closeAll();
		// The last test stops the server, so it is started again after every test to be ready for
		// the next one.
		AppDriver.serverUp();
	}

	/** A later start: the launcher opens the main screen, on its My page. */
	private static MainFragmentActivity startMain() throws Exception {
		// Page 0 is the My page, and loadingPanelMyMirror going away means its list is filled.
		return AppDriver.showPage(AppDriver.laterStart(), 0, R.id.loadingPanelMyMirror);
	}

	private static ListView list(MainFragmentActivity main, int id) {
		// The pull-to-refresh wrapper is unwrapped to its inner ListView, whose adapter holds the
		// rows.
		return ((PullToRefreshListView) main.findViewById(id)).getRefreshableView();
	}

	@Test
	public void laterStartGoesStraightToTheMainScreen() throws Exception {
		// With no flag set, the launcher opens the tutorial. Once the tutorial screen has started,
		// the next launch goes straight to the main screen.
		assertEquals(TutorialIntroActivity.class.getName(), AppDriver.launch().getComponent().getClassName());
		AppDriver.start(TutorialIntroActivity.class, new Intent());
		assertEquals(MainFragmentActivity.class.getName(), AppDriver.launch().getComponent().getClassName());
	}

	@Test
	public void eachTabListsItsFeed() throws Exception {
		MainFragmentActivity main = startMain();
		// containsAll is used because section titles and headlines are mixed in one list, so their
		// order and any extra rows are not checked.
		List<String> myPage = AppDriver.rows(list(main, R.id.pTRLVMyMirror));
		assertTrue(myPage.containsAll(java.util.Arrays.asList("News", "Football", "3AM Celebs",
				"Council approves new riverside cycle lanes", "Late winner keeps City top of the table")));

		// A tap on a tab's title switches to its page
		((android.view.ViewGroup) main.findViewById(R.id.swipeytabs)).getChildAt(1).performClick();
		// A tap on a tab title moves the pager at once, with no waiting needed.
		assertEquals(1, main.getmViewPager().getCurrentItem());
		AppDriver.showPage(main, 1, R.id.loadingPanelNews);
		assertEquals("NEWS", ((Button) main.findViewById(R.id.bButtonNewsSections)).getText().toString());
		assertEquals("Council approves new riverside cycle lanes", AppDriver.rows(list(main, R.id.pTRLVNews)).get(0));
		AppDriver.showPage(main, 2, R.id.loadingPanelSports);
		assertEquals("Late winner keeps City top of the table", AppDriver.rows(list(main, R.id.pTRLVSports)).get(0));
		AppDriver.showPage(main, 3, R.id.loadingPanel3AM);
		assertEquals("Talent show final draws record audience", AppDriver.rows(list(main, R.id.pTRLV3AM)).get(0));

		// The More tab has no loading panel, so it is only swiped to and read directly.
		AppDriver.swipeTo(main, 4);
		assertEquals(java.util.Arrays.asList("NEWS", "POLITICS", "FOOTBALL", "TRANSFERS", "3AM CELEBS", "MATCH CENTRE", "HOROSCOPES", "TUTORIAL"),
				AppDriver.rows((ListView) main.findViewById(R.id.lvMoreMenu)));
	}

	@Test
	public void theDropDownSwitchesTheSection() throws Exception {
		final MainFragmentActivity main = AppDriver.showPage(startMain(), 1, R.id.loadingPanelNews);
		main.findViewById(R.id.bButtonNewsSections).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.dropDownMenuContentNews).getVisibility());
		ListView menu = (ListView) main.findViewById(R.id.lvDropDownMenuNews);
		assertEquals(java.util.Arrays.asList("NEWS", "POLITICS"), AppDriver.rows(menu));

		// Choosing POLITICS reloads the list in the background, so the test polls until the first
		// headline changes.
		AppDriver.row(menu, 1).performClick();
		AppDriver.idleUntil("the Politics list", () -> AppDriver.rows(list(main, R.id.pTRLVNews)).get(0).equals("Minister sets out plan for new homes"));
		assertEquals("POLITICS", ((Button) main.findViewById(R.id.bButtonNewsSections)).getText().toString());

		AppDriver.row(menu, 0).performClick();
		AppDriver.idleUntil("the News list", () -> AppDriver.rows(list(main, R.id.pTRLVNews)).get(0).equals("Council approves new riverside cycle lanes"));
	}

	@Test
	public void footballDropDownOpensTheMatchCentreAndComesBack() throws Exception {
		final MainFragmentActivity main = AppDriver.showPage(startMain(), 2, R.id.loadingPanelSports);
		ListView menu = (ListView) main.findViewById(R.id.lvDropDownMenuSports);
		assertEquals(java.util.Arrays.asList("FOOTBALL", "TRANSFERS", "MATCH CENTRE"), AppDriver.rows(menu));

		// The match centre rows are read without waiting, so they must be in place as soon as the
		// click returns.
		AppDriver.row(menu, 2).performClick();
		assertEquals("Premier League", AppDriver.rows(list(main, R.id.pTRLVSports)).get(0));
		assertEquals("MATCH CENTRE", ((Button) main.findViewById(R.id.bButtonSportsSections)).getText().toString());

		// Any other section turns the match centre off again and loads that section's news
		AppDriver.row(menu, 1).performClick();
		// Choosing any other section replaces the match centre rows with that section's headlines.
		AppDriver.idleUntil("the Transfers list", () -> AppDriver.rows(list(main, R.id.pTRLVSports)).get(0).equals("United weigh up January move for striker"));
		AppDriver.row(menu, 0).performClick();
		AppDriver.idleUntil("the Football list", () -> AppDriver.rows(list(main, R.id.pTRLVSports)).get(0).equals("Late winner keeps City top of the table"));
	}

	@Test
	public void pullToRefreshReloadsTheList() throws Exception {
		final MainFragmentActivity main = AppDriver.showPage(startMain(), 1, R.id.loadingPanelNews);
		final PullToRefreshListView news = (PullToRefreshListView) main.findViewById(R.id.pTRLVNews);
		// Empty the list first, so only a reload can fill it again
		((com.solrodor.base.main.news_section_page.AdapterListNewsSectionPage) ((android.widget.HeaderViewListAdapter) list(main, R.id.pTRLVNews).getAdapter()).getWrappedAdapter()).setData(new JSONArray());
		// With the adapter's data emptied, any rows that come back can only come from the reload.
		assertTrue(AppDriver.rows(list(main, R.id.pTRLVNews)).isEmpty());

		AppDriver.pull(news);
		// Child 0 of the pull-to-refresh list is its header, which shows the refreshing label
		// while the reload runs.
		final TextView header = (TextView) news.getChildAt(0);
		assertEquals(main.getString(R.string.pull_to_refresh_refreshing_label), header.getText().toString());
		AppDriver.idleUntil("the reloaded list", () -> !AppDriver.rows(list(main, R.id.pTRLVNews)).isEmpty());
		assertEquals("Council approves new riverside cycle lanes", AppDriver.rows(list(main, R.id.pTRLVNews)).get(0));
		// Once the reload has finished, the header's height is set back to 0.
		assertEquals(0, header.getLayoutParams().height);
	}

	@Test
	public void aTitleRowOnMyPageOpensThatSectionsList() throws Exception {
		MainFragmentActivity main = startMain();
		ListView myPage = list(main, R.id.pTRLVMyMirror);
		List<String> rows = AppDriver.rows(myPage);
		// The index in the row texts is used directly as the adapter position.
		AppDriver.row(myPage, rows.indexOf("Football")).performClick();
		final MyMirrorNewsListActivity section = (MyMirrorNewsListActivity) AppDriver.follow(main);
		assertEquals("Football", ((TextView) section.findViewById(R.id.tvMyMirrorNewsListTitle)).getText().toString());
		final ListView list = ((PullToRefreshListView) section.findViewById(R.id.pTRLVMyMirrorNews)).getRefreshableView();
		// The Football section list has three headlines, with the top one first.
		assertEquals(3, AppDriver.rows(list).size());
		assertEquals("Late winner keeps City top of the table", AppDriver.rows(list).get(0));

		// Pull to refresh reloads that section
		((com.solrodor.base.main.my_mirror_page.AdapterListMyMirrorNews) ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter()).setData(new JSONArray());
		// The same pull gesture refills the section screen after its data has been emptied.
		AppDriver.pull((PullToRefreshListView) section.findViewById(R.id.pTRLVMyMirrorNews));
		AppDriver.idleUntil("the reloaded section", () -> AppDriver.rows(list).size() == 3);
	}

	@Test
	public void theSponsorshipTapOpensTheTabsLink() throws Exception {
		MainFragmentActivity main = startMain();
		View sponsorship = main.findViewById(R.id.imageViewMainSponsorship);
		sponsorship.performClick();
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		// A sponsorship tap starts an ACTION_VIEW intent for the current tab's link.
		assertEquals("http://localhost/feeds/sponsor.html", open.getDataString());

		// The 3AM tab's sponsorship has no link: a tap opens nothing
		AppDriver.swipeTo(main, 3);
		sponsorship.performClick();
		// getNextStartedActivity removes each intent as it returns it, so null here means the 3AM
		// tap started nothing new.
		assertNull(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void theMoreTabOpensASectionsNews() throws Exception {
		final MainFragmentActivity main = startMain();
		AppDriver.swipeTo(main, 4);
		ListView more = (ListView) main.findViewById(R.id.lvMoreMenu);
		// Position and id 1 is POLITICS in the More list.
		more.performItemClick(AppDriver.row(more, 1), 1, 1);
		Intent open = shadowOf(main).getNextStartedActivity();
		assertEquals(MoreMenuActivity.class.getName(), open.getComponent().getClassName());
		final MoreMenuActivity section = AppDriver.start(MoreMenuActivity.class, open);
		final ListView list = ((PullToRefreshListView) section.findViewById(R.id.pTRLVMoreMenu)).getRefreshableView();
		// The Politics feed has two headlines, and the test polls until both have loaded.
		AppDriver.idleUntil("the Politics news", () -> AppDriver.rows(list).size() == 2);
		assertEquals("Minister sets out plan for new homes", AppDriver.rows(list).get(0));
		assertEquals("POLITICS", ((Button) section.findViewById(R.id.bButtonMoreSections)).getText().toString());

		// Its drop-down offers every section of the More list
		ListView menu = (ListView) section.findViewById(R.id.lvDropDownMenuMore);
		// Row 3 of the drop-down is TRANSFERS, since it offers the More list's sections in the
		// same order.
		AppDriver.row(menu, 3).performClick();
		AppDriver.idleUntil("the Transfers news", () -> AppDriver.rows(list).get(0).equals("United weigh up January move for striker"));

		// Turned sideways, the screen is made again and still shows the sub-section chosen
		final MoreMenuActivity turned = (MoreMenuActivity) AppDriver.recreate(section);
		// The recreated screen is a new activity, so its list is looked up again and waited on
		// separately.
		final ListView again = ((PullToRefreshListView) turned.findViewById(R.id.pTRLVMoreMenu)).getRefreshableView();
		AppDriver.idleUntil("the Transfers news again", () -> AppDriver.rows(again).size() > 0);
		assertEquals("United weigh up January move for striker", AppDriver.rows(again).get(0));
		assertEquals("TRANSFERS", ((Button) turned.findViewById(R.id.bButtonMoreSections)).getText().toString());
	}

	@Test
	public void withTheServerDownAndNothingCachedTheBundledConfigIsUsed() throws Exception {
		// With the server stopped before the launcher runs, no feed or configuration can be
		// fetched. The News tab must still show its section name and drop-down from the
		// configuration bundled with the app, along with its error message.
		StandInServer.stop();
		MainFragmentActivity main = AppDriver.showPage(startMain(), 1, R.id.loadingPanelNews);
		assertEquals("NEWS", ((Button) main.findViewById(R.id.bButtonNewsSections)).getText().toString());
		assertEquals(java.util.Arrays.asList("NEWS", "POLITICS"), AppDriver.rows((ListView) main.findViewById(R.id.lvDropDownMenuNews)));
		assertEquals(View.VISIBLE, main.findViewById(R.id.tvErrorMessageNews).getVisibility());
	}
}
