/*
 * Runs news-related web-service commands and returns their typed results. getNewsItems drives
 * CommandNews for a feed URL and casts the result to JSONArray. getBrightCoveVideoURL drives
 * CommandBrightCove for a video id and casts the result to String. Each call builds a fresh
 * command, sets its URL, executes it and then reads getResult.
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSNews {
	
	private Context context;
	
	
	public WSNews(Context context) {

		this.context = context;		
	}
	
	public JSONArray getNewsItems(String url, boolean cacheEnable) throws Exception {
		
		final CommandNews comm = new CommandNews(context);

		JSONObject jParams = new JSONObject();
		jParams.put("url", url);
		comm.setUrl(jParams);
		comm.setCacheEnabled(cacheEnable);
		comm.execute();
		JSONArray newsItems = (JSONArray)comm.getResult();
		
		return newsItems;
	}
	
	public String getBrightCoveVideoURL(String videoid) throws Exception {
		
		final CommandBrightCove comm = new CommandBrightCove(context);
		
		JSONObject jTemp = new JSONObject();
		jTemp.put("videoid", videoid);

		// setCacheEnabled is not called here, so this command runs with whatever cache setting it
		// starts with.
		comm.setUrl(jTemp);
		comm.execute();
		String url = (String)comm.getResult();
		return url;
	}
}
