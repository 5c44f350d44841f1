/*
 * Fetches a feed from a URL and turns the XML response into JSON. The raw response is cached by
 * the URL's hash code. When parsing fails, the cached copy is parsed instead. The result, or an
 * empty object, is stored under TAG.
 */
package com.solrodor.base.main.my_mirror_page.ws;

import android.content.Context;

import com.solrodor.base.parsers.ParserMyMirror;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandGetNews extends WSCommand {

	public CommandGetNews(Context context) {
		super(context);
	}

	@Override
	public void setUrl(JSONObject jParams) throws JSONException {
		// Formatting with "%s" leaves the URL text unchanged.
		url = String.format("%s", jParams.getString("url"));
	}

	@Override
	protected void doParse(RestClient client) {
		String response = client.getResponse();
		JSONObject jTemp = new JSONObject();
		try{
			jTemp = ParserMyMirror.xmlToJson(response);		// Parse data
			// The cache is written only after a successful parse, so it keeps the last response
			// that parsed.
			cfm.updateCache(getURL().hashCode(), response, client.getH());
		}catch (Exception e) {
			// When both the fresh and the cached responses fail to parse, or nothing is cached,
			// the empty object is stored.
			response = cfm.getFromCache(getURL().hashCode());
			if(response != null && !response.isEmpty()){
				try {
					jTemp = ParserMyMirror.xmlToJson(response);
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
		}
		//Store data
		resultMap.put(TAG, jTemp);
	}
}
