package com.solrodor.base.main.my_mirror_page.ws;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WSMyMirrorPage {
	
	private Context context; 
	
	public WSMyMirrorPage(Context context) {
		this.context = context;
	}

	public JSONArray getMyMirrorsNews(JSONArray jaMyMirror) {
		// One command is reused, each section setting its own URL before running.
		CommandGetNews comm = new CommandGetNews(context);
		JSONArray jAnswer = new JSONArray();
		for(int i=0; i < jaMyMirror.length(); i++){
			try {
				JSONObject jTemp = jaMyMirror.getJSONObject(i);
				if(jTemp.has("url") && jTemp.has("name")){
					comm.setUrl(jTemp);
				} else {
					// A named section without a url keeps its place, marked like a feed that failed,
					// so positions still match the section list.
					if(jTemp.has("name"))
						jAnswer.put(new JSONObject().put("news", new JSONArray().put(new JSONObject().put("fake", true))).put("name", jTemp.getString("name")));
					continue;
				}
				try {
					comm.execute();
					JSONObject jArticle = (JSONObject) comm.getResult();
					// If no news, add a fake one for loading it correctly
					if(jArticle.toString().length()==2){
						JSONArray jFake = new JSONArray();
						JSONObject jFakeArticle = new JSONObject();
						jFakeArticle.put("fake", true);
						jFake.put(jFakeArticle);
						jArticle.put("news", jFake);
					}
					// Sections without a name are left out above, so the result can be
					// shorter than the input.
					jArticle.put("name", jTemp.getString("name"));
					jAnswer.put(jArticle);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return jAnswer;
	}

}
