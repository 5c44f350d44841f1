/*
 * Fetches live scores for one competition and merges them into a match list the caller already
 * holds. setUrl keeps the caller's "matches" array and builds the request URL. doParse hands the
 * response and that array to MatchCentreParser.MatchCentreMatchesLive. It caches the raw response
 * only after that parse succeeds, and falls back to the last cached response when it fails.
 */
package com.solrodor.base.matchcentre.ws;

import android.content.Context;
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
public class CommandCompetitionMatcheslive extends WSCommand {

    /**
     * Holds the caller's list from setUrl until doParse replaces it with the merged result; if the
     * fresh and the cached parse both fail, this unmerged list is what gets stored.
     */
    JSONArray matches;

    public CommandCompetitionMatcheslive(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        // Keep the known matches so the live scores can be merged into them
        matches = jParams.getJSONArray("matches");
        String newURL = String.format(
                "%s%s%s",
                context.getString(R.string.url_live_scores_by_competition),
                jParams.getString("competition"), context.getString(R.string.url_live_scores_26)
        );
        url = newURL;
    }

    @Override
    protected void doParse(RestClient restClient) {
        String s = restClient.getResponse();

        try {
            matches = MatchCentreParser.MatchCentreMatchesLive(s, matches);
            cfm.updateCache(this.getURL().hashCode(), s, restClient.getH());
        } catch (Exception e) {
            Log.d(TAG, "Error parsing answer, using last saved valid response", e);
            // The cache is keyed by the URL's hash, so a repeat call for the same competition
            // reads back the response saved by an earlier successful parse.
            s = cfm.getFromCache(this.getURL().hashCode());
            if (s != null && !s.isEmpty()) {
                try {
                    matches = MatchCentreParser.MatchCentreMatchesLive(s, matches);
                } catch (Exception e1) {
                    Log.e(TAG, "Error parsing last cached answer, Giving up", e1);
                    e1.printStackTrace();
                }
            } else {
                Log.i(TAG, "Cache empty, Giving up...");
            }
        }

        resultMap.put(TAG, matches);
    }

}
