/*
 * Requests ads from a server, interprets the reply and drives the ad view's state machine as the
 * chosen mediator reports progress. requestAd checks that the view is idle and the network is up,
 * builds form parameters and starts a RequestTask that POSTs them off the UI thread. Its
 * onPostExecute hands the parsed map to processAdResponse unless a newer request has superseded
 * it. A reply either goes straight to loadMediator or, for smart-tag replies, is first rendered in
 * a hidden WebView whose script reports the real creative back through
 * SmartTagJavaScriptInterface, which then calls configureTrackingUrls and loadMediator. Mediator
 * callbacks then move the view through states such as BANNER_REQ, READY_TO_DISPLAY and the display
 * states, firing listener events and tracking URLs, with the Handler, current task id and
 * responseMap shared across these paths.
 */
package com.syrodex.sdk;

import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.FULL_SCREEN_AD_DISMISSED;
import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.FULL_SCREEN_AD_DISPLAYED;
import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.FULL_SCREEN_AD_WILL_DISMISS;
import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.FULL_SCREEN_AD_WILL_DISPLAY;
import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.RESIZED_AD_DISPLAYED;
import static com.syrodex.sdk.MBSAdViewListener.MBSAdViewEvent.RESIZED_AD_FAILED;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syrodex.sdk.AdState.AdViewState;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("NewApi")
final class MBSRequestHandler implements MBSBaseMediator.MBSMediatorListener{

	private static final String TAG = "MBSRequestHandler";

	/**
	 * Ad view whose state this handler reads and changes on nearly every path; the constructor
	 * sets it and most methods dereference it without a null check.
	 */
	MBSAdView adView;
	/**
	 * Creative body extracted from a smart-tag page with CDATA markers stripped; null when the
	 * page reported no body, and read back by the posted Runnable in SmartTagJavaScriptInterface.
	 */
	private String smartTagBody;
	/**
	 * Working copy of the last smart-tag response; processAdResponse clears and refills it, and
	 * the JS callback later overwrites rspApiType, rspData and type in it before passing it to
	 * loadMediator.
	 */
	private HashMap<String, String> responseMap = new HashMap<String, String>();
	/**
	 * Created when this object is constructed, so it posts to the Looper of the constructing
	 * thread; the JS bridge uses it to move its work off the WebView's bridge thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Id of the newest RequestTask; it starts at -1 and requestAd increments it before creating a
	 * task, so the first task gets 0 and any finishing task with a lower id is discarded.
	 */
	private long currentTaskId;
	MBSAdViewListener listener;
	/**
	 * Tracking URLs pulled from a JSON smart-tag body; requestAd clears both, so they only apply
	 * to the request that set them, and the load callbacks fire them when the mediator reports
	 * failure or success.
	 */
	private String failTrackingUrl, successTrackingUrl;
	/**
	 * Mediator chosen for the current response; loadMediator resets and replaces it, and display,
	 * reset and configuration calls are forwarded to it.
	 */
	protected MBSBaseMediator baseMediator;

	/**
	 * Server name of the last request, used as the base URL when smart-tag HTML is loaded so
	 * relative references in it resolve against that server.
	 */
	private String baseRequestUrl;
	/**
	 * Task in flight, kept so that the next request can cancel it.
	 */
	private RequestTask requestTask;
	/**
	 * Requested ad size truncated to whole units by buildRequestParams; zero or negative when the
	 * request left the size unset, and copied into the response as adWidth and adHeight.
	 */
	protected float adUnitWidth;
	protected float adUnitHeight;

	/**
	 * Content provider queried by getAttributionId for an aid column; when the provider gives no
	 * cursor, no attribution parameter is sent.
	 */
	private static final Uri attributionUri =
			Uri.parse("content://com.facebook.katana.provider.AttributionIdProvider");
	/**
	 * Copied from requestAd's shouldRefresh; when true, buildRequestParams adds dft=sjs to the
	 * request.
	 */
	private boolean cacheAd;

	/**
	 * Task ids start at -1 so that the first request's increment yields task id 0; the base URL
	 * stays null until requestAd sets it.
	 */
	public MBSRequestHandler(MBSAdView adView, MBSAdViewListener listener){
		
		this.setMbsAdView(adView);
		this.setmAdViewListener(listener);
		this.setCurrentTaskId(-1);
		this.setPrevTaskId(-1);
		this.setBaseRequestUrl(null);

	}

	/**
	 * Starts one ad request and returns true only when a RequestTask was actually started; each
	 * denial instead reports false through listener.onAdRequested with a reason. The view must not
	 * be waiting, on a landing view or resized, and the request needs a server name, publisher id
	 * and app id.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected final boolean requestAd(MBSAdRequest request, boolean shouldRefresh, Context activityContext){

		this.cacheAd = shouldRefresh;
		boolean requestInitiated = false;
		if( 
				!this.adView.getAdStateRO().isAdInWaiting() && 
				!this.adView.getAdStateRO().isAdInLandingView() &&
				!this.adView.getAdStateRO().isAdResized()
				){

			// The server name is stored as the base URL and both tracking URLs are cleared before
			// validation, so even a request denied below replaces the previous base URL.
			String serverUrl = request.getMBSServerName();
			this.setBaseRequestUrl(serverUrl);
			this.failTrackingUrl = null;
			this.successTrackingUrl = null;

			if(MBSLog.canLogDebug())
				Log.d(TAG, "set base url" + serverUrl + "::" + getBaseRequestUrl());


			if(request != null && serverUrl != null && request.getMBSPubId() != null && request.getMBSAppId() != null){

				// check for nw status. if 3G / wifi > cant be cancelled on the fly via task.cancel
				boolean networkAvailable = true;

				ConnectivityManager cm = null;


				if(this.adView != null){

					// Without ACCESS_NETWORK_STATE the connection cannot be checked, so the
					// request proceeds as if the network were up.
					if(this.adView.getmContext().checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_DENIED){
						networkAvailable = true;
						if(MBSLog.canLogDebug())
							Log.d(TAG, "No permission to check satus");
					}else{

						cm =(ConnectivityManager)this.adView.getmContext().getSystemService(Context.CONNECTIVITY_SERVICE); 
						NetworkInfo info = cm.getActiveNetworkInfo();

						// No active network, or one that is not yet connected, counts as offline.
						if (info == null || !info.isConnected()) 
						{
							networkAvailable = false;
						}
						else
						{
							networkAvailable = true;
							if(MBSLog.canLogDebug())
								Log.d(TAG, "Network available");
						}
					}
				}else{
					networkAvailable = false;
					if(MBSLog.canLogErr())
						Log.e(TAG, "No adview when checking connection");
				}

				if(!networkAvailable){
					if(MBSLog.canLogDebug())
						Log.d(TAG, "Cancelling request, nw not available");
					if(listener != null){
						listener.onAdRequested(adView,"Ad Request Denied:Network not available", false);
					}
				}
				else{

					// No separator is added, so for example a server name ending in a slash yields
					// .../ad_request.
					String url = request.getMBSServerName()+"ad_request";

					List<NameValuePair> parmsList = this.buildRequestParams(request, activityContext);

					this.adView.mCurrentRequestServerUrl = serverUrl;

					if(MBSLog.canLogInfo())
						Log.i(TAG, "Requesting ad from: " + url + "\nparmsList: " + parmsList.toString());

					// build a sample url in case we have logging enabled...
					if(MBSLog.canLogVerbose()){
						// Log-only GET-style URL: each pair is appended as name=value& and the
						// last character dropped, e.g. pairs a=1 and b=2 give url?a=1&b=2; values
						// are not URL-encoded here.
						String sampleReqUrl = url + "?";
						for(NameValuePair param : parmsList){
							sampleReqUrl += (param.getName() + "=" + param.getValue() + "&");
						}
						sampleReqUrl = sampleReqUrl.substring(0, sampleReqUrl.length() - 1);

						if(MBSLog.canLogInfo())
							Log.i(TAG, "Requesting URL: " + sampleReqUrl);
					}
					// create a new request task and execute...
					this.currentTaskId++;
					if(this.requestTask != null){
						// cancel(false) does not interrupt a running request; the stale-id check
						// in onPostExecute is what keeps its result from being applied.
						this.requestTask.cancel(false);
					}
					this.requestTask = new RequestTask(this);

					// PARAM1: url
					// PARAM2: list of params
					if(android.os.Build.VERSION.SDK_INT <  Build.VERSION_CODES.HONEYCOMB){
						this.requestTask.execute(url, parmsList);
						requestInitiated = true;
					}
					else{
						try{
							// call the most recent version of execute 
							this.requestTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 
									url, parmsList);
							requestInitiated = true;
						}catch(Exception e){
							if(MBSLog.canLogErr())
								Log.e(TAG, "Exception"+e.getMessage() + e.getCause());
							requestInitiated = false;
						}
					}

					// The state is reset and moved to the request state only after the task has
					// started, so a failed start leaves the old state untouched; when requestAd
					// runs on the main thread this finishes before onPostExecute can run.
					if(requestInitiated){
						this.adView.resetAdStateToInit(TAG);

						if(!request.isAdInterstitial()){
							this.adView.changeStateToNew(AdViewState.BANNER_REQ, TAG);							
						}
						else{
							this.adView.changeStateToNew(AdViewState.INTERSTITIAL_REQ, TAG);
						}
						if(listener != null){
							listener.onAdRequested(adView, url + "\nparams: " + parmsList.toString(), true);
						}

					}

				}
			}
			else{
				if(listener != null){
					listener.onAdRequested(adView, "Ad Request Denied: Set ServerName, Pub Id and App Id for RFM Ads", false);
				}
			}
		}
		else{
			if(listener != null){
				listener.onAdRequested(adView, "Ad Request Denied: Ad View is busy, ", false);
			}
		}
		return requestInitiated;
	}
	/**
	 * Forwards to the current mediator, if any; nothing happens before the first mediator is
	 * loaded.
	 */
	protected final void resetAdViews(){

		if(MBSLog.canLogVerbose())
			Log.v(TAG, "Handler resetAdViews");

		if(baseMediator != null)
			baseMediator.resetMediatorAdView();
	}

