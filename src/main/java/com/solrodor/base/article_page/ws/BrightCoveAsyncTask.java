/*
 * Resolves a Brightcove video id to a playable URL in the background and then opens VideoActivity
 * with it. doInBackground asks WSNews for the URL of the first parameter's "videoid" and stores it
 * under "url"; onPostExecute reads it back and starts the activity with the extra "urlVideo".
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;

import com.solrodor.base.video.VideoActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BrightCoveAsyncTask extends KogiAsyncTask{

	
	public BrightCoveAsyncTask(Enum command, KogiActivity parentActivity, Context context, 
			String title, String content) {
	    super(command, parentActivity, title, content);
	}

	@Override
    protected JSONObject doInBackground(JSONObject... params) {

		JSONObject resp = null;
		
		try {

			resp = new JSONObject();
			resp.put("url", new WSNews(parentActivity).getBrightCoveVideoURL(params[0].getString("videoid")));
			
		} catch (Exception e){
			e.printStackTrace();
			// Any failure yields null, which onPostExecute meets as a NullPointerException and
			// only prints.
			resp = null;
		}

		return resp;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
	    super.onPostExecute(result);
	    
	    try {
	    
		    String url = result.getString("url");
		    
		    // An empty URL, which CommandBrightCove stores when neither the reply nor the cache
		    // gave one, launches nothing.
		    if (url != null
			    && !url.equals("")){
				
				Intent i = new Intent(parentActivity, VideoActivity.class);
				i.putExtra("urlVideo", url);
				parentActivity.startActivity(i);
			}
	    } catch (NullPointerException e){			
			
			e.printStackTrace();
			
		} catch (JSONException e) {
			
			e.printStackTrace();
		}
	}
}
