/*
 * Web-service command that fetches sponsorship data as XML and turns it into JSON with
 * ParserSplash.xmlToJson, storing the JSONObject under TAG. If conversion fails, the copy cached
 * under the URL's hash code is used instead. There is no bundled fallback, so with no usable cache
 * the result is an empty JSONObject.
 */
package com.solrodor.base.main.ws;

import android.content.Context;

import com.solrodor.base.R;
import com.solrodor.base.parsers.ParserSplash;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command to get the sponsorship data
 */
public class CommandSponsorship extends WSCommand {

	public CommandSponsorship(Context context) {
		super(context);
	}

	@Override
	public void setUrl(JSONObject jParams) throws JSONException {
		this.url = String.format("%s",context.getString(R.string.url_sponsorship));
		
	}

	@Override
	protected void doParse(RestClient client) {
		String response = client.getResponse();		
		JSONObject jTemp = new JSONObject();			
		try {						
			jTemp = ParserSplash.xmlToJson(response);
			// The cache is updated only after a successful conversion, so a bad response leaves
			// the earlier cached text intact.
			cfm.updateCache(getURL().hashCode(),response, client.getH());
		} catch (Exception e) {
			response = cfm.getFromCache(getURL().hashCode());
			// If the cached text also fails to convert, jTemp keeps the empty object from above.
			if (!(response == null || response.equals(""))){
				try {
					jTemp = ParserSplash.xmlToJson(response);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}						
		}						
		resultMap.put(TAG, jTemp);
	}
}
