/*
 * Feeds hand-built JSON text to MatchCentreParser's static methods and checks the objects they
 * return. MatchCentreMatches splits matches by date around today, MatchCentreMatchesLive merges a
 * live results feed into match objects, tables collects standings, and MatchLive builds a game's
 * header, line-ups and stats. feed, document and match build the competition feed, with dates from
 * date(), so every case is relative to the day the test runs. result and liveFeed build the live
 * feed, and info and score read the merged fields back.
 */
package com.solrodor.base.matchcentre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrodor.base.utils.MatchCentreParser;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The feed rules the match centre rests on: the day split, the feeds' object-or-array forms, the live merge. */
@RunWith(RobolectricTestRunner.class)
public class MatchCentreParserTest {

	/**
	 * Today shifted by days, as yyyy-MM-dd in the default zone; -1 is yesterday.
	 */
	private static String date(int days) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
	}

	/** A competition match, its date a string or, when asObject, a {"@value"} object. */
	private static String match(String uid, int days, String time, String home, String away, boolean asObject) {
		// when is the quoted date and time with seconds, so time "15:00" gives "...15:00:00".
		// asObject wraps it as {"@value": when}.
		String when = "\"" + date(days) + " " + time + ":00\"";
		return "{\"@attributes\":{\"uID\":\"" + uid + "\"},\"MatchInfo\":{\"@attributes\":{\"Period\":\"PreMatch\"},\"Date\":"
				+ (asObject ? "{\"@value\":" + when + "}" : when) + "},\"TeamData\":[{\"@attributes\":{\"TeamRef\":\"" + home
				+ "\"}},{\"@attributes\":{\"TeamRef\":\"" + away + "\"}}]}";
	}

	private static String feed(String document) {
		return "{\"SoccerFeed\":{\"SoccerDocument\":" + document + "}}";
	}

	private static String document(String... matches) {
		// Every document holds one team, t1 named "One", whatever matches it carries.
		return "{\"MatchData\":[" + String.join(",", matches) + "],\"Team\":[{\"@attributes\":{\"uID\":\"t1\"},\"Name\":\"One\"}]}";
	}

	private static String uid(JSONArray matches, int i) throws Exception {
		return matches.getJSONObject(i).getJSONObject("@attributes").getString("uID");
	}

	@Test
	public void matchesSplitIntoResultsTodayAndFixtures() throws Exception {
		// g1 is yesterday, g2 and g3 are today, and g4 is two days ahead. Results hold g1's day,
		// fixtures hold g4's day and then today's two games, and live repeats today's day.
		JSONObject split = MatchCentreParser.MatchCentreMatches(feed(document(match("g1", -1, "15:00", "t1", "t2", false),
				match("g2", 0, "12:00", "t1", "t3", false), match("g3", 0, "18:00", "t2", "t3", false),
				match("g4", 2, "15:00", "t3", "t1", false))));

		JSONArray results = split.getJSONArray("results");
		assertEquals(1, results.length());
		assertEquals("g1", uid(results.getJSONObject(0).getJSONArray("matches"), 0));
		// Latest day first; today's games are fixtures too
		JSONArray fixtures = split.getJSONArray("fixtures");
		assertEquals(2, fixtures.length());
		assertEquals("g4", uid(fixtures.getJSONObject(0).getJSONArray("matches"), 0));
		assertEquals(2, fixtures.getJSONObject(1).getJSONArray("matches").length());
		JSONObject live = split.getJSONObject("live");
		assertTrue(live.getBoolean("nowDate"));
		assertEquals(fixtures.getJSONObject(1).getString("date"), live.getString("date"));
		assertEquals(2, live.getJSONArray("matches").length());
		assertEquals("One", split.getJSONArray("teams").getJSONObject(0).getString("Name"));
	}

	@Test
	public void withoutGamesTodayLiveShowsTheNextDayElseTheLastResults() throws Exception {
		// With nothing today, live takes the nearest day ahead (g2 at +4, not g3 at +9) and has no
		// results key. With every game past, it takes the latest past day (g2 at -3, not g1 at -5)
		// and sets results true.
		JSONObject live = MatchCentreParser.MatchCentreMatches(feed(document(match("g1", -3, "15:00", "t1", "t2", false),
				match("g2", 4, "15:00", "t2", "t1", false), match("g3", 9, "15:00", "t2", "t1", false)))).getJSONObject("live");
		assertFalse(live.getBoolean("nowDate"));
		assertEquals("g2", uid(live.getJSONArray("matches"), 0));
		assertFalse(live.has("results"));

		live = MatchCentreParser.MatchCentreMatches(feed(document(match("g1", -5, "15:00", "t1", "t2", false),
				match("g2", -3, "15:00", "t2", "t1", false)))).getJSONObject("live");
		assertFalse(live.getBoolean("nowDate"));
		assertTrue(live.getBoolean("results"));
		assertEquals("g2", uid(live.getJSONArray("matches"), 0));
	}

	@Test
	public void withNoPastGameTheResultsHoldNoFixtureDay() throws Exception {
		// Today and +3 leave no past game, yet results still hold one day with an empty matches
		// array, while fixtures hold both days.
		JSONObject split = MatchCentreParser.MatchCentreMatches(feed(document(match("g1", 0, "15:00", "t1", "t2", false),
				match("g2", 3, "15:00", "t2", "t1", false))));
		JSONArray results = split.getJSONArray("results");
		assertEquals(1, results.length());
		assertEquals(0, results.getJSONObject(0).getJSONArray("matches").length());
		assertEquals(2, split.getJSONArray("fixtures").length());
	}

	@Test
	public void aDocumentArrayAndDateObjectsReadLikeTheirSingleForms() throws Exception {
		// The first document has g1 at -2 and g2 at +3, each dated by an @value object. x9, dated
		// today, sits in a second document, and live's nowDate is expected to be false, so only
		// the first document's matches count.
		JSONObject split = MatchCentreParser.MatchCentreMatches(feed("[" + document(match("g1", -2, "15:00", "t1", "t2", true),
				match("g2", 3, "20:00", "t2", "t1", true)) + "," + document(match("x9", 0, "15:00", "t1", "t2", false)) + "]"));
		JSONObject result = split.getJSONArray("results").getJSONObject(0).getJSONArray("matches").getJSONObject(0);
		assertEquals("g1", result.getJSONObject("@attributes").getString("uID"));
		// The @value wrapper is gone from the output, where the date is the plain string.
		assertEquals(date(-2) + " 15:00:00", result.getJSONObject("MatchInfo").getString("Date"));
		assertEquals("g2", uid(split.getJSONArray("fixtures").getJSONObject(0).getJSONArray("matches"), 0));
		assertFalse(split.getJSONObject("live").getBoolean("nowDate"));
	}

	private static String result(String gameId, String status, String minute, String period, int home, int away) {
		return "{\"@attributes\":{\"game-id\":\"" + gameId + "\",\"match-status\":\"" + status + "\",\"match_time\":\"" + minute
				+ "\",\"period\":\"" + period + "\"},\"home-team\":{\"score\":\"" + home + "\"},\"away-team\":{\"score\":\"" + away + "\"}}";
	}

	private static String liveFeed(String results) {
		return "{\"feed\":{\"content.item\":{\"content.body\":{\"results\":" + results + "}}}}";
	}

	private static JSONObject info(JSONArray matches, int i) throws Exception {
		return matches.getJSONObject(i).getJSONObject("MatchInfo").getJSONObject("@attributes");
	}

	/**
	 * Side 0 is the home team and side 1 the away team, in TeamData order. optString gives "" when
	 * no Score was written, which the FIXTURE check relies on.
	 */
	private static String score(JSONArray matches, int i, int side) throws Exception {
		return matches.getJSONObject(i).getJSONArray("TeamData").getJSONObject(side).getJSONObject("@attributes").optString("Score");
	}

	@Test
	public void liveMergeTakesLiveHalfTimeAndFullGamesByIdWithoutItsFirstCharacter() throws Exception {
		JSONArray matches = new JSONArray("[" + match("g11", 0, "12:00", "t1", "t2", false) + "," + match("g12", 0, "12:00", "t3", "t4", false)
				+ "," + match("g13", 0, "15:00", "t5", "t6", false) + "," + match("g14", 0, "17:00", "t7", "t8", false) + "]");
		// Live game-id "11" meets uID "g11". LIVE sets live, match_time, Period and the scores;
		// HALF-TIME brings its scores; FULL brings its scores and its Period; FIXTURE adds neither
		// a live flag nor a score.
		JSONArray merged = MatchCentreParser.MatchCentreMatchesLive(liveFeed("{\"result\":[" + result("11", "LIVE", "67", "Second Half", 1, 1)
				+ "," + result("12", "HALF-TIME", "45", "Half Time", 0, 2) + "," + result("13", "FULL", "90", "FullTime", 3, 0)
				+ "," + result("14", "FIXTURE", "0", "PreMatch", 0, 0) + "]}"), matches);

		assertTrue(info(merged, 0).getBoolean("live"));
		assertEquals("67", info(merged, 0).getString("match_time"));
		assertEquals("Second Half", info(merged, 0).getString("Period"));
		assertEquals("1", score(merged, 0, 0));
		assertEquals("2", score(merged, 1, 1));
		assertEquals("FullTime", info(merged, 2).getString("Period"));
		assertEquals("3", score(merged, 2, 0));
		assertFalse(info(merged, 3).has("live"));
		assertEquals("", score(merged, 3, 0));
	}

	@Test
	public void liveFeedMayHoldAnArrayOfSingleResults() throws Exception {
		JSONArray matches = new JSONArray("[" + match("g21", 0, "12:00", "t1", "t2", false) + "," + match("g22", 0, "15:00", "t3", "t4", false) + "]");
		// Here the results are an array of {"result": ...} objects. The asserts read matches
		// itself, so the merge writes into the objects passed in.
		MatchCentreParser.MatchCentreMatchesLive(liveFeed("[{\"result\":" + result("21", "LIVE", "5", "First Half", 0, 0)
				+ "},{\"result\":" + result("22", "FULL", "90", "FullTime", 2, 1) + "}]"), matches);
		assertTrue(info(matches, 0).getBoolean("live"));
		// The away score 1 comes from g22's full-time 2-1 result.
		assertEquals("1", score(matches, 1, 1));
	}

	@Test
	public void tablesComeAsAnArrayOfStandings() throws Exception {
		String record = "{\"TeamRecord\":[{\"@attributes\":{\"TeamRef\":\"t1\"}}]}";
		// One document with one standings object gives one. A document array whose standings are
		// an array of three gives three.
		assertEquals(1, MatchCentreParser.tables(feed("{\"Competition\":{\"TeamStandings\":" + record + "}}")).length());
		assertEquals(3, MatchCentreParser.tables(feed("[{\"Competition\":{\"TeamStandings\":[" + record + "," + record + "," + record + "]}}]")).length());
	}

	@Test
	public void gameGathersGoalsCardsSubstitutionsAndStats() throws Exception {
		String players = "\"Player\":[{\"@attributes\":{\"uID\":\"p1\"},\"PersonName\":{\"First\":\"Ann\",\"Last\":\"Hale\"}},"
				+ "{\"@attributes\":{\"uID\":\"p2\"},\"PersonName\":{\"First\":\"Bo\",\"Last\":\"Reid\"}}]";
		String away = "\"Player\":[{\"@attributes\":{\"uID\":\"q1\"},\"PersonName\":{\"First\":\"Cy\",\"Last\":\"Lowe\"}}]";
		// Home goals by p1 at 12 and 55 (penalty) become one entry, "12, 55 (pen)", and the away
		// side's own goal by p2 reads "80 (OG)". Booking and substitution attach to line-up
		// players by uID: p2 gets Yellow and subOff 70, and p1 gets subOn 70. Period FullTime
		// gives the header "FT", Venue and Attendance give Stadium and Att, and the away side's
		// empty Stat array leaves no away goals stat.
		JSONObject game = MatchCentreParser.MatchLive(feed("{\"Venue\":{\"Name\":\"Park\"},\"Team\":[{\"Name\":\"Home\"," + players
				+ "},{\"Name\":\"Away\"," + away + "}],\"MatchData\":{\"MatchInfo\":{\"@attributes\":{\"Period\":\"FullTime\"},\"Attendance\":\"900\"},"
				+ "\"MatchOfficial\":{\"OfficialName\":{\"First\":\"Ray\",\"Last\":\"Holt\"}},\"TeamData\":["
				+ "{\"@attributes\":{\"TeamRef\":\"t1\",\"Score\":\"2\"},\"Goal\":[{\"@attributes\":{\"PlayerRef\":\"p1\",\"Time\":\"12\",\"Type\":\"Goal\"}},"
				+ "{\"@attributes\":{\"PlayerRef\":\"p1\",\"Time\":\"55\",\"Type\":\"Penalty\"}}],"
				+ "\"Booking\":{\"@attributes\":{\"PlayerRef\":\"p2\",\"CardType\":\"Yellow\"}},"
				+ "\"Substitution\":{\"@attributes\":{\"SubOff\":\"p2\",\"SubOn\":\"p1\",\"Time\":\"70\"}},"
				+ "\"Stat\":[{\"@attributes\":{\"Type\":\"possession_percentage\"},\"@value\":\"61.5\"}]},"
				+ "{\"@attributes\":{\"TeamRef\":\"t2\",\"Score\":\"1\"},\"Goal\":{\"@attributes\":{\"PlayerRef\":\"p2\",\"Time\":\"80\",\"Type\":\"Own\"}},"
				+ "\"Stat\":[]}]}}"));

		JSONObject header = game.getJSONObject("header");
		assertEquals("FT", header.getString("matchTime"));
		assertEquals("Home", header.getString("homeTeamName"));
		JSONArray homeGoals = header.getJSONArray("teamHomeGoals");
		assertEquals(1, homeGoals.length());
		assertEquals("Hale", homeGoals.getJSONObject(0).getString("PlayerName"));
		assertEquals("12, 55 (pen)", homeGoals.getJSONObject(0).getString("time"));
		// An own goal's scorer is found in the other squad
		assertEquals("Reid", header.getJSONArray("teamAwayGoals").getJSONObject(0).getString("PlayerName"));
		assertEquals("80 (OG)", header.getJSONArray("teamAwayGoals").getJSONObject(0).getString("time"));

		JSONObject p2 = game.getJSONArray("lineUpHome").getJSONObject(1);
		assertEquals("Yellow", p2.getJSONArray("booking").getString(0));
		assertEquals("70", p2.getJSONArray("subOff").getString(0));
		assertEquals("70", game.getJSONArray("lineUpHome").getJSONObject(0).getJSONArray("subOn").getString(0));
		assertEquals("Holt", game.getJSONArray("MatchOfficial").getJSONObject(0).getJSONObject("OfficialName").getString("Last"));
		JSONObject stats = game.getJSONObject("stats");
		assertEquals("61.5", stats.getJSONObject("possesion").getString("home"));
		assertFalse(stats.getJSONObject("goals").has("away"));
		assertEquals("Park", stats.getString("Stadium"));
		assertEquals("900", stats.getString("Att"));
	}
}
