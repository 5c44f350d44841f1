/*
 * Runs one of two background jobs, chosen by the command enum, and hands the outcome back to the
 * activity that launched it. For BRING_ME_MORE_ABOUT_NEWS, doInBackground fetches the news section
 * for the "url" in the first parameter and wraps it under "response", and onPostExecute passes
 * that array to MoreAboutNewsActivity.updateNews. For MORE_NEW_TWITTER, the background step posts
 * TwitterApp.MESSAGE through the NewsDetailActivity's Twitter object and returns null, and
 * onPostExecute then calls finishUpdateTwitterStatus.
 */
package com.solrodor.base.article_page.more_news.ws;

import android.support.v4.app.KogiActivity;
import android.support.v4.app.KogiAsyncTask;
import android.util.Log;

import com.solrodor.base.R;
import com.solrodor.base.article_page.NewsDetailActivity;
import com.solrodor.base.article_page.more_news.MoreAboutNewsActivity;
import com.solrodor.base.main.MirrorNewsApp;
import com.twitter.android.TwitterApp;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreMenuNewsAsyncTask extends KogiAsyncTask{

	public MoreMenuNewsAsyncTask(Enum command, KogiActivity parentActivity) {
	    super(command, parentActivity);
	}

	@Override
    protected JSONObject doInBackground(JSONObject... params) {

		try {

			// Each branch casts parentActivity to the activity type its command expects. A
			// mismatch throws ClassCastException, which the outer catch prints before the method
			// returns null.
			if (command.equals(MirrorNewsApp.COMMAND.BRING_ME_MORE_ABOUT_NEWS)){
				JSONObject resp = new JSONObject();
				try {
					resp.put("response", ((MoreAboutNewsActivity)parentActivity).getWsNewsSection().getNewsSectionNews(params[0].getString("url")));
				} catch (JSONException e) {
				    e.printStackTrace();
				}
				
				// If put throws, resp goes back empty, so onPostExecute's getJSONArray throws
				// JSONException and the list is not updated.
				return resp;
				
			} else if (command.equals(MirrorNewsApp.COMMAND.MORE_NEW_TWITTER)){

				((NewsDetailActivity)parentActivity).getmTwitter().updateStatus(TwitterApp.MESSAGE);
				
			} 
		} catch (Exception e){
			e.printStackTrace();
		}

		// Reached for the Twitter command and after any failure in the news branch.
		return null;
	}

	@Override
	protected void onPostExecute(JSONObject result) {
	    super.onPostExecute(result);
	    
		 try {
			
			 if (command.equals(MirrorNewsApp.COMMAND.BRING_ME_MORE_ABOUT_NEWS)){
				 
				// A null result from a failed fetch surfaces here as a NullPointerException and is
				// silently dropped, so the activity keeps its current list.
				try {
					
					((MoreAboutNewsActivity)parentActivity).updateNews(result.getJSONArray("response"));
					
				} catch (JSONException | NullPointerException e) {}
				
			} else if (command.equals(MirrorNewsApp.COMMAND.MORE_NEW_TWITTER)){
				
				try {
					
					((NewsDetailActivity)parentActivity).finishUpdateTwitterStatus();
					
				} catch (NullPointerException e){
					
					// The error dialog appears only when finishUpdateTwitterStatus throws a
					// NullPointerException; other exceptions reach the outer catch and are only
					// printed.
					Log.e(TAG, "Null Pointer " + command, e);
					((NewsDetailActivity)parentActivity).showDialog(parentActivity.getString(R.string.news_async_twitter_error_title),
							context.getString(R.string.news_async_twitter_error_body));
				}
			}
			
		 }catch(Exception e){
			 e.printStackTrace();
		 }
	}
}
