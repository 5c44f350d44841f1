/*
 * Drives the match-centre screens from the main activity through AppDriver and reads what they
 * show. leagues opens the Football tab's drop-down and switches its list to the leagues,
 * openLeague clicks one league and waits for the live-score rows, and follow starts the next
 * activity while holding its AsyncTasks until it is created. Tests then read rows, texts and pager
 * pages of MatchCentreFragmentActivity and MatchFragmentActivity, and two of them stop the server
 * to check failures. tearDown runs closeAll, then ensureRunning, because one of those tests leaves
 * the server stopped.
 */
package com.solrodor.base.matchcentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.base.listviews.pulltorefresh.PullToRefreshListView;
import com.solrodor.base.R;
import com.solrodor.base.main.AppDriver;
import com.solrodor.base.main.MainFragmentActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.utils.MatchCentreParser;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

/**
 * The match centre's jobs, each run from the launcher against the stand-in server: the Premier
 * League (with a table, a game live today) and the National Cup (no table).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MirrorNewsApp.class)
public class MatchCentreJobsTest {

	@Before
	public void setUp() throws Exception {
		StandInServer.ensureRunning();
	}

	@After
	public void tearDown() throws Exception {
		AppDriver.closeAll();
		StandInServer.ensureRunning();
	}

	@Test
	public void footballDropDownListsTheLeaguesAndOpensOne() throws Exception {
		MatchCentreFragmentActivity competition = openLeague("Premier League");
		Intent intent = competition.getIntent();
		assertEquals("8", intent.getStringExtra("competitionId"));
		assertEquals("league", intent.getStringExtra("table_type"));
		// The banner shows the league name upper-cased, while the league list shows it as "Premier
		// League".
		assertEquals("PREMIER LEAGUE", text(competition, R.id.textViewTopBannerBackTitle));
	}

	@Test
	public void moreTabListsTheLeaguesToo() throws Exception {
		final MainFragmentActivity main = AppDriver.laterStart();
		// Page 4 is the fifth tab. Its menu fills after the swipe, so the wait needs the list both
		// to exist and to hold rows.
		AppDriver.swipeTo(main, 4);
		AppDriver.idleUntil("the More tab", new Callable<Boolean>() {
			public Boolean call() {
				return main.findViewById(R.id.lvMoreMenu) != null && !AppDriver.rows((ListView) main.findViewById(R.id.lvMoreMenu)).isEmpty();
			}
		});
		ListView more = (ListView) main.findViewById(R.id.lvMoreMenu);
		// Should no row read "MATCH CENTRE", indexOf gives -1 and getView throws, ending the test
		// there.
		int item = AppDriver.rows(more).indexOf("MATCH CENTRE");
		// performItemClick goes through the list's item listener; the row position doubles as the
		// id.
		more.performItemClick(more.getAdapter().getView(item, null, more), item, item);
		MatchCentreMoreActivity leagues = (MatchCentreMoreActivity) follow(main);
		ListView list = (ListView) leagues.findViewById(R.id.listViewMatchCentre);
		assertEquals(Arrays.asList("Premier League", "National Cup"), AppDriver.rows(list));
		// This click goes to a row view fresh from the adapter, so it only reaches a handler that
		// the adapter put on the row itself.
		list.getAdapter().getView(1, null, list).performClick();
		Intent next = shadowOf(leagues).getNextStartedActivity();
		assertEquals("1", next.getStringExtra("competitionId"));
		// National Cup has id "1" and table type "none", the case that
		// leagueWithoutTablesHasThreeTabs shows as three pages.
		assertEquals("none", next.getStringExtra("table_type"));
	}

	@Test
	public void competitionShowsLiveScoresResultsFixturesAndTable() throws Exception {
		MatchCentreFragmentActivity competition = openLeague("Premier League");
		// With a table, the pager holds four pages: live scores, results, fixtures and table, in
		// the order the steps below visit them.
		assertEquals(4, competition.getmViewPager().getAdapter().getCount());
		assertEquals(day(0), text(competition, R.id.textViewLiveScoreDate));
		// Each row shows the game's state first: FT when finished, the minute when live, HT at
		// half-time, and the kick-off time before a game starts.
		assertEquals(Arrays.asList("FT Southport Rovers 3 - 0 Westfield Athletic", "67' Northbridge City 1 - 1 Eastham United",
				"HT Harbourside Town 0 - 1 Kingsgate Wanderers", "23:45 Millbrook Albion v Stonebridge Forest"),
				AppDriver.rows(list(competition, R.id.listViewLiveScore)));

		competition.getmViewPager().setCurrentItem(1);
		// Results open on the day seven days back, and each Prev press steps a further seven, to
		// 14. Fixtures open on today, and Next steps to day 7.
		assertEquals(day(-7), text(competition, R.id.textViewResultsDate));
		assertTrue(AppDriver.rows(list(competition, R.id.listViewResults)).contains("FT Southport Rovers 1 - 0 Eastham United"));
		competition.findViewById(R.id.buttonResultsPrev).performClick();
		assertEquals(day(-14), text(competition, R.id.textViewResultsDate));
		assertTrue(AppDriver.rows(list(competition, R.id.listViewResults)).contains("FT Northbridge City 2 - 1 Southport Rovers"));

		competition.getmViewPager().setCurrentItem(2);
		assertEquals(day(0), text(competition, R.id.textViewFixturesDate));
		competition.findViewById(R.id.buttonFixturesNext).performClick();
		assertEquals(day(7), text(competition, R.id.textViewFixturesDate));
		assertEquals("15:00 Eastham United v Northbridge City", AppDriver.rows(list(competition, R.id.listViewFixtures)).get(0));

		competition.getmViewPager().setCurrentItem(3);
		final MatchCentreFragmentActivity shown = competition;
		// The table loads apart from the other pages, so the wait ends only when its loading panel
		// exists and is GONE.
		AppDriver.idleUntil("the table", new Callable<Boolean>() {
			public Boolean call() {
				View loading = shown.findViewById(R.id.loadingPanelTables);
				return loading != null && loading.getVisibility() == View.GONE;
			}
		});
		List<String> table = AppDriver.rows(list(competition, R.id.listViewTables));
		assertEquals(8, table.size());
		// Columns are position, team, played, won, drawn, lost, for, against, difference and
		// points: 5 + 1 + 1 = 7 played, 14 - 6 = +8, 5 * 3 + 1 = 16 points. The last row gives 5 -
		// 18 = -13, and 2 points from 2 draws.
		assertEquals("1 Southport Rovers 7 5 1 1 14 6 +8 16", table.get(0));
		assertEquals("8 Harbourside Town 7 0 2 5 5 18 -13 2", table.get(7));
	}

	@Test
	public void leagueWithoutTablesHasThreeTabs() throws Exception {
		MatchCentreFragmentActivity competition = openLeague("National Cup");
		assertEquals(3, competition.getmViewPager().getAdapter().getCount());
		assertEquals(Arrays.asList("FT Northbridge City 2 - 0 Kingsgate Wanderers"), AppDriver.rows(list(competition, R.id.listViewLiveScore)));
		competition.getmViewPager().setCurrentItem(1);
		assertEquals(Arrays.asList("FT Northbridge City 3 - 1 Stonebridge Forest", "FT Southport Rovers 0 - 1 Kingsgate Wanderers",
				"FT Eastham United 2 - 2 Millbrook Albion", "20:00 Westfield Athletic v Harbourside Town"),
				AppDriver.rows(list(competition, R.id.listViewResults)));
	}

	@Test
	public void liveScoresPollAgainWhileShown() throws Exception {
		final MatchCentreFragmentActivity competition = openLeague("Premier League");
		// Both fields are private, so reflection reads the activity's polling timer and its
		// live-game flag.
		Field timer = MatchCentreFragmentActivity.class.getDeclaredField("timerPolling");
		Field live = MatchCentreFragmentActivity.class.getDeclaredField("areLiveMatches");
		timer.setAccessible(true);
		live.setAccessible(true);
		assertNotNull("no polling timer while live games are shown", timer.get(competition));
		assertTrue("polling stops while games are live", live.getBoolean(competition));

		// As the list stood before the game went live; one tick of the timer brings the live state back
		JSONArray matches = competition.jsoMatchesLive.getJSONArray("matches");
		for (int i = 0; i < matches.length(); i++) {
			JSONObject match = matches.getJSONObject(i);
			// Only game g8009 is edited: its MatchInfo loses the live flag and the home team loses
			// its Score, so the row falls back to a kick-off time.
			if (match.getJSONObject("@attributes").getString("uID").equals("g8009")) {
				match.getJSONObject("MatchInfo").getJSONObject("@attributes").remove("live");
				match.getJSONArray("TeamData").getJSONObject(0).getJSONObject("@attributes").remove("Score");
			}
		}
		assertTrue(AppDriver.rows(list(competition, R.id.listViewLiveScore)).contains("00:05 Northbridge City v Eastham United"));
		// A poll that fails leaves the list as it stands, and the next one still answers
		StandInServer.stop();
		// PollingTask is an inner class, so it is made through the activity. Run with the server
		// stopped, it must finish and still leave the live list shown.
		final AsyncTask<?, ?, ?> failed = competition.new PollingTask().execute(new JSONObject());
		AppDriver.idleUntil("the failed poll", new Callable<Boolean>() {
			public Boolean call() {
				return failed.getStatus() == AsyncTask.Status.FINISHED;
			}
		});
		assertEquals(View.VISIBLE, list(competition, R.id.listViewLiveScore).getVisibility());
		StandInServer.ensureRunning();
		// With the server back, a second poll restores the live row from the server's feed.
		competition.new PollingTask().execute(new JSONObject());
		AppDriver.idleUntil("the live game again", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.rows(list(competition, R.id.listViewLiveScore)).contains("67' Northbridge City 1 - 1 Eastham United");
			}
		});
	}

	@Test
	public void liveGameShowsCommentaryLineUpsAndStats() throws Exception {
		MatchCentreFragmentActivity competition = openLeague("Premier League");
		ListView live = list(competition, R.id.listViewLiveScore);
		// Row 1 is the live game. Its gameId "8009" is the match uID "g8009" without its first
		// character.
		live.getAdapter().getView(1, null, live).performClick();
		final MatchFragmentActivity match = (MatchFragmentActivity) follow(competition);
		assertEquals("8009", match.getIntent().getStringExtra("gameId"));
		AppDriver.idleUntil("the commentary", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.rows(list(match, R.id.listViewLiveCommentary)).isEmpty();
			}
		});
		assertEquals("Northbridge City", text(match, R.id.textViewLiveHomeName));
		assertEquals("1 - 1", text(match, R.id.textViewLiveResult));
		assertEquals("67'", text(match, R.id.textViewLiveTime));
		// Each home goal is a row group whose second child holds the scorer and the minute, here
		// with a leading space.
		assertEquals(" Price 23", ((TextView) ((ViewGroup) ((ViewGroup) match.findViewById(R.id.linearLayoutHomeGoals)).getChildAt(0)).getChildAt(1)).getText().toString());

		List<String> commentary = AppDriver.rows(list(match, R.id.listViewLiveCommentary));
		assertEquals(9, commentary.size());
		assertEquals("52' Goal! Northbridge City 1, Eastham United 1. Jack Booth heads home from a corner.", commentary.get(3));

		match.getmViewPager().setCurrentItem(1);
		List<String> lineUps = AppDriver.rows(list(match, R.id.listViewLiveLineUp));
		// Twenty-nine rows: the home side starts at row 0, the away side at row 14, and the
		// referee is row 28, the last.
		assertEquals(29, lineUps.size());
		assertTrue(lineUps.get(0), lineUps.get(0).startsWith("Northbridge City GK "));
		assertTrue(lineUps.get(14), lineUps.get(14).startsWith("Eastham United GK "));
		assertEquals("Referee M. Reed", lineUps.get(28));

		match.getmViewPager().setCurrentItem(2);
		assertEquals("Northbridge Park", text(match, R.id.textViewLiveStatsStadium));
		assertEquals("58.4%", text(match, R.id.textViewLiveStatsPossessionHome));
		assertEquals("11", text(match, R.id.textViewLiveStatsFoulsAway));
	}

	@Test
	public void finishedGameListsEveryOfficialAndASingleDigitPossession() throws Exception {
		MatchCentreFragmentActivity competition = openLeague("Premier League");
		ListView live = list(competition, R.id.listViewLiveScore);
		// Row 0 is the finished game, 8010.
		live.getAdapter().getView(0, null, live).performClick();
		final MatchFragmentActivity match = (MatchFragmentActivity) follow(competition);
		assertEquals("8010", match.getIntent().getStringExtra("gameId"));
		match.getmViewPager().setCurrentItem(1);
		AppDriver.idleUntil("the line-ups", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.rows(list(match, R.id.listViewLiveLineUp)).isEmpty();
			}
		});
		List<String> lineUps = AppDriver.rows(list(match, R.id.listViewLiveLineUp));
		// The last two rows are the referee, with a label, and a further official listed by name
		// alone.
		assertEquals(Arrays.asList("Referee P. Grant", "S. Fry"), lineUps.subList(lineUps.size() - 2, lineUps.size()));
		match.getmViewPager().setCurrentItem(2);
		// A possession under ten still shows one decimal place.
		assertEquals("9.0%", text(match, R.id.textViewLiveStatsPossessionAway));
		assertEquals("14", text(match, R.id.textViewLiveStatsFoulsAway));
	}

	@Test
	public void leagueWhoseFeedFailsShowsTheErrorDialog() throws Exception {
		MainFragmentActivity main = AppDriver.laterStart();
		ListView leagues = leagues(main);
		// The server stops after the league list is shown but before the competition screen
		// fetches, so its first request fails.
		StandInServer.stop();
		leagues.getAdapter().getView(0, null, leagues).performClick();
		final MatchCentreFragmentActivity competition = (MatchCentreFragmentActivity) follow(main);
		AppDriver.idleUntil("the error dialog", new Callable<Boolean>() {
			public Boolean call() {
				AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
				// The wait repeats until a dialog is showing whose message equals the server-error
				// string; any other dialog does not end it.
				return dialog != null && dialog.isShowing() && competition.getString(R.string.match_centre_error_from_server_body)
						.equals(shadowOf(dialog).getMessage().toString());
			}
		});
		assertEquals(View.VISIBLE, competition.findViewById(R.id.tvErrorMessageMatchCenterLive).getVisibility());
	}

	/** The Football tab switched to the match centre through its drop-down. */
	private ListView leagues(final MainFragmentActivity main) throws Exception {
		// Page 2 is the Football tab. Its "MATCH CENTRE" drop-down entry turns the pull-to-refresh
		// list into the league list.
		AppDriver.showPage(main, 2, R.id.loadingPanelSports);
		ListView menu = (ListView) main.findViewById(R.id.lvDropDownMenuSports);
		menu.getAdapter().getView(AppDriver.rows(menu).indexOf("MATCH CENTRE"), null, menu).performClick();
		ListView leagues = ((PullToRefreshListView) main.findViewById(R.id.pTRLVSports)).getRefreshableView();
		assertEquals(Arrays.asList("Premier League", "National Cup"), AppDriver.rows(leagues));
		return leagues;
	}

	/** The competition screen of a league picked on the Football tab, once its matches are shown. */
	private MatchCentreFragmentActivity openLeague(String name) throws Exception {
		MainFragmentActivity main = AppDriver.laterStart();
		ListView leagues = leagues(main);
		leagues.getAdapter().getView(AppDriver.rows(leagues).indexOf(name), null, leagues).performClick();
		final MatchCentreFragmentActivity competition = (MatchCentreFragmentActivity) follow(main);
		AppDriver.idleUntil("the live scores", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.rows(list(competition, R.id.listViewLiveScore)).isEmpty();
			}
		});
		return competition;
	}

	/**
	 * The next screen the activity opened, started. Its background tasks wait until it is set up,
	 * as on a device, where the first layout (which makes the pager's pages) comes before a reply.
	 */
	private Activity follow(Activity from) throws Exception {
		List<Runnable> held = new ArrayList<Runnable>();
		// AsyncTasks started while follow creates the activity are queued in held. finally
		// restores the pool executor and hands the queued work to it, even when follow throws.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		try {
			return AppDriver.follow(from);
		} finally {
			ShadowPausedAsyncTask.overrideExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			for (Runnable work : held)
				AsyncTask.THREAD_POOL_EXECUTOR.execute(work);
		}
	}

	/** The parser's heading for the day so many days from today, e.g. "Tuesday 3rd Dec". */
	private static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		// The quoted %s passes through SimpleDateFormat unchanged, and String.format then fills it
		// with the parser's suffix for that day of the month. Both use the default locale and time
		// zone.
		return String.format(new SimpleDateFormat("EEEE d'%s' MMM").format(c.getTime()),
				MatchCentreParser.getDayOfMonthSuffix(c.get(Calendar.DAY_OF_MONTH)));
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}
}
