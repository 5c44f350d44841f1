/*
 * Web-service command that fetches the match centre configuration from the
 * url_config_file_match_centre string resource. doParse caches the raw response under the URL's
 * hash code and stores it under TAG as unparsed text.
 */
package com.solrodor.base.main.ws;

import android.content.Context;

import com.solrodor.base.R;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command to get the match centre configuration File
 */
public class CommandConfFileMatchCentre extends WSCommand {

    public CommandConfFileMatchCentre(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {

        this.url = String.format("%s", context.getString(
                R.string.url_config_file_match_centre));
    }

    @Override
    protected void doParse(RestClient client) {
        String response = client.getResponse();              
        // There is no JSON check before caching, so callers parse the String themselves, as
        // WSSplash.getConfFileMatchCentre does.
        cfm.updateCache(getURL().hashCode(), response, client.getH());
        resultMap.put(TAG, response);
    }
}
