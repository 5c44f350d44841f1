/*
 * Fetches the live data for one game and parses it with MatchCentreParser.MatchLive into a single
 * JSONObject. setUrl builds the URL from the game base, the gameId and the feed suffix. doParse
 * caches the raw response only after it parses, so the cache keeps the last parseable response. On
 * a parse failure it retries with that cached text.
 */
package com.solrodor.base.matchcentre.ws;

import android.content.Context;
import android.util.Log;

import com.solrodor.base.R;
import com.solrodor.base.utils.MatchCentreParser;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command wrapper to get a String in JSON format from the MirrorNews-Server RestClient.
 */
public class CommandMatchLive extends WSCommand {

    public CommandMatchLive(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        String newURL = String.format(
                "%s%s%s",
                context.getString(R.string.url_mirror_by_game),
                jParams.getString("gameId"), context.getString(R.string.feed_type_f8)
        );
        url = newURL;
    }

    @Override
    protected void doParse(RestClient restClient) {
        String s = restClient.getResponse();
        JSONObject match = null;

        try {
            match = MatchCentreParser.MatchLive(s);
            cfm.updateCache(this.getURL().hashCode(), s, restClient.getH());
        } catch (Exception e) {
            Log.d(TAG, "Error parsing answer, using last saved valid response", e);
            s = cfm.getFromCache(this.getURL().hashCode());
            if (s != null && !s.isEmpty()) {
                try {
                    match = MatchCentreParser.MatchLive(s);
                } catch (Exception e1) {
                    Log.e(TAG, "Error parsing last cached answer, Giving up", e1);
                    e1.printStackTrace();
                }
            } else {
                Log.i(TAG, "Cache empty, Giving up...");
            }
        }

        // Stays null when the fresh response fails and the cache is empty or also fails to parse;
        // WSMatchCentre.getMatchLive then hands that null on.
        resultMap.put(TAG, match);
    }

}
