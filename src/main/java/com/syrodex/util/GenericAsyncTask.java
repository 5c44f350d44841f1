/*
 * Background GET of one url; its body, read as UTF-8 text, is passed with the url to a
 * TaskResponseHandler on the UI thread. Any status other than 200, and any exception, yields null.
 * close() clears the handler under the same lock onPostExecute takes, so a result that arrives
 * after close() is dropped.
 */
package com.syrodex.util;

import android.os.AsyncTask;
import android.util.Log;

import com.syrodex.sdk.MBSConstants;
import com.syrodex.sdk.MBSLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the text at params[0] in the background and hands it to the handler on the UI thread,
 * with null when the fetch failed. After close() nothing is delivered.
 */
public class GenericAsyncTask extends AsyncTask<String, Void, String> {

	private TaskResponseHandler handler;
	/**
	 * Written on the worker thread and read in onPostExecute; it stays null when params are empty,
	 * so the handler then gets null for both url and data.
	 */
	private String url;

	public GenericAsyncTask(TaskResponseHandler handler) {
		this.handler = handler;
	}

	@Override
	protected String doInBackground(String... params) {
		if (params == null || params.length == 0 || params[0] == null) {
			return null;
		}
		url = params[0];
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
			conn.setReadTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
			try {
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				StringBuilder body = new StringBuilder();
				BufferedReader r = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
				String line;
				// readLine drops line endings and each line gets '\n', so "a\r\nb" comes back as
				// "a\nb\n"; an empty 200 body gives "", which differs from the null of a failure.
				while ((line = r.readLine()) != null) {
					body.append(line).append('\n');
				}
				r.close();
				return body.toString();
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			if (MBSLog.canLogErr()) {
				Log.e("GenericAsyncTask", "could not fetch " + url + ": " + e);
			}
			return null;
		}
	}

	@Override
	protected synchronized void onPostExecute(String result) {
		if (handler != null) {
			handler.sendAsyncTaskResponse(url, result);
		}
	}

	public synchronized void close() {
		handler = null;
	}
}
