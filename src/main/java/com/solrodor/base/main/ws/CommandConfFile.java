/*
 * Web-service command that fetches the app configuration as JSON from the url_config_file string
 * resource. doParse stores a JSONObject under TAG, taken from the first source that works: the
 * fresh response if it parses, then the copy cached under the URL's hash code, then the bundled
 * base_config_file raw resource.
 */
package com.solrodor.base.main.ws;

import android.content.Context;

import com.solrodor.base.R;
import com.solrodor.base.utils.ReadJsonFileFromResource;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command to get the configuration File
 */
public class CommandConfFile extends WSCommand {

    public CommandConfFile(Context context) {
        super(context);
    }

    @Override
    public void setUrl(JSONObject jParams) throws JSONException {
        // jParams is not read, and formatting with "%s" leaves the resource string unchanged, so
        // the URL comes only from resources.
        this.url = String.format("%s", context.getString(
                R.string.url_config_file));

    }

    @Override
    protected void doParse(RestClient client) {
        String response = client.getResponse();
        JSONObject jTemp = new JSONObject();
        try {
            jTemp = new JSONObject(response);
            // The cache is written only after the response parses, so a malformed body never
            // replaces a good cached copy.
            cfm.updateCache(getURL().hashCode(), response, client.getH());
        } catch (Exception e) {
            // Any exception from the fresh response lands here; if the cached text also fails to
            // parse, jTemp stays the empty object created above.
            response = cfm.getFromCache(getURL().hashCode());
            if (!(response == null || response.equals(""))) {
                try {
                    jTemp = new JSONObject(response);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            } else {
                // If the file was never cached, it loads the
                // base config_file.
                jTemp = ReadJsonFileFromResource.getJsonString(context,
                        R.raw.base_config_file);
            }
        }
        resultMap.put(TAG, jTemp);
    }
}
