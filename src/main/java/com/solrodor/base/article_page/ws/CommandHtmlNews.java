/*
 * Fetches an HTML fragment from the given URL and wraps it in a complete page with inline styling,
 * storing the page string under TAG.
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;

import com.solrodor.base.R;
import com.solrodor.base.webservices.RestClient;
import com.solrodor.base.webservices.WSCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class CommandHtmlNews extends WSCommand {

	 public CommandHtmlNews(Context context)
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
    	 
    	 // The stylesheet comes from a string resource, and the fetched text goes between the body
    	 // tags unchanged. This command neither parses the reply nor touches the cache.
    	 response = "<!DOCTYPE HTML>"
    			+"<html>"
    			+"<style type='text/css'>"+context.getString(R.string.lalalalala)+"</style>"
    			+"<body style='width:100%; font-family:TrebuchetMS; font-size:%dpx; color:rgb(50,50,50)'>"
    			+response
    			+"</body></html>";
    	 
         resultMap.put(TAG, response);
     }
}