	/**
	 * Collects device and app parameters: carrier (car), package name (bdl), version code (apver,
	 * skipped if the package lookup fails), manufacturer, model, SDK level, OS name, and the
	 * active network's type number (con, only when a network is active).
	 */
	public final List<NameValuePair> getDeviceInfoList(){

		List<NameValuePair> parmsList = new ArrayList<NameValuePair>();
		Context context = this.adView.getmContext();

		TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

		if(manager.getNetworkOperatorName() != null)
			parmsList.add(new BasicNameValuePair("car", manager.getNetworkOperatorName()));

		PackageManager packageManager = context.getApplicationContext().getPackageManager();
		parmsList.add(new BasicNameValuePair("bdl", context.getPackageName()));
		try{
			PackageInfo pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			parmsList.add(new BasicNameValuePair("apver", String.valueOf(pInfo.versionCode)));
		}catch(PackageManager.NameNotFoundException ex){
			if(MBSLog.canLogErr())
				Log.e(TAG, "exception in package info");
			ex.printStackTrace();

		}


		parmsList.add(new BasicNameValuePair("mak", Build.MANUFACTURER));
		parmsList.add(new BasicNameValuePair("model", Build.MODEL));
		parmsList.add(new BasicNameValuePair("osver", String.valueOf(android.os.Build.VERSION.SDK_INT)));
		parmsList.add(new BasicNameValuePair("osn", "Android"));

		// NW type:
		ConnectivityManager connectivityManager = 
				(ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

		NetworkInfo info = connectivityManager.getActiveNetworkInfo();

		if(info != null){
			parmsList.add(new BasicNameValuePair("con", String.valueOf(info.getType())));
		}

		return parmsList;
	}

	/**
	 * Joins the registered mediator type keys into a comma list in the map's iteration order,
	 * leaving out rfm, MRAID and html compared ignoring case; with keys rfm, A and B the loop
	 * builds "A,B," and the trailing comma is cut to give "A,B". Returns the empty string when
	 * only excluded keys exist.
	 */
	public final String getSdkCapabilitiesInfo(){

		String capsList = "";
		Iterator it = MBSBaseMediator.getMediatorhashmap().entrySet().iterator();
		String type = "";

		while (it.hasNext()){

			type = ((Map.Entry)it.next()).getKey().toString();
			if(!("rfm".equalsIgnoreCase(type) || "MRAID".equalsIgnoreCase(type) || "html".equalsIgnoreCase(type))){
				capsList += (type + ",");
			}
		}
		if(capsList.endsWith(","))
			capsList = capsList.substring(0, capsList.length() -1);

		return capsList;
	}


	/**
	 * Builds the POST form for ad_request; a null request yields an empty list. As side effects it
	 * records the requested unit size and the interstitial full-screen flag on the view, which
	 * processAdResponse and the mediators later read.
	 */
	private List<NameValuePair> buildRequestParams(MBSAdRequest request, Context context){

		DisplayMetrics displayMetrics;
		List<NameValuePair> parmsList = new ArrayList<NameValuePair>();

		if(request != null){
			parmsList.add(new BasicNameValuePair("udid", AdUtils.getUdid(context)));
			parmsList.add(new BasicNameValuePair("app", request.getMBSAppId()));
			parmsList.add(new BasicNameValuePair("pub", request.getMBSPubId()));

			// Random request id in 1..65536 inclusive, since nextInt(65536) gives 0..65535.
			Random r = new Random();
			int id = r.nextInt(65536) + 1;
			parmsList.add(new BasicNameValuePair("id", String.valueOf(id)));
			parmsList.add(new BasicNameValuePair("clt", "MBS_AND_SDK_2.6.0"));
			parmsList.add(new BasicNameValuePair("rtyp", "json"));

			float width = request.getMBSAdWidth();
			float height = request.getMBSAdHeight();

			// The unit size is saved before the fallback below, so an unset size is stored as 0 or
			// less while sze still carries a real size.
			this.setAdUnitWidth((int)width);
			this.setAdUnitHeight((int)height);

			displayMetrics = AdUtils.getDisplayMetrics(context);
			// A size of zero or less falls back to the screen size in density-independent units,
			// e.g. a 1080x1920 pixel screen at density 3.0 gives sze=360x640.
			width = width <= 0 ? (displayMetrics.widthPixels / this.adView.getmDensity()) : width;
			height = height <= 0 ? (displayMetrics.heightPixels / this.adView.getmDensity()) : height;

			String size = String.valueOf((int)width) + "x" + String.valueOf((int)height);
			parmsList.add(new BasicNameValuePair("sze", size));

			// TYP=2 marks an interstitial; banners send no TYP parameter.
			if(request.isAdInterstitial()){
				parmsList.add(new BasicNameValuePair("TYP", "2"));

				/**
				 * If interstitial ad is full screen 
				 * add parameter igsz=1 in the ad request
				 * else
				 * dont add the parameter igsz in ad request
				 */  										
				if (request.isInterstitialFullScreen()){
					parmsList.add(new BasicNameValuePair("igsz","1"));
					this.adView.setFullScreenForInterstitial(true);
				}
				else{
					this.adView.setFullScreenForInterstitial(false);
				}

			} 

			parmsList.add(new BasicNameValuePair("dpr", String.valueOf(this.adView.getmDensity())));

			String capsList = getSdkCapabilitiesInfo();
			// sup is omitted when no extra mediator types are registered.
			if(!"".equalsIgnoreCase(capsList)){
				parmsList.add(new BasicNameValuePair("sup", capsList));

			}

			String adMode = request.getMBSAdMode();
			// The default mode and a test id of "0" are not sent.
			if(adMode != null && !"default".equals(adMode)){
				parmsList.add(new BasicNameValuePair("m", adMode));
			}

			String testAdID = request.getMBSTestAdId();
			if(testAdID != null && !"0".equals(testAdID)){
				parmsList.add(new BasicNameValuePair("adid", testAdID));
			}


			// if location is configured then add location details:
			if(request.isLocationConfigured() && request.getLocation() != null){
				parmsList.add(new BasicNameValuePair("lat", String.valueOf(request.getLocation().getLatitude())));
				parmsList.add(new BasicNameValuePair("lng", String.valueOf(request.getLocation().getLongitude())));
			}

			if(request.getLocationDetectType() != null && !"default".equals(request.getLocationDetectType())){
				parmsList.add(new BasicNameValuePair("ldt", request.getLocationDetectType()));
			}

			// Targeting entries are sent as raw name/value pairs, so a key equal to a standard
			// parameter name adds a second pair with that name rather than replacing it.
			if(request.getTargetingInfoHashMap() != null && !request.getTargetingInfoHashMap().isEmpty()){

				for (HashMap.Entry<String, String> entry : request.getTargetingInfoHashMap().entrySet())
				{
					parmsList.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
				}
			}

			parmsList.addAll(getDeviceInfoList());
			
			// The attribution id, when one is readable, is sent as fbid.
			if(getFbAttributionParam() != null){
				parmsList.add(new BasicNameValuePair("fbid", getFbAttributionParam()));
			}

			if(this.cacheAd){
				parmsList.add(new BasicNameValuePair("dft", "sjs"));
			}

		}

		return parmsList;

	}
	 
	/**
	 * Reads the aid column of the first row; returns null when the provider gives no cursor or an
	 * empty one, or when reading the column throws, and closes the cursor on each of these paths.
	 */
	private String getAttributionId() {
	    String [] projection = { "aid" };
	    Cursor c = adView.getmContext().getContentResolver().query(
	        attributionUri,
	        projection,
	        null, 
	        null, 
	        null);       
	    if (c == null || !c.moveToFirst()) {
	        if (c != null)
	            c.close();
	        return null;
	    }    
	    String attributionId = null;
	    try {
	         attributionId = c.getString(c.getColumnIndex("aid"));
	    } catch (Exception e) {
	    } finally {
	        c.close();
	    }
	    return attributionId;
	}
	
	/**
	 * Wraps the attribution id with a fixed prefix; an empty id, or any exception while querying,
	 * yields null.
	 */
	private String getFbAttributionParam(){
		String fbParam = null; 
		try{
			String fbid =  getAttributionId();
			if(fbid != null && fbid.length() > 0)
				fbParam = "FBATTRID:"+fbid;
		}catch(Exception e){
				
		}
		
		return fbParam;
	}

	public final float getAdUnitWidth() {
		return adUnitWidth;
	}

	public final void setAdUnitWidth(float adUnitWidth) {
		this.adUnitWidth = adUnitWidth;
	}

	public final float getAdUnitHeight() {
		return adUnitHeight;
	}

	public final void setAdUnitHeight(float adUnitHeight) {
		this.adUnitHeight = adUnitHeight;
	}

	/**
	 * Called from onPostExecute and routes a response map through four cases: a null map or
	 * rspValid=false; rspStatus=error or missing rspData; status ok with an api type and data; and
	 * anything else, which is reported as a failure.
	 */
	protected final void processAdResponse(HashMap<String, String> response, long taskId){
		
		/**
		 * If Response is null or Invalid notify the listener that 
		 * request has failed
		 */
		if(response == null || "false".equals(response.get("rspValid"))){

			if(MBSLog.canLogDebug())
				Log.d(TAG, "request failed");
			
			
			// When MBSAdView.adColonyAd is set, a failed response is still handed to loadMediator,
			// which then takes its type from MBSAdView.adtype instead of the string passed here.
			if(MBSAdView.adColonyAd == true){
				
				if (MBSLog.canLogVerbose())
					Log.d(TAG,"Requesting AdColonyAd");
				loadMediator("type", response);
			}
			
			else {
				this.adView.changeStateToNew(AdViewState.INIT, TAG);
				
				if(listener != null)
					listener.onAdFailed(this.adView);
			}	
		}

		/*
		 * If bad status or no data notify the listener with Failed
		 */
		else 
			if ("error".equals(response.get("rspStatus")) 
					|| response.get("rspData") == null){
			
			
			if(MBSLog.canLogDebug())
				Log.d(TAG, "no ad found");

			this.adView.changeStateToNew(AdViewState.INIT, TAG);
			if(listener != null)
				listener.onAdFailed(this.adView);
		}

		/*
		 * if ad Response is OK load it (via smart tag or mediator)
		 */
		else if ("ok".equalsIgnoreCase(response.get("rspStatus")) 
				&& response.get("rspApiType") != null && response.get("rspData") != null){
			
			// The size is added as whole numbers for the mediators to read; an unset size passes
			// through as 0 or a negative value.
			response.put("adWidth",Integer.toString((int)getAdUnitWidth()));
			response.put("adHeight",Integer.toString((int)getAdUnitHeight()));
			// Smart-tag replies hold a page rather than a creative; it is loaded in an offscreen
			// WebView and its script reports the real creative through SMT_TAG_IFC, so the
			// mediator is only chosen later in the JS callback.
			if ("RevvSmartTag".equals(response.get("rspApiType"))){
				
				String smartTagHtml = response.get("rspData");
				WebView webView = new WebView(this.adView.getmContext());
				this.smartTagBody = "";

				// the smart tag detection code requires JS
				
				WebSettings settings = webView.getSettings();
				settings.setJavaScriptEnabled(true);
				
				if(MBSLog.canLogVerbose())
					Log.v(TAG, "Loading Smart tag content: " + smartTagHtml);
				
				// load the smart tag html body in an intermediate WebView;
				// once the page has finished loading, its content is read back via the JS interface
				
				
				this.responseMap.clear();
				// Copying into the shared responseMap keeps the original fields, such as tracking
				// URLs and sizes, for the later callback; rspApiType is preset to rfm, but the
				// callback replaces it with the page's api type or MRAID.
				this.responseMap.putAll(response);
				this.responseMap.put("rspApiType", "rfm");
				webView.addJavascriptInterface(new SmartTagJavaScriptInterface(), "SMT_TAG_IFC");
				

				webView.setWebViewClient(new WebViewClient(){

					// Starts true, so onPageFinished injects the content-reading script after
					// every finished load, not only after an rtb: navigation.
					private boolean rtbSchemeSeen = true;
					
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url){
						boolean result = true;
						if(MBSLog.canLogDebug())
							Log.d(TAG, "shouldOverrideUrlLoading:" + url);

						try{
							Uri uri = Uri.parse(url);
							String scheme = uri.getScheme();
							// rtb: links are swallowed, since returning true stops the WebView
							// from loading them; any other scheme returns false so the WebView
							// loads it itself.
							if("rtb".equals(scheme)){
								this.rtbSchemeSeen = true;
							}
							else{
								result = false;
							}
						}catch(NullPointerException ex){
							if(MBSLog.canLogErr())
								Log.e(TAG, "trying to load null url");
							result = false;
						}

						return result;
					}

					

					@Override
					public void onPageStarted(WebView view, String url, Bitmap favicon){
						if(MBSLog.canLogDebug())
							Log.d(TAG, "started loading:" + url);
					}
					@Override
					public void onPageFinished(WebView view, String baseUrl){
						
						if(MBSLog.canLogDebug())
							Log.d(TAG, "onPageFinished:" + baseUrl);

						if(this.rtbSchemeSeen){
							if(MBSLog.canLogDebug())
								Log.d(TAG, "load finished, get ad content via JS iface");
							// The script reads the rtbcapi meta tag, then, only if it exists, the
							// cTyp meta tag and the outerHTML of #rtbad or else the innerHTML of
							// #jsonContent, and passes all three (null where absent) to
							// getSmartTagContent; it does nothing if the interface was not
							// attached.
							String jsHelperFunction = "javascript:" +
									"if(window['SMT_TAG_IFC'] != undefined ){ " +
									" var rtbcapi = null;" + 
									"\tvar rtbAd = null;"+
									"var cType = null;" +
									"if( document.getElementsByName('rtbcapi')[0])" +
									"{rtbcapi=document.getElementsByName('rtbcapi')[0].getAttribute('content');" +
									"if( document.getElementsByName('cTyp')[0])" +
									"{cType =document.getElementsByName('cTyp')[0].getAttribute('content');}" +
									"if(document.getElementById('rtbad')){" +
									"rtbAd = document.getElementById('rtbad').outerHTML;" +									
									"}else if (document.getElementById('jsonContent'))"+ 
									"{rtbAd = document.getElementById('jsonContent').innerHTML;}}" +
									"window.SMT_TAG_IFC.getSmartTagContent(rtbAd,rtbcapi,cType);" +
									"}";
							
							view.loadUrl( jsHelperFunction);
							view.removeAllViews();
					
							
						}
					}

					@Override
					public void onReceivedError(
							WebView view,
							int errorCode,
							String description,
							String failingUrl
							){
						if(MBSLog.canLogErr())
							Log.e(TAG, "Smart Tag load error:" +description);

						// A load error ends the request as a failure and returns the view to INIT.
						adView.changeStateToNew(AdViewState.INIT, TAG);
						if(listener != null)
							listener.onAdFailed(adView);

					}
				});

				webView.setWebChromeClient(new WebChromeClient(){

					@Override
					public boolean onJsAlert(WebView view,
							String url, String message, JsResult result)
					{

						if(MBSLog.canLogVerbose())
							Log.v(TAG, "JS Alert:" +message);
						// Alerts are confirmed at once and reported as handled, so no dialog is
						// shown for the hidden WebView.
						result.confirm();
						return true;
					}
					
					@TargetApi(Build.VERSION_CODES.FROYO)
					@Override 
					public boolean onConsoleMessage(ConsoleMessage cm)
					{
						if(MBSLog.canLogVerbose())
							Log.v(TAG, "JS Console msg" +cm.message());
						// Returning true marks the console message as handled.
						return true;
					}

				});
				if(MBSLog.canLogDebug())
					Log.d(TAG, "baseURL: " + this.getBaseRequestUrl());

				// The base URL is the request's server name so relative links in the tag resolve
				// there; the page is loaded as UTF-8 HTML.
				webView.loadDataWithBaseURL(this.getBaseRequestUrl(), smartTagHtml, "text/html", "utf-8", null);
			}

			else{
				
				if(MBSLog.canLogDebug())
					Log.d(TAG, "ad success");
				// Any other api type names the mediator directly.
				loadMediator(response.get("rspApiType"),  response);
			}
		}

		/*
		 *  for unknown responses notify the listener with Failed as this response is corrupted somehow
		 */
		else{

			if(MBSLog.canLogDebug())
				Log.d(TAG, "unknown response format. report as error");
			this.adView.changeStateToNew(AdViewState.INIT, TAG);

			if(listener != null)
				listener.onAdFailed(this.adView);
		}

	}

