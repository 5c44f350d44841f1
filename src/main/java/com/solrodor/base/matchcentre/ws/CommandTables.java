/*
 * Fetches the league tables of one competition for the stored season and parses them with
 * MatchCentreParser.tables into a JSONArray. setUrl builds the request URL, and doParse parses,
 * caches and falls back in that order. The raw response is cached under the URL's hash only after
 * a successful parse, and on failure the last cached response is parsed instead.
 */
package com.solrodor.base.matchcentre.ws;

import android.content.Context;
import android.support.v4.app.KogiActivity;
import android.util.Log;

import com.solrodor.base.R;
import com.solrodor.base.utils.MatchCentreParser;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command wrapper to get a String in JSON format from the MirrorNews-Server RestClient.
 */
public class CommandTables extends WSCommand {

    public CommandTables(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        // The first argument is already a concatenation of the competition base URL, the season
        // parameter (season_year when unset) and "&competition="; the format then appends the
        // competition and the tables feed suffix. The cast requires context to be a KogiActivity.
        String newURL = String.format(
                "%s%s%s",
                context.getString(R.string.url_mirror_by_competition)
                        + ((KogiActivity) context).getStringParameter(context.getString(R.string.parameter_season), context.getString(R.string.season_year)) + "&competition=",

                jParams.getString("competition"),
                context.getString(R.string.feed_type_f3));
        url = newURL;
    }

    @Override
    protected void doParse(RestClient restClient) {
        String s = restClient.getResponse();

        JSONArray tables = null;
        try {
            tables = MatchCentreParser.tables(s);
            cfm.updateCache(this.getURL().hashCode(), s, restClient.getH());
        } catch (Exception e) {
            Log.d(TAG, "Error parsing answer, using last saved valid response", e);
            s = cfm.getFromCache(this.getURL().hashCode());
            if (s != null && !s.isEmpty()) {
                try {
                    tables = MatchCentreParser.tables(s);
                } catch (Exception e1) {
                    Log.e(TAG, "Error parsing last cached answer, Giving up", e1);
                    e1.printStackTrace();
                }
            } else {
                Log.i(TAG, "Cache empty, Giving up...");
            }
        }

        resultMap.put(TAG, tables);
    }

}
