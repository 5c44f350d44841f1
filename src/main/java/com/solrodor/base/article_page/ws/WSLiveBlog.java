/*
 * Fetches a live-blog page and returns it as wrapped HTML. It configures a CommandHtmlNews with
 * the URL and cache flag, executes it and casts the result to String.
 */
package com.solrodor.base.article_page.ws;

import android.content.Context;

import org.json.JSONObject;

public class WSLiveBlog {

	private Context context;
		
	public WSLiveBlog(Context context) {
		this.context = context;
	}

	public String getHtmlResponse(String liveNowURL, boolean cacheEnable) throws Exception {
		final CommandHtmlNews comm = new CommandHtmlNews(context);

		JSONObject jParams = new JSONObject();
		jParams.put("url", liveNowURL);
		comm.setUrl(jParams);
		comm.setCacheEnabled(cacheEnable);
		comm.execute();
		String html = (String)comm.getResult();
		
		return html;
	}
}