	/**
	 * Resets the previous mediator first, then looks up one for the type and feeds it the response
	 * map; an unknown type returns the view to INIT and reports failure. The mediator's later
	 * callbacks to this handler drive the rest of the state machine.
	 */
	private void loadMediator(String type, HashMap<String, String> responseMap){

		// check  if you have an existing baseMediator.
		// if yes, reset the base mediator.
		if(baseMediator != null)
			baseMediator.resetMediator();

		// When MBSAdView.adColonyAd is set, the type argument is replaced by MBSAdView.adtype.
		if(MBSAdView.adColonyAd == true){
			type = MBSAdView.adtype;
			if(MBSLog.canLogVerbose())
				Log.v(TAG, "Base Mediator Type " + type);
		}
		baseMediator = MBSBaseMediator.getMediator(type);
		if(baseMediator != null){

			if(MBSLog.canLogVerbose())
				Log.v(TAG, "Base Mediator class " + baseMediator.getClass().getCanonicalName());

			// init is called before loadAd and passes this handler as the mediator's listener
			// along with the view.
			baseMediator.init(this, this.adView);
			baseMediator.loadAd(responseMap);
		}
		else{
			if(MBSLog.canLogDebug())
				Log.d(TAG, "failed to get mediator of type:" + type);
			this.adView.changeStateToNew(AdViewState.INIT, TAG);
			if(this.listener != null)
				this.listener.onAdFailed(this.adView);
		}

	}

