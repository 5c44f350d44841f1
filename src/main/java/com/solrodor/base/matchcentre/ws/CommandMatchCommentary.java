/*
 * Fetches the commentary feed for one game and returns its messages as a JSONArray. setUrl joins
 * the game base URL, the gameId, the commentary feed suffix and the language string. doParse reads
 * Commentary.message from the response and caches the raw text only when that read succeeds.
 * Otherwise it repeats the same read on the last cached response, storing null if neither works.
 */
package com.solrodor.base.matchcentre.ws;

import android.content.Context;
import android.util.Log;

import com.solrodor.base.R;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command wrapper to get a String in JSON format from the MirrorNews-Server RestClient.
 */
public class CommandMatchCommentary extends WSCommand {

    public CommandMatchCommentary(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        String newURL = String.format(
                "%s%s%s%s",
                context.getString(R.string.url_mirror_by_game),
                jParams.getString("gameId"),
                context.getString(R.string.feed_type_f13),
                context.getString(R.string.feed_language)
        );
        url = newURL;
    }

    @Override
    protected void doParse(RestClient restClient) {
        String s = restClient.getResponse();
        JSONArray commentary = null;

        try {

            JSONObject temp = new JSONObject(s);
            // optJSONArray gives null instead of throwing when "message" is an object or absent;
            // if it is absent, the getJSONObject call below throws, which sends control to the
            // cache fallback.
            commentary = temp.getJSONObject("Commentary").optJSONArray("message");
            // A single message comes as an object instead of an array
            if (commentary == null) {
                commentary = new JSONArray();
                // Example: {"Commentary":{"message":{...}}} becomes a one-element array, so one
                // message reaches callers in the same array shape as many.
                commentary.put(temp.getJSONObject("Commentary").getJSONObject("message"));
            }

            cfm.updateCache(this.getURL().hashCode(), s, restClient.getH());
        } catch (Exception e) {
            Log.d(TAG, "Error parsing answer, using last saved valid response", e);
            // The lookup uses the same URL-hash key that is written after a successful parse.
            s = cfm.getFromCache(this.getURL().hashCode());
            if (s != null && !s.isEmpty()) {
                try {
                    JSONObject temp = new JSONObject(s);
                    commentary = temp.getJSONObject("Commentary").optJSONArray("message");
                    if (commentary == null) {
                        commentary = new JSONArray();
                        commentary.put(temp.getJSONObject("Commentary").getJSONObject("message"));
                    }
                } catch (Exception e1) {
                    Log.e(TAG, "Error parsing last cached answer, Giving up", e1);
                    e1.printStackTrace();
                }
            } else {
                Log.i(TAG, "Cache empty, Giving up...");
            }
        }

        resultMap.put(TAG, commentary);
    }

}
