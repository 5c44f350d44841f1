/*
 * Wraps CommandGetNews for one URL. It runs the command synchronously and returns the "news" array
 * of its result. Any failure gives an empty array.
 */
package com.solrodor.base.main.my_mirror_page.ws;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSMyMirrorNewsList {
	
	private Context context; 
	
	public WSMyMirrorNewsList(Context context) {
		this.context = context;
	}

	public JSONArray getNews(String url) {
		CommandGetNews comm = new CommandGetNews(context);
		JSONArray jAnswer = new JSONArray();
		try {
			JSONObject jTemp = new JSONObject().put("url", url);
			comm.setUrl(jTemp);
			comm.execute();
			// An empty result object has no "news" key, which throws and leaves the empty array.
			jAnswer = ((JSONObject) comm.getResult()).getJSONArray("news");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jAnswer;
	}
}