	/**
	 * Only for type json: parses responseMap's rspData, which the caller has just set to the same
	 * html as body, as a JSON object and takes ftrk and strk as the fail and success tracking
	 * URLs; a missing or empty key leaves that URL null. Non-JSON data and parse failures leave
	 * both URLs as requestAd cleared them.
	 */
	@SuppressLint("NewApi")
	protected final void configureTrackingUrls(String type, String body){

		String fail = null;
		String success = null;
		if(type != null && "json".equals(type)){

			try{
				JSONObject json = new JSONObject(this.responseMap.get("rspData"));
				try
				{
					fail = json.getString("ftrk");
				}
				catch(JSONException exc){
					fail = null;
				}
				try
				{
					success = json.getString("strk");
				}
				catch(JSONException exc){
					success = null;
				}

				this.failTrackingUrl = (fail != null && !fail.isEmpty()) ? fail : null;
				this.successTrackingUrl = (success != null && !success.isEmpty()) ? success : null;
				
				if(MBSLog.canLogDebug())
					Log.d(TAG, "fail:" + fail + ":success:" + success + ":failtrk:" + this.failTrackingUrl + ":successtrk:" + this.successTrackingUrl);

			}catch(JSONException e){
				if(MBSLog.canLogErr())
					Log.e(TAG, "error parsing json"+ e.getLocalizedMessage());
			}
		}else{
			if(MBSLog.canLogVerbose())
				Log.v(TAG, "Not JSON content");
		}
	}

