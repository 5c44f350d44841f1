/*
 * Runs the news-list fetch off the main thread for MyMirrorNewsListActivity. doInBackground acts
 * only on GET_MY_MIRROR_NEWS: it reads "url" from the first parameter, fetches through the
 * activity's WSMyMirrorNewsList and wraps the array under "response". onPostExecute hands that
 * array to the activity's updateNews.
 */
package com.solrodor.base.main.my_mirror_page.ws;

import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;

import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.my_mirror_page.MyMirrorNewsListActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AsyncTaskMyMirrorNewsList extends KogiAsyncTask {

	public AsyncTaskMyMirrorNewsList(Enum command, KogiActivity parentActivity) {
		super(command, parentActivity);
	}

	@Override
	protected JSONObject doInBackground(JSONObject... params) {
		try{
			if(command.equals(MirrorNewsApp.COMMAND.GET_MY_MIRROR_NEWS)){
				JSONObject object = new JSONObject();
				JSONArray jaNews = null;
				try {
					// A parameter without "url" leaves the object empty. onPostExecute then finds
					// no "response" and shows nothing.
					jaNews = ((MyMirrorNewsListActivity)parentActivity).getWsMyMirrorNewsList().getNews(params[0].getString("url"));
					object.put("response", jaNews);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return object;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
		// Other commands, or any failure outside the inner try, return null.
		return null;
	}
	

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		try{
			if(command.equals(MirrorNewsApp.COMMAND.GET_MY_MIRROR_NEWS)){
				// A null result or a missing "response" key is swallowed silently, so the list is
				// not updated.
				try{
					((MyMirrorNewsListActivity)parentActivity).updateNews(result.getJSONArray("response"));
				}catch (JSONException e) {
					// No news to show
				} catch (NullPointerException e) {
					// No result to show
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
