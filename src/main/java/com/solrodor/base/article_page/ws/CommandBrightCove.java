/*
 * Builds a Brightcove lookup URL from a video id and pulls the FLVURL field out of the JSON reply,
 * storing it under TAG. setUrl has to run before execution, because doParse keys the cache on
 * getURL().hashCode().
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;

import com.solrodor.base.R;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandBrightCove extends WSCommand {

	 public CommandBrightCove(Context context)
	 {
		 super(context);
	 }
	 
	 @Override
	 public void setUrl(JSONObject jParams) throws JSONException {

		 // Concatenates, in this order, the first URL part, the video id, the second URL part and
		 // the API token resource.
		 String newURL = String.format(
				"%s%s%s%s"
				, context.getResources().getString(R.string.url_brightcove_1)
				, jParams.getString("videoid")
				, context.getResources().getString(R.string.url_brightcove_2)
				, context.getResources().getString(R.string.brightcove_api_token));

		this.url = newURL;
	 }
     
     @Override
     protected void doParse(RestClient client) {
    	 
    	 String FLVURL = "";
    	 
    	 try {
    		 // The cache is refreshed only after FLVURL has parsed, so a reply without that field
    		 // never replaces a good cached copy.
    		 FLVURL = new JSONObject(client.getResponse()).getString("FLVURL");

				cfm.updateCache(getURL().hashCode(), client.getResponse(), client.getH());

    	 } catch (Exception e){
    		 
    		 // On any failure the cached reply for the same URL is parsed instead. If that also
    		 // fails, FLVURL keeps its empty-string default.
    		 String response = cfm.getFromCache(getURL().hashCode());
    		 if (response != null
    				 && response != ""){
    			 
    			 try {
    				 FLVURL = new JSONObject(response).getString("FLVURL");
    			 } catch(Exception e2){
    				 e2.printStackTrace();
    			 }
    		 }
    		 
    	 }
    	 
         resultMap.put(TAG, FLVURL);
     }
	 
}
