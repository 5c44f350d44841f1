/*
 * Turns sports-feed JSON into view-ready structures; in this feed attributes sit under
 * "@attributes", text under "@value", and a repeated element may come as one object or as an
 * array, so every reader accepts both. MatchCentreMatches sorts a match list through orderMatches
 * and MatchDateComparator, then groups it by day into results, fixtures and a live block.
 * MatchLive builds one match page with header, goals, annotated lineups, officials and stats.
 * MatchCentreMatchesLive overlays live status from a second feed onto an already parsed match
 * array, and tables pulls out standings. The static ascend flag is the only state shared between
 * methods.
 */
package com.solrodor.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, and most parse errors are printed and swallowed, so callers get partial
 * or empty objects; MatchCentreMatchesLive and tables instead pass JSONException to the caller.
 */
public class MatchCentreParser {
    /**
     * Sort direction read by MatchDateComparator.compare; orderMatches writes it just before
     * building its TreeSet, so the order always follows the latest orderMatches call.
     */
    private static boolean ascend = false;

    /**
     * Builds {"live", "results", "fixtures", "teams"} from a fixture feed: matches are sorted,
     * walked one day at a time, and each day's group is filed as a result (before today) or a
     * fixture (today or later). The live block then shows today's matches, or the nearest other
     * day when none are today.
     */
    public static JSONObject MatchCentreMatches(String response) {
        JSONObject jsoMatches = new JSONObject();

        try {
            //Live
            JSONObject jsoMatchesLive = new JSONObject();
            //Results
            JSONArray jsaMatchesResults = new JSONArray();
            //Fixtures
            JSONArray jsaMatchesFixtures = new JSONArray();

            JSONObject tempAll = new JSONObject(response);
            JSONObject soccerFeed = tempAll.getJSONObject("SoccerFeed");
            // SoccerDocument may be an array, of which only the first document is used, or a
            // single object.
            JSONArray tempSoccer = soccerFeed.optJSONArray("SoccerDocument");
            JSONObject soccerDocument;
            if (tempSoccer != null) {
                soccerDocument = tempSoccer.getJSONObject(0);
            } else {
                soccerDocument = soccerFeed.getJSONObject("SoccerDocument");
            }

            JSONArray matches = soccerDocument.getJSONArray("MatchData");
            // With true the comparator ranks earlier kick-offs as greater, so the array comes back
            // latest first, and the day groups below are appended in descending date order.
            matches = orderMatches(matches, true);



            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The quoted %s is kept literally, giving for example "Saturday 3%s Mar", and
            // String.format later puts the day suffix in its place.
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("EEEE d'%s' MMM");
            SimpleDateFormat dateFormat3 = new SimpleDateFormat("yyyyMMdd");

            Date aDate = new Date();
            String date = "";
            String dateResults = "";
            String dateFixtures = "";
            int iDate = 0;
            String Now = dateFormat2.format(aDate);//dinh dang lai ngay hien tai
            // Day 3 gives "rd", so "3%s" becomes "3rd" in the label.
            Now = String.format(Now, getDayOfMonthSuffix(aDate.getDate()));//chinh lai dinh dang: suffix
            // As a yyyyMMdd integer, a later day is always a larger number, so days compare with
            // plain < and >=.
            int iNow = Integer.parseInt(dateFormat3.format(aDate));  		 //thanh dang number: yyyyMMdd


            // jsoCurDate is the group being flushed; jsaResults and jsaFixtures hold the current
            // day's matches until the day changes.
            JSONObject jsoCurDate = new JSONObject();
            JSONArray jsaNowDate = new JSONArray();
            JSONArray jsaResults = new JSONArray();
            JSONArray jsaFixtures = new JSONArray();

            TimeZone tzLondon = TimeZone.getTimeZone("Europe/London");
            TimeZone tzSystem = TimeZone.getTimeZone(dateFormat3.format(aDate));
            long l;
            {
                int offset = tzSystem.getOffset(0);
                int saving = tzLondon.getDSTSavings();
                l = offset - saving;
            }

            // Because the list is sorted, all matches of one day are adjacent, so a change of
            // label means the previous day is complete and can be flushed.
            for (int i = 0; i < matches.length(); i++) {
                JSONObject temp = matches.getJSONObject(i);
                JSONObject matchInfo = temp.getJSONObject("MatchInfo");
                try {
                    // Dates normally arrive as strings because orderMatches has flattened them; if
                    // both parses fail, aDate keeps its previous value, so the match is filed
                    // under the preceding match's day, or under today for the first match.
                    aDate = dateFormat.parse(matchInfo.getString("Date"));
                } catch (ParseException e) {
                    e.printStackTrace();
                    try {
                        aDate = dateFormat.parse(matchInfo.getJSONObject("Date").getString("@value"));
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                }
                String curDate = dateFormat2.format(aDate); 		//dinh dang lai ngay
                curDate = String.format(curDate, getDayOfMonthSuffix(aDate.getDate()));   //chinh lai dinh dang: suffix
                int iCurDate = Integer.parseInt(dateFormat3.format(aDate));
                // Days are compared by their formatted label, not by the yyyyMMdd number.
                if (!curDate.equals(date)) {		//neu ngay thu i!=ngay truoc do
                    // The empty label only holds before the first match, so nothing is flushed on
                    // the first pass.
                    if (!date.equals("")) {			//--ngay truoc do k = null
                        // Today counts as a fixture day, since the test is iDate >= iNow.
                        if (iDate >= iNow) {
                            jsoCurDate.put("date", date);
                            jsoCurDate.put("matches", jsaFixtures);
                            jsaMatchesFixtures.put(jsoCurDate);
                            jsoCurDate = new JSONObject();
                        } else if (iDate < iNow) {
                            jsoCurDate.put("date", date);
                            jsoCurDate.put("matches", jsaResults);
                            jsaMatchesResults.put(jsoCurDate);
                            jsoCurDate = new JSONObject();
                        }
                        // Both accumulators are reset after every flush, so a day's matches never
                        // leak into the next group.
                        jsaFixtures = new JSONArray();
                        jsaResults = new JSONArray();
                    }
                    date = curDate;
                    iDate = iCurDate;
                }
                // Today's matches are also collected separately for the live block, as well as in
                // the fixture group.
                if (iNow == iCurDate) {
                    jsaNowDate.put(temp);
                }
                // dateResults and dateFixtures remember the label of the last day added to each
                // list, for the final flush after the loop.
                if (iCurDate < iNow) {
                    dateResults = date;
                    jsaResults.put(temp);
                } else if (iDate >= iNow) {
                    dateFixtures = date;
                    jsaFixtures.put(temp);
                }
            }

            // The last open results group is appended even when empty; with no past matches it
            // becomes {"date": "", "matches": []}.
            jsoCurDate.put("date", dateResults);

            jsoCurDate.put("matches", jsaResults);
            jsaMatchesResults.put(jsoCurDate);
            jsoCurDate = new JSONObject();

            // A fixtures group is flushed only when it has matches, which happens when every match
            // is today or later.
            if (jsaFixtures.length() != 0) {
                jsoCurDate.put("date", dateFixtures);
                jsoCurDate.put("matches", jsaFixtures);
                jsaMatchesFixtures.put(jsoCurDate);
            }

            boolean bNowDate = true;

            // With nothing today, nowDate is false and the live block borrows another day.
            if (jsaNowDate.length() == 0) {
                bNowDate = false;

                // Fixture groups are in descending date order, so the last group is the closest
                // upcoming day.
                if (jsaMatchesFixtures.length() != 0) {
                    int length = jsaMatchesFixtures.length() - 1;
                    Now = jsaMatchesFixtures.getJSONObject(length).getString("date");
                    jsaNowDate = jsaMatchesFixtures.getJSONObject(length).getJSONArray("matches");

                } else if (jsaMatchesResults.length() != 0) {

                    // Results are also descending, so the first group is the most recent past day;
                    // "results": true tells the caller this block holds finished matches.
                    Now = jsaMatchesResults.getJSONObject(0).getString("date");
                    jsaNowDate = jsaMatchesResults.getJSONObject(0).getJSONArray("matches");
                    jsoMatchesLive.put("results", true);
                }
            }

            // With no matches at all the live block stays an empty object.
            if (jsaNowDate.length() != 0) {
                jsoMatchesLive.put("date", Now);
                jsoMatchesLive.put("matches", jsaNowDate);
                jsoMatchesLive.put("nowDate", bNowDate);
            }

            jsoMatches.put("live", jsoMatchesLive);
            jsoMatches.put("results", jsaMatchesResults);
            jsoMatches.put("fixtures", jsaMatchesFixtures);

            // Teams are passed through unchanged from the document.
            jsoMatches.put("teams", soccerDocument.getJSONArray("Team"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsoMatches;
    }

    /**
     * Returns the English ordinal suffix for a day of the month.
     */
    public static String getDayOfMonthSuffix(int n) {
        String suffix;
        // 11, 12 and 13 take "th" despite their last digit; otherwise the last digit decides, so
        // 21 gives "st", 22 "nd", 23 "rd" and 24 "th".
        if (n >= 11 && n <= 13) {
            suffix = "th";
        } else {
            switch (n % 10) {
                case 1:
                    suffix = "st";
                    break;
                case 2:
                    suffix = "nd";
                    break;
                case 3:
                    suffix = "rd";
                    break;
                default:
                    suffix = "th";
                    break;
            }
        }
        return suffix;
    }


    /**
     * Returns a new array sorted by kick-off time, with the direction taken from ascend; on a
     * JSONException the input array is returned, flattened as far as the loop got.
     */
    public static JSONArray orderMatches(JSONArray matches, boolean ascend) {
        MatchCentreParser.ascend = ascend;
        // The comparator never returns 0, so the TreeSet keeps every match, even two with the same
        // time and teams.
        TreeSet<JSONObject> set = new TreeSet<JSONObject>(new MatchDateComparator());

        try {
            for (int i = 0; i < matches.length(); i++) {

                // A Date given as an object is replaced in place by its @value string, so the
                // caller's match objects are changed too; the comparator and MatchCentreMatches
                // both read Date as a string.
                JSONObject joDate = matches.getJSONObject(i).getJSONObject("MatchInfo").optJSONObject("Date");
                if (joDate != null) {
                    matches.getJSONObject(i).getJSONObject("MatchInfo").put("Date", joDate.getString("@value"));
                }
                set.add(matches.getJSONObject(i));
            }

            JSONArray arrayMatches = new JSONArray();
            Iterator<JSONObject> iterator = set.iterator();
            while (iterator.hasNext()) {
                arrayMatches.put(iterator.next());
            }
            matches = arrayMatches;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return matches;
    }

    /**
     * Orders matches by kick-off minute, then by the first TeamData TeamRef, with the direction
     * set by the static ascend flag.
     */
    static class MatchDateComparator implements Comparator<JSONObject> {

        @Override
        public int compare(JSONObject lhs, JSONObject rhs) {
            JSONObject obj1 = lhs;
            JSONObject obj2 = rhs;

            // The formatters are created on every call, so compare keeps no state of its own.
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat time2 = new SimpleDateFormat("yyyyMMddHHmm");
            Date d1;
            Date d2;
            long id1 = 0;
            long id2 = 0;
            try {
                String hour1 = obj1.getJSONObject("MatchInfo").getString("Date");
                String hour2 = obj2.getJSONObject("MatchInfo").getString("Date");
                d1 = time.parse(hour1);
                d2 = time.parse(hour2);
                // The yyyyMMddHHmm form drops seconds, so two kick-offs within the same minute
                // count as a tie.
                id1 = Long.parseLong(time2.format(d1));
                id2 = Long.parseLong(time2.format(d2));
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            int ret = -1;
            // On equal minutes the pair is ordered by the home side's TeamRef, taken from TeamData
            // index 0.
            if (id1 == id2) {
                try {
                    String value1 = obj1.getJSONArray("TeamData").getJSONObject(0).getJSONObject("@attributes").getString("TeamRef");
                    String value2 = obj2.getJSONArray("TeamData").getJSONObject(0).getJSONObject("@attributes").getString("TeamRef");
                    List<String> lst = new ArrayList<String>();
                    lst.add(value1);
                    lst.add(value2);
                    Collections.sort(lst);
                    // With lhs "t1" and rhs "t2", "t1" sorts first, so ret is 1 and lhs ranks
                    // after rhs; equal refs also give 1.
                    if (lst.get(0).equalsIgnoreCase(value1))
                        ret = 1;
                    else ret = -1;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // With ascend true an earlier lhs returns 1 and a later one keeps -1, so iteration
            // runs latest first; with ascend false earlier matches come first.
            if (id1 < id2 && ascend)
                ret = 1;
            else if (id1 > id2 && !ascend) ret = 1;
            return ret;
        }
    }

    /**
     * Builds one match page with header, lineUpHome, lineUpAway, MatchOfficial and stats; each
     * lookup sits in its own try, so a missing piece leaves an empty default and the rest is still
     * built.
     */
    public static JSONObject MatchLive(String response) {
        JSONObject temp = new JSONObject();
        try {
            temp = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject soccerFeed = new JSONObject();
        try {
            soccerFeed = temp.getJSONObject("SoccerFeed");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject soccerDocument = new JSONObject();
        JSONArray tempSoccer = soccerFeed.optJSONArray("SoccerDocument");
        if (tempSoccer != null) {
            try {
                soccerDocument = tempSoccer.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                soccerDocument = soccerFeed.getJSONObject("SoccerDocument");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject matchData = new JSONObject();
        try {
            matchData = soccerDocument.getJSONObject("MatchData");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject teamHome = new JSONObject();
        try {

            // TeamData index 0 is treated as home and 1 as away; the Team player lists at indexes
            // 0 and 1 are read in the same order.
            teamHome = matchData.getJSONArray("TeamData").getJSONObject(0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject teamAway = new JSONObject();
        try {

            teamAway = matchData.getJSONArray("TeamData").getJSONObject(1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray teamHomePlayers = new JSONArray();
        try {
            teamHomePlayers = soccerDocument.getJSONArray("Team").getJSONObject(0).getJSONArray("Player");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONArray teamAwayPlayers = new JSONArray();
        try {
            teamAwayPlayers = soccerDocument.getJSONArray("Team").getJSONObject(1).getJSONArray("Player");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject match = new JSONObject();
        JSONObject header = new JSONObject();
        try {
            header.put("teamHomeRef", teamHome.getJSONObject("@attributes").getString("TeamRef"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            header.put("homeTeamName", soccerDocument.getJSONArray("Team").getJSONObject(0).getString("Name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            header.put("teamAwayRef", teamAway.getJSONObject("@attributes").getString("TeamRef"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            header.put("awayTeamName", soccerDocument.getJSONArray("Team").getJSONObject(1).getString("Name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            header.put("teamHomeScore", teamHome.getJSONObject("@attributes").getString("Score"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            header.put("teamAwayScore", teamAway.getJSONObject("@attributes").getString("Score"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When Period is missing it stays empty and falls through to the running-minute branch.
        String period = "";
        try {
            period = matchData.getJSONObject("MatchInfo").getJSONObject("@attributes").getString("Period");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A finished match shows "FT" instead of a minute.
        if (period.equals("FullTime")) {
            try {
                header.put("matchTime", "FT");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (period.equals("FullTime")) {
            try {
                header.put("matchTime", "FT");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (period.equals("PreMatch")) {
            // Before kick-off the Period text itself is shown.
            try {
                header.put("matchTime", matchData.getJSONObject("MatchInfo").getJSONObject("@attributes").getString("Period"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Otherwise the minute comes from the match-level Stat @value with an apostrophe
            // added, so "67" shows as "67'".
            try {
                header.put("matchTime", matchData.getJSONObject("Stat").getString("@value") + "'");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //goals
        JSONObject temp2;
        // A team without goals has no Goal key and gets no teamHomeGoals entry; one goal comes as
        // an object and is wrapped into a one-element array.
        if (teamHome.has("Goal")) {
            JSONArray goalsTemp = new JSONArray();
            temp2 = teamHome.optJSONObject("Goal");
            if (temp2 == null) {
                try {
                    goalsTemp = teamHome.getJSONArray("Goal");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                goalsTemp = new JSONArray();
                goalsTemp.put(temp2);
            }
            JSONArray teamHomeGoals = new JSONArray();
            try {
                // The away players are passed as the other team so own goals can be credited by
                // name.
                teamHomeGoals = getGoals(goalsTemp, teamHomePlayers, teamAwayPlayers);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                header.put("teamHomeGoals", teamHomeGoals);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (teamAway.has("Goal")) {
            JSONArray goalsTemp = new JSONArray();
            temp2 = teamAway.optJSONObject("Goal");
            if (temp2 == null) {
                try {
                    goalsTemp = teamAway.getJSONArray("Goal");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                goalsTemp = new JSONArray();
                goalsTemp.put(temp2);
            }
            JSONArray teamAwayGoals = new JSONArray();
            try {
                // The sides are swapped here, so away own goals look up the scorer among the home
                // players.
                teamAwayGoals = getGoals(goalsTemp, teamAwayPlayers, teamHomePlayers);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                header.put("teamAwayGoals", teamAwayGoals);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        try {
            match.put("header", header);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //bookings
        if (teamHome.has("Booking")) {
            JSONArray bookingTemp = new JSONArray();
            temp2 = teamHome.optJSONObject("Booking");
            if (temp2 == null) {
                try {
                    bookingTemp = teamHome.getJSONArray("Booking");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                bookingTemp = new JSONArray();
                bookingTemp.put(temp2);
            }
            try {
                // setBooking writes into the player objects of teamHomePlayers, the array later
                // placed under lineUpHome.
                setBooking(teamHomePlayers, bookingTemp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (teamAway.has("Booking")) {
            JSONArray bookingTemp = new JSONArray();
            temp2 = teamAway.optJSONObject("Booking");
            if (temp2 == null) {
                try {
                    bookingTemp = teamAway.getJSONArray("Booking");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                bookingTemp = new JSONArray();
                bookingTemp.put(temp2);
            }
            try {
                setBooking(teamAwayPlayers, bookingTemp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //Subs
        if (teamHome.has("Substitution")) {
            JSONArray subTemp = new JSONArray();
            temp2 = teamHome.optJSONObject("Substitution");
            if (temp2 == null) {
                try {
                    subTemp = teamHome.getJSONArray("Substitution");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                subTemp = new JSONArray();
                subTemp.put(temp2);
            }
            try {
                // Substitution times are also written onto the player objects, next to any booking
                // data.
                setSubstitution(teamHomePlayers, subTemp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (teamAway.has("Substitution")) {
            JSONArray subTemp = new JSONArray();
            temp2 = teamAway.optJSONObject("Substitution");
            if (temp2 == null) {
                try {
                    subTemp = teamAway.getJSONArray("Substitution");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                subTemp = new JSONArray();
                subTemp.put(temp2);
            }
            try {
                setSubstitution(teamAwayPlayers, subTemp);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //lineup
        try {
            // The lineups carry the booking, subOn and subOff arrays added above.
            match.put("lineUpHome", teamHomePlayers);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            match.put("lineUpAway", teamAwayPlayers);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // A single official comes as an object; wrap it in an array
            JSONArray matchOfficial = matchData.optJSONArray("MatchOfficial");
            if (matchOfficial == null) {
                try {
                    matchOfficial = new JSONArray();
                    matchOfficial.put(matchData.getJSONObject("MatchOfficial"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            match.put("MatchOfficial", matchOfficial);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //stats
        JSONObject stats = new JSONObject();
        try {
            // Both teams need a Stat array; if either is missing stats stays empty, but Stadium
            // and Att are still added below.
            stats = getStats(teamHome.getJSONArray("Stat"), teamAway.getJSONArray("Stat"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sStadium = null;
        try {
            sStadium = soccerDocument.getJSONObject("Venue").getString("Name");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String sAtt = null;
        try {
            sAtt = matchData.getJSONObject("MatchInfo").getString("Attendance");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // In org.json a put with a null value removes the key, so a missing venue or
            // attendance simply leaves that key out.
            stats.put("Stadium", sStadium);
            stats.put("Att", sAtt);
            match.put("stats", stats);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return match;
    }

    /**
     * Builds one entry per scorer, {PlayerRef, PlayerName, time}, and merges repeat goals by the
     * same PlayerRef into a single comma-joined time string.
     */
    static JSONArray getGoals(JSONArray goalsTemp, JSONArray team, JSONArray otherTeam) throws JSONException {
        JSONArray goals = new JSONArray();
        // goalPosition maps each PlayerRef to its index in goals, so a later goal by the same
        // player updates that entry.
        JSONObject goalPosition = new JSONObject();
        int position = 0;
        for (int i = 0; i < goalsTemp.length(); i++) {
            JSONObject temp = goalsTemp.getJSONObject(i);
            JSONObject tempGoal = new JSONObject();
            String playerRef = temp.getJSONObject("@attributes").getString("PlayerRef");
            tempGoal.put("PlayerRef", playerRef);
            tempGoal.put("PlayerName", getLastNamePlayer(playerRef, team));
            playerRef = temp.getJSONObject("@attributes").getString("PlayerRef");
            String tempTime;
            // Penalties get " (pen)" and own goals " (OG)" after the minute; other types keep the
            // bare minute.
            if (temp.getJSONObject("@attributes").getString("Type").equals("Penalty"))
                tempTime = temp.getJSONObject("@attributes").getString("Time") + " (pen)";
            else if (temp.getJSONObject("@attributes").getString("Type").equals("Own")) {
                tempTime = temp.getJSONObject("@attributes").getString("Time") + " (OG)";
                // An own goal's scorer belongs to the opposing squad, so the name is looked up in
                // otherTeam.
                tempGoal.put("PlayerName", getLastNamePlayer(playerRef, otherTeam));
            } else tempTime = temp.getJSONObject("@attributes").getString("Time");
            // A first goal at "12" and a later penalty at "40" by the same player give the time
            // "12, 40 (pen)".
            if (goalPosition.has(playerRef)) {
                String tempTime2 = goals.getJSONObject(goalPosition.getInt(playerRef)).getString("time");
                tempTime2 = tempTime2 + ", " + tempTime;
                tempGoal.put("time", tempTime2);
                // JSONArray.put with an index replaces the earlier entry rather than adding a new
                // one.
                goals.put(goalPosition.getInt(playerRef), tempGoal);
            } else {
                tempGoal.put("time", tempTime);
                goalPosition.put(playerRef, position);
                goals.put(tempGoal);
                position++;
            }
        }
        return goals;
    }

    /**
     * Linear scan for the player whose uID matches; returns that player's Last name, or null when
     * none matches.
     */
    static String getLastNamePlayer(String playerId, JSONArray team) throws JSONException {
        String lastName;
        for (int i = 0; i < team.length(); i++) {
            if (playerId.equals(team.getJSONObject(i).getJSONObject("@attributes").getString("uID"))) {
                lastName = team.getJSONObject(i).getJSONObject("PersonName").getString("Last");
                return lastName;
            }
        }
        lastName = null;
        return lastName;
    }

    /**
     * Like getLastNamePlayer but returns the first initial plus the last name, so First "John" and
     * Last "Smith" give "J. Smith"; an empty first name makes substring throw.
     */
    static String getNamePlayer(String playerId, JSONArray team) throws JSONException {
        String fullName;
        for (int i = 0; i < team.length(); i++) {
            if (playerId.equals(team.getJSONObject(i).getJSONObject("@attributes").getString("uID"))) {
                fullName = team.getJSONObject(i).getJSONObject("PersonName").getString("First").substring(0, 1) + ". " + team.getJSONObject(i).getJSONObject("PersonName").getString("Last");
                return fullName;
            }
        }
        fullName = null;
        return fullName;
    }

    /**
     * Adds each booking's CardType to a "booking" array on the matching player, created on first
     * use; a booking whose PlayerRef matches no player is ignored.
     */
    private static void setBooking(JSONArray teamPlayers, JSONArray booking) throws JSONException {
        for (int i = 0; i < booking.length(); i++) {
            JSONObject temp = booking.getJSONObject(i).getJSONObject("@attributes");
            for (int j = 0; j < teamPlayers.length(); j++) {
                if (temp.getString("PlayerRef").equals(teamPlayers.getJSONObject(j).getJSONObject("@attributes").getString("uID"))) {
                    String card = temp.getString("CardType");
                    if (teamPlayers.getJSONObject(j).has("booking")) {
                        teamPlayers.getJSONObject(j).getJSONArray("booking").put(card);
                    } else {
                        JSONArray bookingTemp = new JSONArray();
                        bookingTemp.put(card);
                        teamPlayers.getJSONObject(j).put("booking", bookingTemp);
                    }
                    // Only the first player with a matching uID receives the card.
                    break;
                }
            }
        }
    }

    /**
     * Records each substitution's Time in a "subOff" array on the player who left and a "subOn"
     * array on the player who came on, creating each array on first use.
     */
    private static void setSubstitution(JSONArray teamPlayers, JSONArray substitution) throws JSONException {
        for (int i = 0; i < substitution.length(); i++) {
            JSONObject temp = substitution.getJSONObject(i).getJSONObject("@attributes");
            for (int j = 0; j < teamPlayers.length(); j++) {
                // The time is the same for every player in this scan; it comes from the current
                // substitution.
                String time = temp.getString("Time");
                if (temp.getString("SubOff").equals(teamPlayers.getJSONObject(j).getJSONObject("@attributes").getString("uID"))) {
                    if (teamPlayers.getJSONObject(j).has("subOff")) {
                        teamPlayers.getJSONObject(j).getJSONArray("subOff").put(time);
                    } else {
                        JSONArray bookingTemp = new JSONArray();
                        bookingTemp.put(time);
                        teamPlayers.getJSONObject(j).put("subOff", bookingTemp);
                    }

                }
                // There is no break, so the scan checks both roles on every player, and a player
                // can collect both subOn and subOff times across entries.
                if (temp.getString("SubOn").equals(teamPlayers.getJSONObject(j).getJSONObject("@attributes").getString("uID"))) {
                    if (teamPlayers.getJSONObject(j).has("subOn")) {
                        teamPlayers.getJSONObject(j).getJSONArray("subOn").put(time);
                    } else {
                        JSONArray bookingTemp = new JSONArray();
                        bookingTemp.put(time);
                        teamPlayers.getJSONObject(j).put("subOn", bookingTemp);
                    }
                }
            }
        }
    }

    /**
     * Maps the feed's stat types for both teams into eight {home, away} pairs, keeping values as
     * the feed's strings.
     */
    private static JSONObject getStats(JSONArray statsHome, JSONArray statsAway) throws JSONException {
        JSONObject stats = new JSONObject();
        // All eight keys are created first, so each exists even when a team has no matching stat;
        // types not listed below are ignored.
        stats.put("goals", new JSONObject());
        stats.put("possesion", new JSONObject());
        stats.put("shotsOnTarget", new JSONObject());
        stats.put("shotsOffTarget", new JSONObject());
        stats.put("corners", new JSONObject());
        stats.put("fouls", new JSONObject());
        stats.put("yellowCards", new JSONObject());
        stats.put("redCards", new JSONObject());
        for (int i = 0; i < statsHome.length(); i++) {
            JSONObject temp = statsHome.getJSONObject(i).getJSONObject("@attributes");
            String value = statsHome.getJSONObject(i).getString("@value");
            // Types match case-insensitively, and a type that repeats overwrites the earlier
            // value.
            if (temp.getString("Type").equalsIgnoreCase("goals"))
                stats.getJSONObject("goals").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("possession_percentage"))
                stats.getJSONObject("possesion").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("ontarget_scoring_att"))
                stats.getJSONObject("shotsOnTarget").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("shot_off_target"))
                stats.getJSONObject("shotsOffTarget").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("corner_taken"))
                stats.getJSONObject("corners").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("fk_foul_lost"))
                stats.getJSONObject("fouls").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("total_yel_card"))
                stats.getJSONObject("yellowCards").put("home", value);
            else if (temp.getString("Type").equalsIgnoreCase("total_red_card"))
                stats.getJSONObject("redCards").put("home", value);
        }
        // Same mapping for the away team, written to the "away" field of each pair.
        for (int i = 0; i < statsAway.length(); i++) {
            JSONObject temp = statsAway.getJSONObject(i).getJSONObject("@attributes");
            String value = statsAway.getJSONObject(i).getString("@value");
            if (temp.getString("Type").equalsIgnoreCase("goals"))
                stats.getJSONObject("goals").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("possession_percentage"))
                stats.getJSONObject("possesion").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("ontarget_scoring_att"))
                stats.getJSONObject("shotsOnTarget").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("shot_off_target"))
                stats.getJSONObject("shotsOffTarget").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("corner_taken"))
                stats.getJSONObject("corners").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("fk_foul_lost"))
                stats.getJSONObject("fouls").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("total_yel_card"))
                stats.getJSONObject("yellowCards").put("away", value);
            else if (temp.getString("Type").equalsIgnoreCase("total_red_card"))
                stats.getJSONObject("redCards").put("away", value);
        }
        return stats;
    }

    /**
     * Updates the given matches array in place and returns it; any missing key throws
     * JSONException to the caller.
     */
    public static JSONArray MatchCentreMatchesLive(String response, JSONArray matches) throws JSONException {
        // Marks matches found live in the results feed and copies their live state
        JSONObject temp = new JSONObject(response).getJSONObject("feed").getJSONObject("content.item").getJSONObject("content.body");
        JSONObject temp2 = temp.optJSONObject("results");
        JSONArray results;
        // results, and result inside each entry, may each be a single object and are wrapped so
        // they can be looped over as arrays.
        if (temp2 == null) {
            results = temp.getJSONArray("results");
        } else {
            results = new JSONArray();
            results.put(temp2);
        }
        for (int i = 0; i < results.length(); i++) {
            temp2 = results.getJSONObject(i).optJSONObject("result");
            JSONArray hourResults;
            if (temp2 == null) {
                hourResults = results.getJSONObject(i).getJSONArray("result");
            } else {
                hourResults = new JSONArray();
                hourResults.put(temp2);
            }
            for (int j = 0; j < hourResults.length(); j++) {
                temp2 = hourResults.getJSONObject(j);
                String gameID = temp2.getJSONObject("@attributes").getString("game-id");
                String matchStatus = temp2.getJSONObject("@attributes").getString("match-status");
                // Only LIVE, HALF-TIME and FULL results change a match; other statuses are
                // skipped.
                if (matchStatus.equals("LIVE") || matchStatus.equals("HALF-TIME") || matchStatus.equals("FULL")) {

                    for (int k = 0; k < matches.length(); k++) {
                        // The match uID with its first character dropped must equal game-id, so a
                        // uID of "g123" matches game-id "123".
                        if (matches.getJSONObject(k).getJSONObject("@attributes").getString("uID").substring(1).equals(gameID)) {
                            matches.getJSONObject(k).getJSONObject("MatchInfo").getJSONObject("@attributes").put("live", true);
                            matches.getJSONObject(k).getJSONObject("MatchInfo").getJSONObject("@attributes").put("match_time", temp2.getJSONObject("@attributes").getString("match_time"));
                            matches.getJSONObject(k).getJSONObject("MatchInfo").getJSONObject("@attributes").put("Period", temp2.getJSONObject("@attributes").getString("period"));
                            // Scores are written to TeamData 0 for home and 1 for away, the same
                            // order MatchLive uses.
                            matches.getJSONObject(k).getJSONArray("TeamData").getJSONObject(0).getJSONObject("@attributes").put("Score", temp2.getJSONObject("home-team").getString("score"));
                            matches.getJSONObject(k).getJSONArray("TeamData").getJSONObject(1).getJSONObject("@attributes").put("Score", temp2.getJSONObject("away-team").getString("score"));
                        }
                    }
                }
            }
        }
        return matches;
    }

    /**
     * Returns the competition's TeamStandings as an array from a standings feed.
     */
    public static JSONArray tables(String response) throws JSONException {
        JSONObject soccerFeed = new JSONObject(response).getJSONObject("SoccerFeed");
        JSONObject soccerDocument;
        JSONArray tempSoccer = soccerFeed.optJSONArray("SoccerDocument");

        if (tempSoccer != null) {
            soccerDocument = tempSoccer.getJSONObject(0);
        } else {
            soccerDocument = soccerFeed.getJSONObject("SoccerDocument");
        }
        // A single TeamStandings object is wrapped into a one-element array, so callers always get
        // an array.
        JSONArray tempTeamStandings = soccerDocument.getJSONObject("Competition").optJSONArray("TeamStandings");
        if (tempTeamStandings == null) {
            tempTeamStandings = new JSONArray();
            tempTeamStandings.put(soccerDocument.getJSONObject("Competition").getJSONObject("TeamStandings"));
        }
        return tempTeamStandings;
    }
}
