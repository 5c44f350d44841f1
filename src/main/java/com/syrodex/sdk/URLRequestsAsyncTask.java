/*
 * Background task that issues a GET for each url argument in turn, with
 * MBSConstants.HTTPREQUEST_TIMEOUT on both connect and read. Each reply is read to its end and
 * discarded. A failing url is logged and the loop moves on to the next.
 */
package com.syrodex.sdk;

import android.os.AsyncTask;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fire-and-forget GET of each url passed in (tracking urls). The replies are read and dropped.
 */
class URLRequestsAsyncTask extends AsyncTask<String, Void, Void> {

	public URLRequestsAsyncTask() {
	}

	@Override
	protected Void doInBackground(String... urls) {
		for (String url : urls) {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setConnectTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
				conn.setReadTimeout(MBSConstants.HTTPREQUEST_TIMEOUT);
				// Codes of 400 and above carry their body on the error stream, which can be null.
				InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
				if (in != null) {
					byte[] buf = new byte[1024];
					while (in.read(buf) > 0) {
					}
					in.close();
				}
				conn.disconnect();
			} catch (Exception e) {
				if (MBSLog.canLogErr())
					Log.e("URLRequestsAsyncTask", "request failed: " + url + " " + e);
			}
		}
		return null;
	}
}
