package com.solrodor.base.matchcentre.ws;

import android.content.Context;
import android.support.v4.app.KogiActivity;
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
public class CommandCompetitionMatches extends WSCommand {

    public CommandCompetitionMatches(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        // The URL is the competition base, the stored season (season_year by default, as for the
        // tables), "&competition=", the competition value
        // and the feed type suffix, joined in that order. The competition value is inserted as
        // given, without encoding.
        String newURL = String.format(
                "%s%s%s",
                context.getString(R.string.url_mirror_by_competition)
                        + ((KogiActivity) context).getStringParameter(context.getString(R.string.parameter_season), context.getString(R.string.season_year)) + "&competition=",
                jParams.getString("competition"), context.getString(R.string.feed_type_f1)
        );
        url = newURL;
    }

    @Override
    protected void doParse(RestClient restClient) {
        String s = restClient.getResponse();
        JSONObject matches = null;
        try {
            matches = MatchCentreParser.MatchCentreMatches(s);
            // The response is cached only after it parses, keyed by the URL's hash code, so the
            // fallback below only reads a response that once parsed.
            cfm.updateCache(this.getURL().hashCode(), s, restClient.getH());
        } catch (Exception e) {
            Log.d(TAG, "Error parsing answer, using last saved valid response", e);
            s = cfm.getFromCache(this.getURL().hashCode());
            if (s != null && !s.isEmpty()) {
                try {
                    matches = MatchCentreParser.MatchCentreMatches(s);
                } catch (Exception e1) {
                    Log.e(TAG, "Error parsing last cached answer, Giving up", e1);
                    e1.printStackTrace();
                }
            } else {
                Log.i(TAG, "Cache empty, Giving up...");
            }
        }

        // If neither response parses, null is stored under TAG.
        resultMap.put(TAG, matches);
    }

}
