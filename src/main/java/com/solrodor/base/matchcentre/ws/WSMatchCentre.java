/*
 * Wraps each match-centre command in one method call. Every method builds the command with the
 * stored Context, puts its inputs in a JSONObject, calls setUrl, then setCacheEnabled(false), then
 * execute. It then casts getResult to the type that command's doParse puts in resultMap:
 * JSONObject for competition matches and live game data, JSONArray for commentary, live scores and
 * tables.
 */
package com.solrodor.base.matchcentre.ws;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * WSMatchCentre is a collection of web-service calls to the server.
 */
public class WSMatchCentre {

    /**
     * Passed to every command; CommandCompetitionMatches and CommandTables cast it to KogiActivity
     * while building their URLs, so those two calls need an activity here.
     */
    private Context context;

    public WSMatchCentre(Context context) {
        this.context = context;
    }

    public JSONObject getCompetitionMatches(String competition) throws Exception {

        CommandCompetitionMatches comm = new CommandCompetitionMatches(context);
        JSONObject jParams = new JSONObject();
        jParams.put("competition", competition);
        comm.setUrl(jParams);
        comm.setCacheEnabled(false);
        comm.execute();
        // If getResult gives null, the cast passes it through and the caller receives null.
        JSONObject matches = (JSONObject) comm.getResult();
        return matches;
    }


    public JSONObject getMatchLive(String gameId) throws Exception {
        CommandMatchLive comm = new CommandMatchLive(context);
        JSONObject jParams = new JSONObject();
        jParams.put("gameId", gameId);
        comm.setUrl(jParams);
        comm.setCacheEnabled(false);
        comm.execute();
        JSONObject matchLive = (JSONObject) comm.getResult();
        return matchLive;
    }

    public JSONArray getMatchLiveCommentary(String gameId) throws Exception {
        CommandMatchCommentary comm = new CommandMatchCommentary(context);
        JSONObject jParams = new JSONObject();
        jParams.put("gameId", gameId);
        comm.setUrl(jParams);
        comm.setCacheEnabled(false);
        comm.execute();
        JSONArray commentary = (JSONArray) comm.getResult();
        return commentary;
    }

    public JSONArray getCompetitionMatchesLive(String competition, JSONObject live) throws Exception {

        CommandCompetitionMatcheslive comm = new CommandCompetitionMatcheslive(context);
        JSONObject jParams = new JSONObject();
        jParams.put("competition", competition);
        // Throws JSONException before any request if live has no "matches" array; that array is
        // the list the live scores are merged into.
        jParams.put("matches", live.getJSONArray("matches"));
        comm.setUrl(jParams);
        comm.setCacheEnabled(false);
        comm.execute();
        JSONArray matches = (JSONArray) comm.getResult();
        return matches;
    }

    public JSONArray getTables(String competition) throws Exception {

        CommandTables comm = new CommandTables(context);
        JSONObject jParams = new JSONObject();
        jParams.put("competition", competition);
        comm.setUrl(jParams);
        comm.setCacheEnabled(false);
        comm.execute();
        JSONArray tables = (JSONArray) comm.getResult();
        return tables;
    }

}
