/*
 * Fetches horoscopes off the UI thread for a HoroscopesDetailActivity parent and hands them back
 * to it. doInBackground passes the "data" array of its first parameter to the activity's
 * WSHoroscopes and wraps the returned array under "response". onPostExecute then gives that array
 * to setHoroscopesArticles. Any command other than GET_HOROSCOPES returns null and changes
 * nothing.
 */
package com.solrodor.base.main.more_menu.ws;

import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;

import com.solrodor.base.main.MirrorNewsApp;
import com.solrodor.base.main.more_menu.HoroscopesDetailActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class HoroscopesAsyncTask extends KogiAsyncTask {

	public HoroscopesAsyncTask(Enum command, KogiActivity parentActivity) {
		super(command, parentActivity);
	}

	@Override
	protected JSONObject doInBackground(JSONObject... params) {
		try {
			if (command.equals(MirrorNewsApp.COMMAND.GET_HOROSCOPES)) {
				JSONObject jAnswer = new JSONObject();
				try {
					jAnswer.put("response", ((HoroscopesDetailActivity) parentActivity).getWsHoroscopes().getHoroscopes(params[0].getJSONArray("data")));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				return jAnswer;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
		super.onPostExecute(result);
		try {
			if (command.equals(MirrorNewsApp.COMMAND.GET_HOROSCOPES)) {
				// A null result, or one without "response", leaves the activity's articles
				// untouched.
				try {
					((HoroscopesDetailActivity) parentActivity).setHoroscopesArticles(result.getJSONArray("response"));
				} catch (JSONException | NullPointerException e) {
					// no usable result, ignored silently
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
