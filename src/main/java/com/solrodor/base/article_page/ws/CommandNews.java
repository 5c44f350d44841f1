/*
 * Fetches an XML news feed from a URL, converts it to JSON with ParserMyMirror and stores its
 * "news" array under TAG. A successful parse refreshes the cache, which is keyed by the URL's
 * hash. A failure falls back to parsing the cached copy.
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;

import com.solrodor.base.parsers.ParserMyMirror;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommandNews extends WSCommand {

	 public CommandNews(Context context)
	 {
		 super(context);
	 }

	 @Override
	 public void setUrl(JSONObject jParams) throws JSONException {

		 String newURL = String.format(
					"%s",  jParams.getString("url"));

		this.url = newURL;
	 }
     
     @Override
     protected void doParse(RestClient client) {
    	 
    	 String response = client.getResponse();
    	 // Starts as an empty array, so the result is an empty list rather than null when neither
    	 // the reply nor the cache parses.
    	 JSONArray jTemp = new JSONArray();
    	 
    	 try{
    		 
    		 jTemp = ParserMyMirror.xmlToJson(response).getJSONArray("news");
    		 
    		// Cached only after the "news" array has been extracted, so an unparseable reply never
    		// overwrites a usable one.
    		cfm.updateCache(getURL().hashCode(), response, client.getH());
    		
    	 } catch (Exception e){
    		 response = cfm.getFromCache(getURL().hashCode());
    		 
    		 if (response != null
    				 && response != ""){
    			 
    			 try {
		    		 jTemp = ParserMyMirror.xmlToJson(response).getJSONArray("news");
    			 } catch(Exception e2){
    				 e2.printStackTrace();
    			 }
    		 
    		 }
    	 }
    	 
         resultMap.put(TAG, jTemp);
     }
}
