/*
 * Collects one news item per input entry: for each object's "url", one shared CommandGetNews is
 * given that url and executed, and the first element of its result's "news" array is appended.
 */
package com.solrodor.base.main.more_menu.ws;

import android.content.Context;

import com.solrodor.base.main.my_mirror_page.ws.CommandGetNews;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSHoroscopes {
	
	private Context context;
	
	public WSHoroscopes (Context context){
		this.context=context;
	}
	
	public JSONArray getHoroscopes(JSONArray data){
		CommandGetNews comm = new CommandGetNews(context);
		JSONArray jAnswer = new JSONArray();
		for ( int i=0;i<data.length();i++){
			try{
				JSONObject jData = data.getJSONObject(i);
				JSONObject jTemp = new JSONObject().put("url", jData.getString("url"));
				comm.setUrl(jTemp);
				comm.execute();
				jAnswer.put(((JSONObject)comm.getResult()).getJSONArray("news").getJSONObject(0));
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return jAnswer;
	}

}
