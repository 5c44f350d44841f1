/*
 * Builds and runs one HTTP request through the application's shared client, and keeps its status,
 * reason phrase, headers and body for later reads. Callers add parameters and headers first, then
 * call execute with a method name, then read the getters. The second constructor skips the
 * network: its getters return the given body with status 200 unless execute is called.
 */
package com.solrodor.base.webservices;

import android.support.v4.app.KogiApplication;

import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * One HTTP request of a web-service command, or a response given beforehand (a cached body).
 * Connection failures are thrown from execute; any status is kept for the caller to judge.
 */
public class RestClient {

	private final String					url;
	private final ArrayList<NameValuePair>	params	= new ArrayList<NameValuePair>();
	private final ArrayList<NameValuePair>	headers	= new ArrayList<NameValuePair>();
	/**
	 * Stays 0 until a response arrives; a failed execute leaves it at its earlier value.
	 */
	private int								responseCode;
	private String							errorMessage;
	private String							response;
	private Header[]						h;

	public RestClient(String url) {
		this.url = url;
	}

	/** A response given beforehand: code 200 and no headers. */
	public RestClient(String url, String response) {
		this.url = url;
		this.response = response;
		this.responseCode = 200;
	}

	public void addParam(String name, String value) {
		params.add(new BasicNameValuePair(name, value));
	}

	public void addHeader(String name, String value) {
		headers.add(new BasicNameValuePair(name, value));
	}

	public void execute(String method) throws Exception {
		HttpRequestBase request;
		// Only the exact string "POST" sends the parameters as a form body; any other method,
		// "post" included, sends a GET with them in the query string.
		if (HttpPost.METHOD_NAME.equals(method)) {
			HttpPost post = new HttpPost(url);
			if (!params.isEmpty()) {
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}
			request = post;
		} else {
			String fullUrl = url;
			if (!params.isEmpty()) {
				fullUrl += (url.contains("?") ? "&" : "?") + URLEncodedUtils.format(params, "UTF-8");
			}
			request = new HttpGet(fullUrl);
		}
		for (NameValuePair header : headers) {
			request.addHeader(header.getName(), header.getValue());
		}
		try {
			HttpResponse httpResponse = KogiApplication.getAppClient().execute(request);
			responseCode = httpResponse.getStatusLine().getStatusCode();
			errorMessage = httpResponse.getStatusLine().getReasonPhrase();
			h = httpResponse.getAllHeaders();
			HttpEntity entity = httpResponse.getEntity();
			// A response with no entity keeps the previous body, which is null for a fresh client.
			if (entity != null) {
				response = EntityUtils.toString(entity, "UTF-8");
			}
		} catch (Exception e) {
			// Aborting releases the connection before the exception reaches the caller;
			// errorMessage then holds the exception text instead of a reason phrase.
			request.abort();
			errorMessage = e.toString();
			throw e;
		}
	}

	public int getResponseCode() {
		return responseCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getResponse() {
		return response;
	}

	public Header[] getH() {
		return h;
	}
}
