/*
 * Fetches the news array for a section URL by wrapping the URL in a JSON object, running a
 * CommandGetNews and reading the "news" array from its result.
 */
package com.solrodor.base.main.news_section_page.ws;

import android.content.Context;

import com.solrodor.base.main.my_mirror_page.ws.CommandGetNews;

import org.json.JSONArray;
import org.json.JSONObject;

public class WSNewsSection
{

	private Context context;
	
	public WSNewsSection(Context context)
	{
		this.context = context;
	}
	
	public JSONArray getNewsSectionNews(String url)
	{
		CommandGetNews comm;
		JSONObject jTemp;
		JSONArray jAnswer = new JSONArray();
		
		comm = new CommandGetNews(context);
		
		try
		{
			jTemp = new JSONObject().put("url", url);
			comm.setUrl(jTemp);
			comm.execute();
			// Any failure, including a result without "news", is caught below, and the empty array
			// made above is returned instead.
			jAnswer = ((JSONObject) comm.getResult()).getJSONArray("news");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jAnswer;
	}
}
