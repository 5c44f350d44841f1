package com.solrodor.base.webservices;

import android.content.Context;
import android.support.v4.app.KogiApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class WSCommand {
	protected String		url					= "";
	protected Context		context;
	protected String		TAG					= "";
	private String			statusString;
	private ArrayList<NameValuePair>		headers				= new ArrayList<NameValuePair>();
	private ArrayList<NameValuePair>		paramList			= new ArrayList<NameValuePair>();
	private boolean			cacheEnabled		= true;
	protected CacheFileManager	cfm;
	protected HashMap<String, Object>	parameterMap		= new HashMap<String, Object>();
	protected HashMap<String, Object>	resultMap			= new HashMap<String, Object>();

	public WSCommand(Context context) {
		// The concrete class name. getResult() with no argument returns the entry stored under
		// this key.
		TAG = this.getClass().getName();
		this.context = context;
		cfm = new CacheFileManager(context);
	}

	protected String getURL() {
		return url;
	}

	/**
	 * Sets the parameters transfered in the RestClient. Please note, that a
	 * list set with setParamList takes precedence over these.
	 * 
	 * @param param
	 *            parameter tag in flux http call
	 * @param value
	 *            parameter value
	 */
	public void setParameter(String param, Object value) {
		parameterMap.put(param, value);
	}

	/**
	 * Gets a result value by name
	 * 
	 * @param param
	 */
	public Object getResult(String param) {
		return resultMap.get(param);
	}

	public Object getResult() {
		return resultMap.get(TAG);
	}

	public String status() {
		return statusString;
	}

	/**
	 * Parses the given string as the response without a request.
	 */
	public boolean execute(String string) {
		// Parses the given text as the response without any cache or network access, and always
		// reports success.
		RestClient client = new RestClient(getURL(), string);
		doParse(client);
		return true;
	}

	/**
	 * Method according to cache setting Or Connection state execute using cache
	 * or not.
	 * 
	 * @throws Exception
	 */
	public boolean execute() throws Exception {
		// With the cache enabled, the cache is tried first. With it disabled, the network is used
		// only when online, and cached content is still used otherwise.
		if (cacheEnabled) {
			return executeWithCache();
		} else if (((KogiApplication) context.getApplicationContext()).isConnectedToInternet()) {
			return executeWithoutCache();
		}
		return executeWithCache();
	}

	private boolean executeWithCache() throws Exception {
		boolean status = true;
		// Cleared so results from an earlier run never mix with this one.
		resultMap.clear();
		// A cached body is used when fresh, or when offline even if stale. The key is the URL's
		// hashCode, so calls with the same URL and different parameters share one entry.
		if (cfm.isCacheValid(getURL().hashCode()) || !((KogiApplication) context.getApplicationContext()).isConnectedToInternet()) {
			String response = cfm.getFromCache(getURL().hashCode());
			// A missing or empty cached body falls through to the network.
			if (response != null && !response.equals("")) {
				resultMap.put("_response", response);
				resultMap.put("_save", true);
				RestClient client = new RestClient(getURL(), response);
				doParse(client);
				status = true;
			} else {
				status &= executeWithoutCache();
			}
		} else {
			status &= executeWithoutCache();
		}
		return status;
	}

	private boolean executeWithoutCache() throws Exception {
		resultMap.clear();
		boolean status = true;
		RestClient mRestClient = new RestClient(getURL());
		// Parameter map
		if (getParams() == null || getParams().isEmpty()) {
			Iterator<String> iterator = parameterMap.keySet().iterator();
			NameValuePair mapParam;
			while (iterator.hasNext()) {
				String entry = iterator.next();
				// A null value in parameterMap fails here on toString().
				mapParam = getParam(entry, parameterMap.get(entry));
				mRestClient.addParam(mapParam.getName(), mapParam.getValue());
			}
		} else {
			// Existing Param applying
			for (NameValuePair currentParam : getParams()) {
				mRestClient.addParam(currentParam.getName(), currentParam.getValue());
			}
		}

		// Parameter map
		if (getHeaders() == null) {
			Iterator<String> iterator = parameterMap.keySet().iterator();
			NameValuePair mapHeader;
			while (iterator.hasNext()) {
				String entry = iterator.next();
				mapHeader = getHeader(entry, parameterMap.get(entry));
				mRestClient.addHeader(mapHeader.getName(), mapHeader.getValue());
			}
		} else {
			// Existing headers applying
			for (NameValuePair currentParam : getHeaders()) {
				mRestClient.addHeader(currentParam.getName(), currentParam.getValue());
			}
		}

		mRestClient.execute(getMethod());
		// Taken before the status check so the error message is available on failure.
		statusString = mRestClient.getErrorMessage();
		// Only 200 and 301 count as success unless returnStatus is overridden.
		status &= returnStatus(mRestClient);
		if (status) {
			String response = mRestClient.getResponse();
			resultMap.put("_response", response);
			resultMap.put("_save", true);
			doParse(mRestClient);
		} else {
			// A refused request falls back as a failed one does: the command parses the cached copy.
			String cached = cfm.getFromCache(getURL().hashCode());
			doParse(new RestClient(getURL(), cached == null ? "" : cached));
		}
		return status;
	}

	protected abstract void doParse(RestClient client);

	protected boolean returnStatus(RestClient client) {
		return client.getResponseCode() == 200 || client.getResponseCode() == 301;
	}

	public abstract void setUrl(JSONObject jsonObject) throws JSONException;

	protected String getMethod() {
		return HttpGet.METHOD_NAME;
	}

	/**
	 * Sets the parameter transfered in the {@link RestClient}
	 * 
	 * @param paramList
	 *            ArrayList of parameter tag in flux http call
	 */
	protected void setParamList(ArrayList<NameValuePair> paramList) {
		this.paramList = paramList;
	}

	public ArrayList<NameValuePair> getParams() {
		return paramList;
	}

	protected NameValuePair getParam(String param, Object value) {
		return new BasicNameValuePair(param, value.toString());
	}

	public void setHeaders(ArrayList<NameValuePair> headers) {
		this.headers = headers;
	}

	public ArrayList<NameValuePair> getHeaders() {
		return headers;
	}

	protected NameValuePair getHeader(String param, Object value) {
		return new BasicNameValuePair(param, value.toString());
	}

	public boolean isCacheEnabled() {
		return cacheEnabled;
	}

	public void setCacheEnabled(boolean cacheEnabled) {
		this.cacheEnabled = cacheEnabled;
	}

}
