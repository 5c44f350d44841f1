package com.solrodor.base.article_page.ws;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.AsyncTaskLoader;

import com.solrodor.base.main.MirrorNewsApp;

import org.json.JSONObject;

/**
 * Loads the live-blog HTML of an article (its mir:liveNow URL), returned as JSON tagged
 * DATA_LOADER with the page under "response"; null when it can't be had.
 */
public class NewsAsyncTaskLoader extends AsyncTaskLoader<JSONObject> {

	private Context context;
	private JSONObject jParams;
	private boolean cacheEnable = true;

	public NewsAsyncTaskLoader(Context context, Fragment fr, JSONObject jParams, boolean cache){
		super(context);
		this.context = context;
		this.jParams = jParams;
		this.cacheEnable = cache;
	}

	@Override
	protected void onStartLoading() {
		super.onStartLoading();
		// Every start (and every restart of the live timer) fetches the page again.
		forceLoad();
	}

	@Override
	public JSONObject loadInBackground() {
		try {
			String html = new WSLiveBlog(context).getHtmlResponse(jParams.getString("liveNowURL"), cacheEnable);
			if (html == null) {
				return null;
			}
			JSONObject jResponse = new JSONObject();
			jResponse.put("type", MirrorNewsApp.LOADERS.DATA_LOADER);
			jResponse.put("response", html);
			return jResponse;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