	/**
	 * Fires a tracking URL on a new URLRequestsAsyncTask; a failure to start is logged and
	 * otherwise ignored, and no result is reported back.
	 */
	@SuppressLint("NewApi")
	private static void fireUrlRequest(String url){

		URLRequestsAsyncTask trackingTask = new URLRequestsAsyncTask();
		if(android.os.Build.VERSION.SDK_INT <  Build.VERSION_CODES.HONEYCOMB){
			trackingTask.execute(url);
		}
		else{
			try{
				// call the most recent version of execute 
				trackingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, url);
			}catch(Exception e){
				if(MBSLog.canLogErr())
					Log.e(TAG, "Exception"+e.getMessage() + e.getCause());
			}
		}
	}

	/**
	 * Single-use background request: it takes the URL and parameter list as params[0] and
	 * params[1], POSTs them, and returns a map with rspValid, rspStatus and rspData plus, on
	 * success, the fields parseAdResponse adds.
	 */
	protected class RequestTask extends AsyncTask<Object, Integer, HashMap<String, String>>{

		private DefaultHttpClient httpClient;
		private MBSRequestHandler requestHandler;
		private String userAgent;
		private MBSAdView adView;
		private long taskId;

		public RequestTask(MBSRequestHandler requestHandler){

			this.setmRequestHandler(requestHandler);
			this.adView = requestHandler.getMbsAdView();
			// 8192-byte socket buffer; redirect following is switched on for the client.
			HttpParams httpParameters = new BasicHttpParams();
			HttpConnectionParams.setSocketBufferSize(httpParameters, 8192);

			httpClient = new DefaultHttpClient(httpParameters);
			HttpClientParams.setRedirecting(httpClient.getParams(), true);
			// Captures the id that requestAd has just incremented, for comparison in
			// onPostExecute.
			this.setTaskId(requestHandler.getCurrentTaskId());

		}

		@Override
		protected HashMap<String, String>  doInBackground(Object... params){

			HashMap<String, String> rspMap = null;

			// A task cancelled before it starts, or one without a view, returns null, which
			// processAdResponse treats as a failed request if the result is delivered.
			if(this.isCancelled() || this.adView == null){
				return rspMap;
			}

			rspMap = new HashMap<String, String>();
			// attach the shared cookie store
			CookieStore cookieStore = AdUtils.getCookieStore();
			HttpContext httpContext = AdUtils.getHttpContext();
			httpContext.setAttribute(ClientContext.COOKIE_STORE, cookieStore);
			HttpClientParams.setCookiePolicy(this.httpClient.getParams(), CookiePolicy.NETSCAPE);

			String postURL = (String)params[0];
			HttpPost httppost = null;
			try{
				httppost = new HttpPost(postURL);
			}catch(IllegalArgumentException e){
				Log.e(TAG, "Illegal argument exception for PostUrl:" +postURL);
				e.printStackTrace();
				// An unparseable URL returns an empty map, which processAdResponse reports as no
				// ad found.
				return rspMap;
			}

			@SuppressWarnings("unchecked")
			List<NameValuePair> postParams = (List<NameValuePair>)params[1];

			try{
				httppost.setEntity(new UrlEncodedFormEntity(postParams));
			}catch(UnsupportedEncodingException e){
				Log.e(TAG, "unsupported encoding exception for post params");
				e.printStackTrace();
				return rspMap;
			}
			// The User-Agent comes from the view's mUserAgent field.
			httppost.addHeader("User-Agent", this.adView.mUserAgent);

			try{

				if(MBSLog.canLogDebug())
					Log.d(TAG, "requesting: " + postURL + "\n" + postParams.toString());

				HttpResponse rsp = this.httpClient.execute(httppost, httpContext);


				HttpEntity entity = rsp.getEntity();
				if(rsp != null && entity != null){

					// Any status other than 200 or 302 is an error; a 302 leaves the map empty,
					// and only a 200 reads the body.
					if(rsp.getStatusLine().getStatusCode() != HttpStatus.SC_OK && rsp.getStatusLine().getStatusCode() != HttpStatus.SC_MOVED_TEMPORARILY){
						if(MBSLog.canLogDebug())
							Log.d(TAG, "rsp status ! OK " + rsp.getStatusLine().getStatusCode());
						rspMap.put("rspValid", "false");
						rspMap.put("rspStatus", "error");
						rspMap.put("rspData", null);
					}
					else if(rsp.getStatusLine().getStatusCode() == HttpStatus.SC_MOVED_TEMPORARILY){
						if(MBSLog.canLogDebug())
							Log.d(TAG, "redirect");
					}
					else{
						if(MBSLog.canLogDebug())
							Log.d(TAG, "rsp passed basic checks" + rsp.getStatusLine().getStatusCode());

						if(entity != null) {

							try{

								InputStream instream = entity.getContent();

								if(MBSLog.canLogDebug()){
									Log.d(TAG, "streaming:" + entity.isStreaming() + "::length:" + entity.getContentLength());
								}
								// Lines are joined without separators, so line breaks in the body
								// are dropped before JSON parsing; a body made only of empty lines
								// counts as empty.
								StringBuffer buff = new StringBuffer();
								BufferedReader r = new BufferedReader(new InputStreamReader(instream));
								String line;

								while((line = r.readLine()) != null){
									buff.append(line);
								}
								instream.close();
								if(buff.toString().length() == 0){
								    if(MBSLog.canLogDebug())
										Log.d(TAG, "ad fetch failed");
									rspMap.put("rspValid", "false");
									rspMap.put("rspStatus", "error");
									rspMap.put("rspData", null);
								}
								else{
									// rspValid is true only when parseAdResponse accepted the ad.
									if(parseAdResponse(buff.toString(), rspMap))
										rspMap.put("rspValid", "true");
									else
									{
									    if(MBSLog.canLogDebug())
											Log.d(TAG, "ad fetch failed");
										rspMap.put("rspValid", "false");
										rspMap.put("rspStatus", "error");
										rspMap.put("rspData", null);
									}

								}
								if(MBSLog.canLogDebug())
									Log.d(TAG, "Rsp data: " + buff.toString());

							}
							catch(Exception e){

								if(MBSLog.canLogErr())
									Log.e(TAG, "exception in reading stream" + e.getMessage()+ e.getCause());
								rspMap.put("rspData", null);
								rspMap.put("rspStatus", "error");
								rspMap.put("rspValid", "false");
							}
						}
					}
				}else{
				    
				    if(MBSLog.canLogDebug())
						Log.d(TAG, "rsp is null or entity is null");
					rspMap.put("rspValid", "false");
					rspMap.put("rspStatus", "error");
					rspMap.put("rspData", null);
				}

			}catch(Exception e){

				if(MBSLog.canLogErr())
					Log.e(TAG, "exception in async task:" + e.getMessage()+ e.getCause());
				rspMap.put("rspData", null);
				rspMap.put("rspStatus", "error");
				rspMap.put("rspValid", "false");

			}
			finally{
				// The connection manager is shut down after every attempt and the client dropped,
				// so a task performs exactly one request.
				if(this.httpClient != null){
					ClientConnectionManager mgr = this.httpClient.getConnectionManager();
					if(mgr != null){
						mgr.shutdown();
					}
					this.httpClient = null;
				}
			}

			return rspMap;
		}

		/**
		 * Runs on the UI thread; results from a task whose id is below the handler's current id
		 * are dropped, e.g. task 0 finishing after requestAd moved the id to 1. The handler
		 * reference is cleared afterwards so the finished task no longer holds it.
		 */
		@Override
		protected void onPostExecute(HashMap<String, String> result){

			if(this.requestHandler != null){

				if(this.getTaskId() < this.requestHandler.getCurrentTaskId()){
					if(MBSLog.canLogDebug())
						Log.d(TAG, "Not current task:" +this.taskId);
				}
				else{
					this.requestHandler.processAdResponse(result, this.taskId);
				}
			}
			else{
				if(MBSLog.canLogErr())
					Log.e(TAG, "ERROR ..why is RequestHandler null?");
			}
			this.requestHandler  = null;

		}

		public MBSRequestHandler getmRequestHandler() {
			return requestHandler;
		}

		public void setmRequestHandler(MBSRequestHandler requestHandler) {
			this.requestHandler = requestHandler;
		}

		public long getTaskId() {
			return taskId;
		}

		public void setTaskId(long taskId) {
			this.taskId = taskId;
		}

		public String getUserAgent() {
			return userAgent;
		}

		public void setUserAgent(String userAgent) {
			this.userAgent = userAgent;
		}

		/**
		 * Accepts a body shaped like {status, dataFormat, ads:[{status, creativeCode, ...}]} and
		 * fills the map from the first ad only; returns true only when both statuses equal ok
		 * ignoring case and creativeCode is non-empty. A missing status, ads, ads[0].status or
		 * creativeCode throws JSONException, which is logged and yields false, and an empty ads
		 * array also yields false.
		 */
		private static boolean parseAdResponse(String body, HashMap<String, String> map){

			boolean isParsed = false;

			String status = null;
			String adStatus = null;
			String adType = null;
			String adClickUrl = "";
			String adTrackingUrl = "unknown";
			String customTrackingUrl = "unknown";
			String creativeApi = null;
			String contentType = null;
			String adCreativeCode = null;
			String dataFormat = null;


			try{
				JSONObject json = new JSONObject(body);

				status = json.getString("status");
				if(status != null && "ok".equalsIgnoreCase(status)){
					JSONArray list = json.getJSONArray("ads");
					if(list != null && list.length() > 0){
						JSONObject jsonObj = list.getJSONObject(0);
						adStatus = jsonObj.getString("status");

						adCreativeCode = jsonObj.getString("creativeCode");
						

						// dataFormat defaults to full and is written to the map even if the ad is
						// rejected later.
						if(json.has("dataFormat"))
							dataFormat = json.getString("dataFormat");
						else
							dataFormat = "full";

						map.put("dataFormat", dataFormat);

						try
						{
							// A missing or empty creativeApi defaults to rfm.
							creativeApi = jsonObj.getString("creativeApi");
							if(creativeApi == null || creativeApi.length() == 0)
								creativeApi = "rfm";
						}
						catch(JSONException exc){
							creativeApi = "rfm";
						}
						try
						{
							
							// contentType defaults to html when absent or empty; image is used
							// only when reading it throws.
							if(jsonObj.has("contentType")){
								contentType = jsonObj.getString("contentType");
							}
							if(contentType == null || contentType.length() == 0)
								contentType = "html";
						}
						catch(JSONException exc){
							if(MBSLog.canLogVerbose())
								Log.v(TAG, " Exception while trying to get content type image/video == ");
							contentType = "image";
						}
						
						map.put("contentType", contentType);
						
						try
						{
							adType = jsonObj.getString("type");
							if(adType == null || adType.length() == 0)
								adType = "html";
						}
						catch(JSONException exc){
							adType = "html";
						}

						try
						{
							// Missing tracking URLs become empty strings, so the unknown initial
							// values are overwritten on every path.
							adTrackingUrl = jsonObj.getString("trackingURL");
							if (adTrackingUrl != null && adTrackingUrl.length() > 0 && MBSLog.canLogVerbose())
								Log.v(TAG, "Ad Tracking URL, " + adTrackingUrl);
						}
						catch(JSONException exc){
							adTrackingUrl = "";
						}
						
						try{
							customTrackingUrl = jsonObj.getString("customTrackingURL");
							if (customTrackingUrl != null && customTrackingUrl.length() > 0 && MBSLog.canLogVerbose())
								Log.v(TAG, "Custom Tracking URL, " + customTrackingUrl);
						}catch(JSONException exc){
							customTrackingUrl = "";
						}
						
						try
						{
							// A non-empty clickURL, or dataFormat sjs, turns the ad into a cached
							// link (creativeApi cache, type link); the sjs test only runs when
							// clickURL is present, since a missing clickURL throws before reaching
							// it and leaves the click URL empty.
							adClickUrl = jsonObj.getString("clickURL");
							// a click URL or split data format means a cached link ad
							if((adClickUrl != null && adClickUrl.length() > 0) || dataFormat.equalsIgnoreCase("sjs"))
							{
								creativeApi = "cache"; 
								adType = "link";
							}
							
						}
						catch(JSONException exc){
							adClickUrl = "";
						}


						if("ok".equalsIgnoreCase(status) && 
								"ok".equalsIgnoreCase(adStatus) && 
								adCreativeCode.length() > 0){

							// rspStatus stores the ad's own status, which is ok at this point.
							map.put("rspStatus", adStatus);

							// if no test data is configured populate the map with usual data...
							if ("none".equalsIgnoreCase(MBSBaseMediator.getTestCreativeType()))
							{
								map.put("rspApiType", creativeApi);
								map.put("rspData", adCreativeCode);
								map.put("type", adType);

								map.put("rspClickThroughURL", adClickUrl);
								map.put("trackingURL",adTrackingUrl);
								map.put("customTrackingURL",customTrackingUrl);
							}
							// if test data is configured, then populate it in the map instead of the ad data
							else
							{
								map.put("type", "json");
								map.put("rspApiType", MBSBaseMediator.getTestCreativeType());
								map.put("rspData", "{siteid:" + MBSBaseMediator.getTestCreativeData() + "}");
								map.put("rspClickThroughURL", adClickUrl);
								map.put("trackingURL",adTrackingUrl);
								map.put("customTrackingURL",customTrackingUrl);
							}

							isParsed = true;
						}

					}
				}else{
				    
				    if(MBSLog.canLogDebug())
						Log.d(TAG, "ad fetch fail status:"+ status);
				}
			}catch(JSONException e){

			    if(MBSLog.canLogErr())
					Log.e(TAG, "json parsing failed:" + e.getLocalizedMessage());
			}
			return isParsed;
		}
	}




	/*************** Mediator Callback Listeners *************/

	@Override
	@SuppressLint("NewApi")
	public final void OnMediatorDidFailToLoadAd(String reason){

		// Only acts while a request is pending (BANNER_REQ or INTERSTITIAL_REQ), where it fires
		// the fail tracking URL, or in a pre-cache state, where no tracking is fired; in both
		// cases the view returns to INIT and the listener gets onAdFailed. Failures in other
		// states are only logged.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "Ad request failed:" + reason + ":state:" + this.adView.getAdStateRO().getCurrentState());

		/*
		 * If an ad request is pending
		 */
		if(this.adView.getAdStateRO().getCurrentState() == AdViewState.BANNER_REQ || 
				this.adView.getAdStateRO().getCurrentState() == AdViewState.INTERSTITIAL_REQ)
		{
			// fire the fail tracking...
			if(this.failTrackingUrl != null && !this.failTrackingUrl.isEmpty()){
				fireUrlRequest(this.failTrackingUrl);
			}


			this.adView.changeStateToNew(AdViewState.INIT, TAG);

			if(this.listener != null)
				this.listener.onAdFailed(this.adView);
		}

		else if(this.adView.getAdStateRO().isAdInPreCacheState()){

			this.adView.changeStateToNew(AdViewState.INIT, TAG);
			if(this.listener != null)
				this.listener.onAdFailed(this.adView);
		}
	}

	@Override
	public final void OnMediatorDidFinishLoadingAd(String reason){

		// Accepted in INIT or a request state: it fires the success tracking URL, marks the view
		// READY_TO_DISPLAY and calls onAdReceived; the ad is not shown until displayAd. In other
		// states the callback is ignored.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorDidFinishLoadingAd:state:" + this.adView.getAdStateRO().getCurrentState());

		if((this.adView.getAdStateRO().isAdInInit()) || (this.adView.getAdStateRO().getCurrentState() == AdViewState.BANNER_REQ || 
				this.adView.getAdStateRO().getCurrentState() == AdViewState.INTERSTITIAL_REQ)){

			// Fire the success url
			if(this.successTrackingUrl != null && !this.successTrackingUrl.isEmpty()){
				fireUrlRequest(this.successTrackingUrl);
			}
			this.adView.changeStateToNew(AdViewState.READY_TO_DISPLAY, TAG);

			if(this.listener != null){
				this.listener.onAdReceived(this.adView);
			}
		}
	}

	@Override
	public final void OnMediatorWillPresentFullScreenAd(boolean isBrowserOpened){
		
		// Only a banner on screen reports the will-display event, and no state changes until the
		// present callback.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorWillPresentFullScreenAd:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInBannerView()){

			if(this.listener != null){
				this.listener.onAdStateChangeEvent(this.adView, FULL_SCREEN_AD_WILL_DISPLAY);
			}
		}
	}

	@Override
	public final void OnMediatoDidPresentFullScreenAd(boolean isBrowserOpened){

		// For a banner or interstitial it picks the new state, BROWSER_DISP when a browser opened,
		// otherwise INTERSTITIAL_DISP for interstitials or LANDING_DISP for banners, then reports
		// FULL_SCREEN_AD_DISPLAYED.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatoDidPresentFullScreenAd:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInBannerView() || this.adView.getAdStateRO().isAdInterstitial()){

			if(isBrowserOpened){

				this.adView.changeStateToNew(AdViewState.BROWSER_DISP, TAG);

			}
			else if(this.adView.getAdStateRO().isAdInterstitial()){
				this.adView.changeStateToNew(AdViewState.INTERSTITIAL_DISP, TAG);
			}
			else{
				this.adView.changeStateToNew(AdViewState.LANDING_DISP, TAG);
			}
			if(this.listener != null){
				this.listener.onAdStateChangeEvent(this.adView, FULL_SCREEN_AD_DISPLAYED);
			}
		}
	}

	/**
	 * This is called when full screen ad is about to close but is not closed yet...
	 * which is why the state is not updated.
	 * state should be updated in 'OnMediatorDidDismissFullScreenAd' callback
	 */
	@Override
	public final void OnMediatorWillDismissFullScreenAd(boolean isBrowserOpened){

		// The will-dismiss event is sent whatever the current state is.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorWillDismissFullScreenAd:" + this.adView.getAdStateRO().getCurrentState());
		if(this.listener != null){
			this.listener.onAdStateChangeEvent(this.adView, FULL_SCREEN_AD_WILL_DISMISS);
		}
	}

	@Override
	public final void OnMediatorDidDismissFullScreenAd(boolean isBrowserOpened){

		// Leaving a landing view goes back to INTERSTITIAL_DISP without a listener event if that
		// was the state before, and otherwise to BANNER_DISP with FULL_SCREEN_AD_DISMISSED.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorDidDismissFullScreenAd:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInLandingView()){

			if(this.adView.getAdStateRO().getmMBSAdViewPrevState() == AdViewState.INTERSTITIAL_DISP){
				this.adView.changeStateToNew(AdViewState.INTERSTITIAL_DISP, TAG);
			}
			else{
				this.adView.changeStateToNew(AdViewState.BANNER_DISP, TAG);
				if(this.listener != null){
					this.listener.onAdStateChangeEvent(this.adView, FULL_SCREEN_AD_DISMISSED);
				}
			}
		}
	}

	@Override
	public final void OnMediatorWillDismissInterstitialAd(){

		// The listener is cast to MBSInterstitialAdViewListener, so it must implement that
		// interface or a ClassCastException follows. Notifies for an interstitial or a view that
		// needs to load from cache, without changing state.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorWillDismissInterstitialAd:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInterstitial() ){
			if(this.listener != null){
				((MBSInterstitialAdViewListener)this.listener).onInterstitialAdWillDismiss(this.adView);
			}
		}
		else if(this.adView.needsToLoadFromCache() ){
			if(this.listener != null){
				Log.d(TAG, "OnMediatorWillDismissInterstitialAd:== LoadFromCache == "+this.adView.getAdStateRO().getCurrentState());
				((MBSInterstitialAdViewListener)this.listener).onInterstitialAdWillDismiss(this.adView);
			}
		}
		
	}

	@Override
	public final void OnMediatorDidDismissInterstitialAd(){

		// Same cases as the will-dismiss callback, but the view is also returned to INIT before
		// the listener hears of the dismissal.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorDidDismissInterstitialAd:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInterstitial() ){

			this.adView.changeStateToNew(AdViewState.INIT, TAG);
			if(this.listener != null){
				((MBSInterstitialAdViewListener)this.listener).onInterstitialAdDismissed(this.adView);
			}
		}
		else if(this.adView.needsToLoadFromCache() ){
			if(this.listener != null){
				Log.d(TAG, "OnMediatorDidDismissInterstitialAd:== LoadFromCache == "+this.adView.getAdStateRO().getCurrentState());
			}
			this.adView.changeStateToNew(AdViewState.INIT, TAG);
			if(this.listener != null){
				((MBSInterstitialAdViewListener)this.listener).onInterstitialAdDismissed(this.adView);
			}
		}
	}

	@Override
	public final void OnMediatorResponseMessage(String message){}

	@Override
	public final void OnMediatorDidResized(int width, int height){

		// Only a banner on screen can enter RESIZED; while resized, requestAd refuses new requests
		// until OnMediatorResizedAdDismissed returns the view to BANNER_DISP.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorDidResized:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInBannerView()){

			this.adView.changeStateToNew(AdViewState.RESIZED, TAG);
			if(this.listener != null){
				this.listener.onAdStateChangeEvent(this.adView, RESIZED_AD_DISPLAYED);
				this.listener.onAdResized(this.adView, width, height);
			}
		}
	}

	@Override
	public final void OnMediatorResizedAdDismissed(){

		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorResizedAdDismissed:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdResized()){
			this.adView.changeStateToNew(AdViewState.BANNER_DISP, TAG);
		}
	}

	@Override
	public final void OnMediatorResizedAdFailed(String reason){

		// A resize failure only emits RESIZED_AD_FAILED and leaves the state as it was.
		if(MBSLog.canLogDebug())
			Log.d(TAG, "OnMediatorResizedAdFailed:" + this.adView.getAdStateRO().getCurrentState());

		if(this.adView.getAdStateRO().isAdInBannerView()){

			if(this.listener != null){
				this.listener.onAdStateChangeEvent(this.adView, RESIZED_AD_FAILED);
			}
		}
	}

	@Override
	public final void OnBrowserDismissed(){

		// When the browser closes during a transition back to a landing view or an interstitial,
		// the view returns to its previous state; otherwise nothing changes.
		if(this.adView.getAdStateRO().isTransitionFromBrowserToLanding() ||
				this.adView.getAdStateRO().isTransitionFromBrowserToInterstitial()){
			this.adView.changeStateToPrev(TAG);
		}
	}

	public final void activityConfigurationChanged(Configuration current){

		// Orientation changes are only forwarded to the current mediator, if one is loaded.
		if(MBSLog.canLogVerbose())
			Log.v(TAG, "MBSAd current::new:" + current.orientation);

		if(this.baseMediator != null)
			this.baseMediator.activityConfigurationChanged(current);
	}

	public final long getCurrentTaskId(){
		return this.currentTaskId;
	}


	public final void setCurrentTaskId(long currentTaskId){
		this.currentTaskId = currentTaskId;
	}

	public final void setPrevTaskId(long currentTaskId){
	}

	public final String getBaseRequestUrl() {
		return baseRequestUrl;
	}

	public final void setBaseRequestUrl(String baseRequestUrl) {
		this.baseRequestUrl = baseRequestUrl;
	}

	public final MBSAdView getMbsAdView() {
		return adView;
	}

	public final void setMbsAdView(MBSAdView mbsAdView) {
		this.adView = mbsAdView;
	}

	public final void setmAdViewListener( MBSAdViewListener adViewListener) {
		this.listener = adViewListener;
	}

	/**
	 * Asks the mediator to show the loaded creative; only when it reports success does the view
	 * move to INTERSTITIAL_DISP or BANNER_DISP and the listener get didDisplayAd. Returns false
	 * when no mediator is loaded.
	 */
	public final boolean displayAd(){
		boolean result = false;
		if(this.baseMediator != null){
			result = this.baseMediator.displayCreative();
		}
		if(result){
			if(this.adView.getAdStateRO().isAdInterstitial())
				this.adView.changeStateToNew(AdViewState.INTERSTITIAL_DISP, TAG);
			else
				this.adView.changeStateToNew(AdViewState.BANNER_DISP, TAG);

			if(this.listener != null){
				this.listener.didDisplayAd(this.adView);
			}
		}
		return result;
	}
	/**
	 * Bridge registered as SMT_TAG_IFC on the smart-tag WebView; its single callback receives the
	 * creative that the injected script extracted.
	 */
	protected class SmartTagJavaScriptInterface{

		private MBSRequestHandler requestHandler = MBSRequestHandler.this;

		SmartTagJavaScriptInterface(){}

		/**
		 * Called on the WebView's JS bridge thread, so all work is posted to handler; the Runnable
		 * strips CDATA markers, fails the request when there is no body or it contains
		 * <div>failstatus, and otherwise rewrites responseMap and loads the mediator.
		 */
		@JavascriptInterface
		public void getSmartTagContent(final String htmlBody, final String apiType, final String contentType){


			if(MBSLog.canLogVerbose())
				Log.v(TAG, "in getSmartTagContent: api:" + apiType + " cType: "+contentType+" \n htmlBody:" + htmlBody );

			this.requestHandler.handler.post(new Runnable(){

				@Override
				public void run() {
					if(MBSLog.canLogVerbose()){
						Log.v(TAG, "in getSmartTagContent run: api:" + apiType + " cType: " +contentType +" \n htmlBody:" + htmlBody );
					}
					if(htmlBody != null){
						try
						{
							// strip CDATA markers from the smart tag content
					        Pattern  pattern = Pattern.compile("(\\/\\*<\\!\\[(CDATA)\\[)|(\\/\\*<\\!\\-\\-\\[(CDATA)\\[)|(<\\!\\[(CDATA)\\[)|(<\\!\\-\\-\\[(CDATA)\\[)|(\\]\\]>\\*\\/)|(\\]\\]-->\\*\\/)|(\\]\\]>)|(\\]\\]-->)");
					        Matcher matcher = pattern.matcher(htmlBody);
							requestHandler.smartTagBody = matcher.replaceAll("");
						}
						catch(Exception ex)
						{
						    if(MBSLog.canLogErr())
								Log.e(TAG,"Errors while parsing smart tag script "+ex.toString());
						}
						if(MBSLog.canLogVerbose()){
							Log.v(TAG, htmlBody );
							Log.v(TAG, "API type: "+apiType);
							Log.v(TAG, "Content type: " +contentType);
							Log.v(TAG, requestHandler.smartTagBody);
						}						
					}
					else{

						requestHandler.smartTagBody = null;
						if(MBSLog.canLogDebug())
							Log.d(TAG, "HTML Content:null");

					}

					final String html = requestHandler.smartTagBody;
					if(MBSLog.canLogVerbose())
						Log.v(TAG, "in smart tag load end");

					if(html == null){

						if(MBSLog.canLogErr())
							Log.e(TAG, "Smart Tag load error: no body content");

						requestHandler.adView.changeStateToNew(AdViewState.INIT, TAG);
						if(requestHandler.listener != null)
							requestHandler.listener.onAdFailed(requestHandler.adView);
					
					}
					
					else if(html.contains("<div>failstatus")){

						if(MBSLog.canLogErr())
							Log.e(TAG, "Smart Tag ad fetch failed:" +html);

						requestHandler.adView.changeStateToNew(AdViewState.INIT, TAG);
						if(requestHandler.listener != null)
							requestHandler.listener.onAdFailed(requestHandler.adView);
					
					}else{

						// extract the api and configure the response map and load the appropriate mediator

						if(apiType != null && apiType.length() != 0 )
							requestHandler.responseMap.put("rspApiType",apiType);
						else
							requestHandler.responseMap.put("rspApiType","MRAID");
						// The api type defaults to MRAID and the type to html when the page gave
						// none; rspData becomes the stripped body.
						requestHandler.responseMap.put("rspData", html);
						
						if(contentType != null && contentType.length() != 0 )
							requestHandler.responseMap.put("type", contentType);
						else
							requestHandler.responseMap.put("type", "html");
						
						
						// Tracking URLs are configured before the mediator loads, so the load
						// callbacks can fire them.
						requestHandler.configureTrackingUrls( 
								requestHandler.responseMap.get("type"), 
								html);
						requestHandler.loadMediator(
								requestHandler.responseMap.get("rspApiType"),
								requestHandler.responseMap
								);
					}
				}
			});

		}
	}
}
