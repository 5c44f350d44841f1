package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.syrodex.sdk.MRDCreativeView.MRDCreativePlacementTypes;
import com.syrodex.sdk.MRDCreativeView.MRDCreativeViewStates;
import com.syrodex.util.GenericAsyncTask;
import com.syrodex.util.TaskResponseHandler;
import com.syrodex.util.ThumbnailDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Implements TaskResponseHandler so the GenericAsyncTask started in the constructor hands the
 * fetched HTML, or null, back to sendAsyncTaskResponse.
 */
public class MRDCreativeViewExpanded extends WebView implements TaskResponseHandler{

	/**
	 * Callbacks to the owner. notifyReady calls onSecondPartLoaded after the page finishes,
	 * sendAsyncTaskResponse calls onSecondPartLoadFailed when the data is null or loading throws,
	 * and the mraid close command calls onSecondPartClosed.
	 */
	public interface MRDSecondPartListener{

		void onSecondPartLoaded();
		void onSecondPartLoadFailed(String errorMsg);
		void onSecondPartClosed();
		
	}
	
    /**
     * Holds m, the enclosing view, to reach its custom-view fields. It answers JavaScript alerts,
     * shows and hides full-screen custom views such as HTML5 video, and asks the user about
     * geolocation.
     */
    private final class ExpandedChromeClient extends WebChromeClient {
    	
    	private MRDCreativeViewExpanded m;
    	
    	private ExpandedChromeClient(){
    		super();
    		m = MRDCreativeViewExpanded.this;
    	}
    	
		@Override
		public boolean onJsAlert(WebView webView, String url, String message,
				JsResult result) {
			if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "JS Alert:" + message);
			// Confirms every alert at once without showing a dialog, so a script blocked on
			// alert() resumes immediately; the message reaches only the verbose log.
			result.confirm();
			return true;
		}

        @Override
        public View getVideoLoadingProgressView() {
        	// The WebView shows this spinner while a video for a custom view is still buffering.
        	return new ProgressBar(m.getContext());
        }
        
        /**
         * Hides this WebView and the modal background, then adds the custom view to
         * customViewContainer. Only a FrameLayout whose focused child is a VideoView also gets
         * full-screen mode, a media controller and completion, error and back-key handlers before
         * playback starts. Any exception along the way is only logged, so partial steps already
         * taken stay in place.
         */
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
        	if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "in onShowCustomView");
            // if a view already exists then immediately terminate the new one
        	m.setVisibility(View.INVISIBLE);
        	try{
        		// hide the view with id 1001 while the custom view is shown
        		m.getRootView().findViewById(MRDCreativeView.MODAL_BACKGROUND_ID).setVisibility(View.INVISIBLE);
                // The callback is stored before the duplicate check, so customViewCallback holds
                // the newest callback even when its view is turned away just below.
                m.customViewCallback=callback;
        		if (m.customView != null) {
                    callback.onCustomViewHidden();
                    return;
                } else {
                   m.customViewContainer.addView(view);
                   m.customView = view;
                   m.customViewContainer.setVisibility(View.VISIBLE);
                   // Other custom views are only shown in the container; they are removed through
                   // onHideCustomView when the WebView asks for it.
                   if(view instanceof FrameLayout){
                	   FrameLayout customViewContainer = (FrameLayout)view;
                	   View focussed = customViewContainer.getFocusedChild();
                	   if(focussed instanceof VideoView){
                		   VideoView videoView = (VideoView) focussed;
                		   m.customVideoView = videoView;
                		   if (MBSLog.canLogDebug()) Log.d(LOGTAG, "process video view instance");
                           // The VideoView's context is cast to Activity to reach its window; if
                           // it is not an Activity, the ClassCastException lands in the outer
                           // catch after the view was already added.
                           Activity a = (Activity) videoView.getContext();
                           a.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                           videoView.setMediaController(new MediaController(m.getContext()));
                           final ExpandedChromeClient client = this;
                           // On completion, stops and drops customVideoView and tells the WebView
                           // the custom view is gone. It then resets the player and restores the
                           // normal layout through onHideCustomView.
                           videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
        						
        						@Override
        						public void onCompletion(MediaPlayer mp) {
        			   				if(MBSLog.canLogDebug()) Log.d(LOGTAG, "MP onCompletion");
        							
        							try{
        								if (m.customVideoView != null){
        					                m.customVideoView.stopPlayback();
        					                m.customVideoView = null;
        					             }
        								
        							}catch(Exception e){
        								if(MBSLog.canLogErr())Log.v(LOGTAG,"exceptions while stopping MP " + e.getLocalizedMessage());
        							}
        							client.m.customViewCallback.onCustomViewHidden();
        							try{
        								mp.stop();
        								mp.reset();
        							}catch(Exception e){ 
        								if (MBSLog.canLogVerbose()) Log.v(LOGTAG, "exception in ending MP");
        							}
        							client.onHideCustomView();
        						}
        					});
                           // Releases the player on error and returns false, which by
                           // MediaPlayer's contract lets the completion listener run next and
                           // restore the layout.
                           videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
        						
        						@Override
        						public boolean onError(MediaPlayer mp, int what, int extra) {
        							if(MBSLog.canLogDebug()) Log.d(LOGTAG, String
        									.format("MP onError err:%x,xtra=%x", what, extra));
        							try{
        								mp.stop();
        								mp.reset();
        								mp.release();
        								
        							}catch(Exception e){
        								if (MBSLog.canLogErr()) Log.e(LOGTAG, "exception in ending MP");
        							}
        							return false;
        						}
        					});
                           // Reacts to the back key only: stops playback, tells the WebView the
                           // custom view is hidden and restores the layout, consuming the event;
                           // other keys return false and pass through.
                           videoView.setOnKeyListener(new View.OnKeyListener(){
        						@Override
        						public boolean onKey(View v, int keyCode, KeyEvent event) {
        							if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "Custom view container key event:" + keyCode);
        							boolean ret = false;
        							switch(keyCode){
        							case KeyEvent.KEYCODE_BACK:
        								try{
        				            	   if(v instanceof VideoView) ((VideoView)v).stopPlayback();
        								}catch(Exception e){
        									if(MBSLog.canLogErr())Log.v(LOGTAG,"exception on key event while playing MP ");
        								}
        								client.m.customViewCallback.onCustomViewHidden();
        								client.m.chromeClient.onHideCustomView();
        								ret = true;
        								break;
        				            default:
        				            	break;
        							}
        							return ret;
        						}});
                           // Focus on the VideoView is what lets its key listener receive the back
                           // key.
                           videoView.requestFocus(View.FOCUS_DOWN);
                           videoView.start();
                	   }
                   }
                   
                }
                
        	}catch(Exception e){
			    if (MBSLog.canLogErr()) Log.e(LOGTAG, "Problems while displaying custom view, e.g. playing MP");
        	}
            
        }
        
		/**
		 * Acts only while a custom view is shown, so a repeated call does nothing. It clears
		 * full-screen mode, removes the view, then makes this WebView and the modal background
		 * visible again.
		 */
		@Override
		public void onHideCustomView() {
        	if(m.customView!= null){
           		try {
	    			if(m.customView.getContext() instanceof Activity) ((Activity) m.customView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    			m.customView.setVisibility(View.GONE);
	    			// Remove the custom view from its container.
	        	   	m.customViewContainer.removeView(m.customView);
	    		} catch(Exception e) {
	    			if(MBSLog.canLogErr()){
	    				Log.e(LOGTAG,"Problems while hiding custom view for embedded video ");
	    				e.printStackTrace();
	    			}
	    		}
	    		
	    		// Cleared outside the try, so even a failed removal lets the next onShowCustomView
	    		// be accepted.
	    		m.customView = null;
            	m.customViewContainer.setVisibility(View.GONE);
            	m.getRootView().findViewById(MRDCreativeView.MODAL_BACKGROUND_ID).setVisibility(View.VISIBLE);
            	m.setVisibility(View.VISIBLE);
			}
		}
		/**
		 * Asks the user with a dialog. OK grants access, while Cancel or backing out denies it.
		 * The false third argument means the choice is not remembered for the origin. If the
		 * dialog cannot be built or shown, access is denied at once so the page is not left
		 * waiting.
		 */
		@Override
		public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
		    super.onGeolocationPermissionsShowPrompt(origin, callback);
		    if(MBSLog.canLogVerbose()) Log.v(LOGTAG,"Geolocation prompt");
		    try {
		    	AlertDialog.Builder adb = new AlertDialog.Builder(m.getContext());
		    	adb.setMessage(origin + " would like to use your current location")
		    			.setTitle("Location");
		    	adb.setPositiveButton(android.R.string.ok,
		    			new DialogInterface.OnClickListener() {
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					callback.invoke(origin, true, false);
		    				}
		    			});
		    	adb.setNegativeButton(android.R.string.cancel,
		    			new DialogInterface.OnClickListener() {
		    				@Override
		    				public void onClick(DialogInterface dialog, int which) {
		    					callback.invoke(origin, false, false);
		    					dialog.dismiss();
		    				}
		    			});
		    	adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
		    		@Override
		    		public void onCancel(DialogInterface dialog) {
		    			callback.invoke(origin, false, false);
		    		}
		    	});
		    	AlertDialog alert = adb.create();
		    	alert.show();
		    } catch (Exception e) {
		    	if(MBSLog.canLogErr()) Log.e(LOGTAG, "could not show geolocation prompt " + e.getLocalizedMessage());
		    	callback.invoke(origin, false, false);
		    }
		}
	}//ExpandedChromeClient
    
    private final class ExpandedWebViewClient extends WebViewClient{

    	private MRDCreativeViewExpanded m;
    	
    	private ExpandedWebViewClient(){
    		super();
    		m = MRDCreativeViewExpanded.this;
    	}

    	/**
    	 * Checks the decoded URL against the schemes in order, and the first match wins. Because
    	 * the check is a bare prefix, both "sms:" and "smsto:" take the SMS branch. Returning true
    	 * stops the WebView from loading the URL. Only about: URLs and the final fallback return
    	 * false, and http/https go to the internal browser activity instead of this view.
    	 */
    	@Override
    	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    		boolean res = false;
    		try {
    			// The whole URL is decoded before dispatch, so query values reach processMraidUrl
    			// already decoded; for example %3A becomes a colon. If decoding throws, the
    			// original string is used.
    			url = URLDecoder.decode(url, "UTF-8");
    		} catch (UnsupportedEncodingException e) {
    			if (MBSLog.canLogErr()) Log.e(LOGTAG, "failed to decode url:" + url);
    		}
    		if (MBSLog.canLogVerbose()) Log.v(LOGTAG, "shd override:" + url);
    		if(URLUtil.isAboutUrl(url)) {
    			if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "Blank page load");
    		} else if(url.startsWith("tel:")) {
				try{
					AdUtils.dial(m.getContext(), url);
				}catch(Exception e){
					AdUtils.showToast(m.getContext(), "Device does not support Telephony");
					if(MBSLog.canLogErr()) e.printStackTrace();
				}
				res = true;
			} else if (url.startsWith("sms")) {
				if (MBSLog.canLogVerbose())
					Log.v(LOGTAG, "Open SMS for Uri = " + url + " Uri.parse "
							+ Uri.parse(url));
				try {
					boolean success = AdUtils.sendSms(m.getContext(),
							url);
					if (!success) {
						AdUtils.showToast(m.getContext(),
								"Device does not support Sms");
					}
				} catch (Exception e) {
					AdUtils.showToast(m.getContext(),
							"Device does not support Sms");
					if (MBSLog.canLogErr())
						e.printStackTrace();
				}
				res = true;
			} else if(url.startsWith("mraid")) {
				res = processMraidUrl(url);
			} else if(AdUtils.isExternalAppUrl(url) || AdUtils.isExternalViewerUrl(url)) {
				Intent toLaunch = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
				toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					m.getContext().startActivity(toLaunch);
				} catch (Exception e) {
					if (MBSLog.canLogErr()) Log.e(LOGTAG,"exception in launching phone activity " + e.getLocalizedMessage());
				}
				res = true;
			} else if(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)){
				res = m.openInBrowser(url);
			} else if(url.startsWith("rtb")){
				res=true;
			} else {
				// Any other scheme is loaded in this WebView itself, and false is returned.
				webView.loadUrl(url);
			}
	
			return res;
		}

		// Parses an mraid:// command url and runs the command.
		private boolean processMraidUrl(String command) {
			
			if(MBSLog.canLogVerbose()) Log.v(LOGTAG, " Second part of Mraid Ad requestUrl == " + command);
			// First tries the command as given. If URI.create throws, for example on a space, it
			// retries with spaces replaced by %20. If both fail, no command runs, false is
			// returned and no nativeCallComplete is sent.
			URI uri = null;
			try {
				uri = URI.create(command);
			} catch (Exception e) {
				if(MBSLog.canLogErr()) Log.e(LOGTAG, " Could not create URI object of request URL " + command) ;
				e.printStackTrace();
			}
			if(uri == null) {
				//see if we have spaces in our string which are not allowed
				try {
					uri = URI.create(command.replace(" ", "%20"));
				} catch (Exception e) {
					e.printStackTrace();
					Log.e(LOGTAG, " Could not create URI object of encoded request URL " + command) ;
				}
			}
			
			boolean ret = false;
			
			if(uri == null) {
				if(MBSLog.canLogErr()) Log.v(LOGTAG, "Could not process mraid request Url = " + command );
			}
			else {
				String commandType = uri.getHost();
				HashMap<String, String> params = new HashMap<String, String>();
				if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "mrd command uri:" + command + " commandType = " + commandType);
				// For open, the url parameter is taken verbatim instead of being parsed from the query.
				if("open".equalsIgnoreCase(commandType)){
					String prefixString  = "mraid://open?url=";
					params.put("url", command.replace(prefixString, ""));
					if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "mrd param key:" + "url" + ":val:" + command.replace(prefixString, ""));
				} else {
					// The query is parsed as UTF-8 name/value pairs; when a name repeats, the
					// HashMap keeps the last value.
					List<NameValuePair> lp = URLEncodedUtils.parse(uri, "UTF-8");
					for(NameValuePair np: lp){
						params.put(np.getName(), np.getValue());
						if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "mrd param key:" + np.getName() + ":val:" + np.getValue());
					}
				}

				// Close only notifies the owner; tearing this view down is left to the listener.
				if("close".equalsIgnoreCase(commandType)){
					if(m.listener!=null) m.listener.onSecondPartClosed();
					ret = true;
				} else if("open".equalsIgnoreCase(commandType)) {
					ret = m.openUrl(params);
				} else if("expand".equalsIgnoreCase(commandType)){
					// Expand is acknowledged without action because this view is already the
					// expanded part.
					ret = true;
				} else if("resize".equalsIgnoreCase(commandType)) {
					if(MBSLog.canLogVerbose()) Log.v(LOGTAG, " Resize request, ad status " + m.adState.getCurrentState().toString());
					ret = true;
					// Resize is refused by sending an error event to the page, yet the command
					// still counts as handled.
					this.m.fireErrorEvent("Cannot resize when Ad is in Expanded state", "resize");
				} else if("usecustomclose".equalsIgnoreCase(commandType)) {
					// Any value other than "true" in any case, including a missing parameter,
					// turns the custom close button off.
					String val = params.get("shouldUseCustomClose");
					if("true".equalsIgnoreCase(val)) {
						this.m.setUseCustomCloseButton(true);
					} else {
						this.m.setUseCustomCloseButton(false);
					}	
					ret = true;
				} else if("storePicture".equalsIgnoreCase(commandType)){
					ret=m.processMraidStorePicture(params);
				} else if("playVideo".equalsIgnoreCase(commandType)){
					ret = this.m.processMraidPlayVideo(params);
				} else if("createCalendarEvent".equalsIgnoreCase(commandType)){
					ret = this.m.processMraidCalEventWithParams(params);
				}else{
					if(MBSLog.canLogErr()) Log.e(LOGTAG, "cannot process mraid command:" + commandType);
					ret = false;
				}
				// Sent whenever the URI parsed, including for unknown commands, so the page's
				// bridge hears back for every command that reached dispatch.
				this.m.fireNativeCallComplete(commandType);
			}
			return ret;
		}
		
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			if(MBSLog.canLogVerbose())Log.v(LOGTAG,"onPageStartedurl: " + url);
			super.onPageStarted(view, url, favicon);
		}
		
		/**
		 * Reports any load error to the page as a "load" error event before the default handling.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			if(MBSLog.canLogDebug()) Log.d(LOGTAG, "adwebview error:" + description + ":code:" + errorCode
					+ ":failing url:" + failingUrl);
			String errorMsg = description + errorCode;
			
			if(MBSLog.canLogDebug())Log.d(LOGTAG, "Ad request failed:" + errorMsg + ":state:" + m.adState.getCurrentState() );
			this.m.fireErrorEvent("Failed to load ad", "load");
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
    		// If this is our dummy file that we loaded to get webkit started, ignore
    		if(!url.contains("window.mrdbridge") && !url.contains("about:blank")) {
    			
    			String title = view.getTitle();
				if(MBSLog.canLogVerbose())Log.v(LOGTAG, "page finished url:" + url + ":title:" + title + ":height:" + view.getContentHeight());
    			
    			if(MBSLog.canLogDebug())Log.d(LOGTAG,"Ad request success:" + title  + ":state:" + m.adState.getCurrentState()) ;
    			// Moves to the expanded state, tells the page it is ready and notifies the
    			// listener.
    			m.notifyReady();
    		}
			if(MBSLog.canLogVerbose()) Log.v(LOGTAG, "page finished proc");
			super.onPageFinished(view, url);
		}		
    }//ExpandedWebViewClient

	private static final String LOGTAG="MRDCreativeViewExpanded";

	/**
	 * Non-null while a chrome custom view is shown; onShowCustomView rejects a new view until
	 * onHideCustomView clears this.
	 */
	private View customView ;
	/**
	 * Set only when the custom view's focused child is a VideoView, and cleared when playback
	 * completes.
	 */
	private VideoView customVideoView;
	// Container for the custom (video) view
	private FrameLayout customViewContainer;
	/**
	 * Background downloader for storePicture images; created and started in the constructor and
	 * stopped in resetWebView.
	 */
	private ThumbnailDownloader<Object> thumbnailDownloader=null;
	/**
	 * Becomes true once fetched HTML is handed to the WebView, and is reported to the page as
	 * "viewable".
	 */
	private boolean pageLoaded = false;
	private boolean useCustomCloseButton = false;
	private boolean lockOrientation = false;
	/**
	 * Image uri held between the storePicture request and the user's OK; saveStoredImage clears it
	 * once queued.
	 */
	private String pendingImageUrl = null; 

	/**
	 * Callback from the last onShowCustomView; the completion and back-key handlers use it to tell
	 * the WebView the custom view is hidden.
	 */
	private WebChromeClient.CustomViewCallback customViewCallback;
	/**
	 * When set, it is told whether a picture reached the gallery, with an error message on
	 * exceptions.
	 */
	private MRDCreativeView.MRDCreativeViewListener mrdCreativeViewListener;
	
    /**
     * Used as the src of the script tag injected into the fetched HTML's head.
     */
    public String mraidJSPath = "";
    public String urlStringToLoad = "";
    public MRDSecondPartListener listener=null;

    private ExpandedWebViewClient webViewClient;
    private ExpandedChromeClient chromeClient;
    /**
     * Cached configuration orientation, refreshed in the constructor, getCurrentOrientation,
     * sendAsyncTaskResponse and onOrientationChanged.
     */
    private int orientation;
    private AdState.AdStateRO adState;
    /**
     * Static, so the state is shared by every instance and by the static accessors; each new
     * instance resets it to loading in its constructor.
     */
    private static MRDCreativeViewStates creativeViewState;
    private static MRDCreativeViewStates creativeViewPrevState;
    private static MRDCreativePlacementTypes creativePlacementType;
	
    private GenericAsyncTask asyncTask = null;
	
	/**
	 * Delegates with null attributes.
	 */
	public MRDCreativeViewExpanded(Context context, MRDSecondPartListener l, AdState.AdStateRO adState , String urlToLoad, String mraidJSPath){
		this(context,null,l, adState, urlToLoad, mraidJSPath);
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public MRDCreativeViewExpanded(Context context, AttributeSet attrs, MRDSecondPartListener l, AdState.AdStateRO adState , String urlToLoad, String mraidJSPath) {
        super(context, attrs);
        this.urlStringToLoad = urlToLoad;

        setmCreativeViewPrevState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_DEFAULT);
        setmCreativeViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_LOADING);
        
		this.adState = adState;
		this.mraidJSPath = mraidJSPath;
		this.listener = l;

		if(WebViewDatabase.getInstance(context)==null){
			if(MBSLog.canLogErr())Log.e(LOGTAG,"Disabling ad webview because local cache file is inaccessbile."
					+ "see bug : http://code.google.com/p/android/issues/detail?id=10789");
			return;
		}
		this.setBackgroundColor(Color.TRANSPARENT);
		// Clearing the cache and using LOAD_NO_CACHE makes each creative load come from the
		// network.
		this.clearCache(true);
        WebSettings settings = this.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // JavaScript must be on for the injected script and every javascript: call this class
        // sends.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        CookieManager.getInstance().setAcceptCookie(true);

        //making it scrollable
        this.setScrollbarFadingEnabled(true);
        this.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        
        //setting custom client and chrome client
        if(this.webViewClient == null) {
        	this.webViewClient = new ExpandedWebViewClient();
        }
        this.setWebViewClient(this.webViewClient);

        this.pageLoaded = false;
        if(this.chromeClient == null){
        	this.chromeClient = new ExpandedChromeClient();
        }
        this.setWebChromeClient(this.chromeClient);

        //set the orientation we are currently in
        this.orientation = context.getResources().getConfiguration().orientation;
        if(MBSLog.canLogVerbose()) Log.v(LOGTAG,  "MRDAd orientation:" + this.orientation);
        
        //is focusable
        this.setFocusable(true);
        
        //set ad placement
        this.setmCreativePlacementType(MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_DEFAULT);
        
        //download images asynchronously
        if(this.thumbnailDownloader == null){
        	// The Handler created here binds to the constructing thread's looper, so the download
        	// callback below runs on that thread.
        	this.thumbnailDownloader  = new ThumbnailDownloader(new Handler());
            final MRDCreativeViewExpanded expanded = this ;
            this.thumbnailDownloader.setListener(new ThumbnailDownloader.Listener() {
                @Override
                public void onThumbnailDownloaded(Object token, Bitmap thumbnail) {
                    try {
                    	boolean success = false;
                    	if (thumbnail != null) {
                    		success = AdUtils.saveImageToGallery(expanded
									.getContext(), thumbnail);
                    	}
                    	if(success){
                    		if (MBSLog.canLogVerbose()) Log.v(LOGTAG, " image saved on this device ");
                    		AdUtils.showToast(expanded.getContext(),
									"Image stored to Gallery");
                    		if(mrdCreativeViewListener != null) mrdCreativeViewListener.storeImageToGalleryStatus(true, "");
                    	} else {
                    		if (MBSLog.canLogVerbose()) Log.v(LOGTAG, " Could not save imge on this device ");
                    		if(mrdCreativeViewListener != null) mrdCreativeViewListener.storeImageToGalleryStatus(false, "");
							AdUtils.showToast(expanded.getContext(),
									"Could not store image to Gallery");
                    	}
                    	
                    } catch (Exception e) {
                    	if(mrdCreativeViewListener != null) mrdCreativeViewListener.storeImageToGalleryStatus(false, e.getLocalizedMessage());
        				AdUtils.showToast(expanded.getContext(), "Could not store image to Gallery");
        			}
                }
            });
            if(MBSLog.canLogVerbose()) Log.d("PhotoGalleryFragment"," ## ThumbnailDownloader() started with looper ## ");
            this.thumbnailDownloader.start();
            this.thumbnailDownloader.getLooper();
        }
        
        //change the layer type to software instead of hardware
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB  && !AdUtils.canUseHardwareAcceleration()){
        	// Falls back to a software layer on Honeycomb and later when AdUtils reports hardware
        	// acceleration unusable.
        	this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        //request focus on touch so that expanded/modal ads are clickable
        this.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

				case MotionEvent.ACTION_DOWN:
				case MotionEvent.ACTION_UP:
					if (!v.hasFocus()) {
						v.requestFocus();
					}
					break;

				}

				// Returning false leaves the touch to the WebView, so focus is gained without
				// swallowing clicks.
				return false;
			}
		});
		
		// On Honeycomb and later, the fetch runs on the thread pool, so it does not wait behind
		// other AsyncTasks on the default serial executor.
		asyncTask = new GenericAsyncTask(MRDCreativeViewExpanded.this);
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			asyncTask.execute(urlToLoad , null);
		} else {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
					urlToLoad , null);
		}
    }


	/**
	 * Loads a blank page and stops the fetch task and image downloader, then reports the hidden
	 * state. That state event goes to the blank page, where the undefined check on
	 * window.mrdbridge makes it a no-op.
	 */
	protected final void resetWebView(){
		if(MBSLog.canLogVerbose())Log.v(LOGTAG,"clearHistory from Webkit");
		this.clearHistory();
		this.clearCache(true);
		this.loadUrl("about:blank");
		
		if (asyncTask != null) {
			asyncTask.close();
			asyncTask = null;
		}
		if (thumbnailDownloader != null) {
			thumbnailDownloader.quit();
		}
		
		this.transitionState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_HIDDEN);
	}
	
	/**
	 * Reads the live configuration and also refreshes the cached orientation field.
	 */
	public int getCurrentOrientation(){
		Configuration config = this.getResources().getConfiguration();
		this.orientation = config.orientation;
		return config.orientation;
	}

	/**
	 * Handles mraid open and returns false only when no "url" parameter exists. External-app URLs
	 * get an ACTION_VIEW intent and tel: opens the dialer. webcal gets a view intent, falling back
	 * to processMraidCalEventWithParams with the same map, which holds only "url". Anything else
	 * opens the internal browser. For non-interstitial ads, the external-app and browser branches
	 * move the state to expanded-modal.
	 */
	private boolean openUrl(HashMap<String, String> params){
		boolean opened = true;

		String url = params.get("url");
		if(url != null){
			if(AdUtils.isExternalAppUrl(url) || AdUtils.isExternalViewerUrl(url)) {
				try {
					Intent toLaunch = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					this.getContext().startActivity(toLaunch);
					if(!this.adState.isAdInterstitial()) this.transitionState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL);
				} catch(Exception e) {
					opened = true;
					if(MBSLog.canLogErr())Log.e(LOGTAG, "exception in starting activity " + e.getLocalizedMessage());
				}
			}
			else if(url.startsWith("tel:")) {
				Uri telUri= Uri.parse(url);
				Intent toLaunch = new Intent(Intent.ACTION_DIAL,telUri);
				toLaunch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					this.getContext().startActivity(toLaunch);
				} catch (Exception e) {
					Log.e(LOGTAG,"exception in launching phone activity " + e.getLocalizedMessage());
				}
			} else if(url.startsWith("webcal")){
				Intent calIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				calIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				try {
					this.getContext().startActivity(calIntent);
				} catch (Exception e) {
					processMraidCalEventWithParams(params);
				}
				this.adState.isAdInterstitial();
				opened = true;
			} else {
				opened = openInBrowser(params.get("url"));
				if(!this.adState.isAdInterstitial()) this.transitionState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL);
			}
		} else {
			opened = false;
		}
		return opened;
	}
	
	/*
	 * Open the Ad in the internal browser
	 */
	private boolean openInBrowser(String url){
		if (MBSLog.canLogVerbose())Log.v(LOGTAG, "open:" + url);
		try {
			Intent i = new Intent(this.getContext(), HTMLBrowserView.class);
			i.putExtra("cust_url", url);
			i.putExtra("close_intent", "com.syrodex.sdk.mbsad.mrdbrowser.dismissed");
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.getContext().startActivity(i);
		} catch (Exception e) {
			if(MBSLog.canLogErr())Log.e(LOGTAG, "could not launch activity, exception:" + e.getLocalizedMessage());
		}
		return true;
	}
	
	/**
	 * Runs from the OK button of the storePicture dialog. A throwaway ImageView serves only as the
	 * download token. The downloader's listener, set in the constructor, saves the bitmap to the
	 * gallery. Nothing happens when no uri is pending.
	 */
	protected final void saveStoredImage(){
		if (pendingImageUrl != null) {
			try {
				ImageView img = new ImageView(getContext());
				this.thumbnailDownloader.queueThumbnail(img, pendingImageUrl
						.toString());
				pendingImageUrl = null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void playVideo(String videouri){
		try{
			// Playback is delegated to AdUtils; any exception is printed and ignored.
			AdUtils.playVideo(this.getContext(), videouri);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Requires a "uri" parameter; without one it returns false and plays nothing.
	 */
	public boolean processMraidPlayVideo(HashMap<String, String> params){
		boolean ret = false;
		if(params!=null && params.containsKey("uri")){
			String videouri = params.get("uri");	
			this.playVideo(videouri);
			ret = true;
		}
		return ret;
	}

	/**
	 * Asks the user before storing the picture at the given uri to the gallery.
	 */
	public boolean processMraidStorePicture(HashMap<String, String> params) {
		boolean ret = false;
		if (params != null && params.containsKey("uri")) {
			String imageurl = params.get("uri");
			if (MBSLog.canLogVerbose())
				Log.v(LOGTAG, "storePicture with uri =" + imageurl);
			// The uri is stored before the dialog so the OK handler can read it later; a second
			// request before the user answers replaces it. The method returns true as soon as the
			// dialog is shown.
			this.pendingImageUrl = imageurl;
			AlertDialog.Builder adb = new AlertDialog.Builder(
					this.getContext());
			adb.setMessage("Image will be stored to Gallery(Camera)")
					.setTitle("Store Image");
			adb.setPositiveButton(android.R.string.ok,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							saveStoredImage();
						}
					});
			adb.setNegativeButton(android.R.string.cancel,
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					});
			AlertDialog alert = adb.create();
			alert.show();
			ret = true;
		}
		return ret;
	}
	
	/*
	 * Creates a calendar event from the given parameters, if the device supports it.
	 */
	@SuppressLint("NewApi")
	public boolean processMraidCalEventWithParams(HashMap<String, String> params)
	{
		// Unsupported devices get a toast but still return true; the method returns true whether
		// the event was created, failed or is unsupported.
		if(!AdUtils.isCalendarSupported()){
			if (MBSLog.canLogVerbose())
				Log.v(LOGTAG, "Calendar event not supported on this version of Android");
			AdUtils.showToast(this.getContext(),"Device does not support Calendar events");
			return true;
		}

		try {
			AdUtils.createCalendarEvent(this.getContext(), params);
		} catch (NoClassDefFoundError e) {
			e.printStackTrace();
			if (MBSLog.canLogErr())
				Log.v(LOGTAG, "Device does not allow Calendar Events");
		} catch (Exception e) {
			e.printStackTrace();
			if (MBSLog.canLogErr())
				Log.v(LOGTAG, "Could not set Calendar Event on this device");
		}

		return true;
	}

	/**
	 * Maps a feature name, ignoring case, to an AdUtils capability check; null or unknown names
	 * give false.
	 */
	public boolean supports(String arg){
		boolean ret = false;
		if(arg != null){
			if(arg.equalsIgnoreCase("sms")){
				ret = AdUtils.isSmsSupported();
			} else if(arg.equalsIgnoreCase("tel")){
				ret = AdUtils.isTelephonySupported();
			} else if(arg.equalsIgnoreCase("calendar")){
				ret = AdUtils.isCalendarSupported();
			} else if(arg.equalsIgnoreCase("storePicture")){
				ret = AdUtils.isCalendarSupported();
			} else if(arg.equalsIgnoreCase("inlineVideo")){
				ret = AdUtils.isInlineVideoSupported();
			}
		}
		return ret;
	}
	
	/**
	 * Yields "true" or "false" text for the JavaScript object literal built in notifyReady.
	 */
	private String supportsAsString(String arg){
		return Boolean.valueOf(this.supports(arg)).toString();
	}
	
	protected final void fireNativeCallComplete(String command){
		if(MBSLog.canLogVerbose())Log.v(LOGTAG,"javascript:if(window.mrdbridge!= undefined)window.mrdbridge.nativeCallComplete('" + command + "');"); 
		// Goes through super.loadUrl as a javascript: URL; the undefined check makes it a no-op on
		// pages without the bridge.
		super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.nativeCallComplete('" + command + "');");
	}
	
	
	protected final void fireErrorEvent(String message, String action){
		if(MBSLog.canLogVerbose())Log.v(LOGTAG,"javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireErrorEvent('" 
				+ message +"','" + action	+ "')"); 
		
		super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireErrorEvent('" 
				+ message +"','" + action	+ "')");
	}

    /**
     * ArrayList.toString gives "[a, b]"; the brackets are swapped for braces to form a JavaScript
     * object literal. For example, ["state: 'expanded'", "viewable: 'true'"] becomes "{state:
     * 'expanded', viewable: 'true'}", and an empty list becomes "{}".
     */
    private void fireChangeEvent(ArrayList<String> properties) {
        String propertyString = properties.toString();
		if (propertyString.length() >= 2) {
			propertyString = "{" + propertyString.substring(1, propertyString.length() - 1) + "}";
			if(MBSLog.canLogVerbose())Log.v(LOGTAG,"loading:javascript:window.mrdbridge.fireChangeEvent(eval((" + propertyString + ")));"); 
			super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireChangeEvent(" + propertyString + ");");
		}
    }
    
    protected final void notifyReady(){
		// Order matters: the state turns expanded first, so the state property below reads
		// expanded. The ready event follows, then one change event with state, placementType,
		// viewable, screenSize and supports, and finally the owner's callback.
		this.transitionState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED);
		if(MBSLog.canLogVerbose())Log.v(LOGTAG,"javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireReadyEvent();"); 
		super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireReadyEvent();");
		
		//Inform about changed properties
		ArrayList<String> properties = new ArrayList<String>();
		properties.add(getMraidStateDescription());
		
		// Placement comes from the shared static set to default in the constructor, which is
		// reported as 'inline'.
		switch (this.getmCreativePlacementType()) {
        case MRAID_CREATIVE_PLACEMENT_DEFAULT:  {
        		properties.add("placementType" + ": '" + "inline" + "'");
                break;
        }
        case MRAID_CREATIVE_PLACEMENT_INTERSTITIAL:  {
        		properties.add("placementType" + ": '" + "interstitial" + "'");
                break;
        }

        case MRAID_CREATIVE_PLACEMENT_UNKNOWN:  {
            	properties.add("placementType" + ": '" + "unknown" + "'");
            	break;
        }
        default: {
    		properties.add("placementType" + ": '" + "unknown" + "'");
			break;
        }
    }
		
	    properties.add("viewable: '" + (this.pageLoaded?"true":"false") + "'");
	    properties.add(getScreenSizeDescription());
	    
	    
		// Builds e.g. "supports: {sms: true, tel:false, calendar:true, storePicture:true,
		// inlineVideo:false}" as one property of the change event.
		StringBuffer sbf = new StringBuffer();
		sbf.append("supports: {")
		.append("sms: ").append(this.supportsAsString("sms")).append(", ")
		.append("tel:").append(this.supportsAsString("tel")).append(", ")
		.append("calendar:").append(this.supportsAsString("calendar")).append(", ")
		.append("storePicture:").append(this.supportsAsString("storePicture")).append(", ")
		.append("inlineVideo:").append(this.supportsAsString("inlineVideo")).append("}");
		
		if(MBSLog.canLogInfo()){Log.i(LOGTAG, " Supported features == " + sbf.toString());}
					
		properties.add(sbf.toString());
		
		this.fireChangeEvent(properties);
		
		if (this.listener != null) {
			this.listener.onSecondPartLoaded();
		}
	}
	
	/**
	 * Converts the shared current state into a "state: '...'" property; both expanded and
	 * expanded-modal are reported as 'expanded', and unlisted states as 'loading'.
	 */
	private static String getMraidStateDescription(){
		
		String str = "";
		
		switch (getmCreativeViewState()) {
        case MRAID_CREATIVE_STATE_HIDDEN:  {
                str = "state: '" + "hidden" + "'";
                break;
        }
        case MRAID_CREATIVE_STATE_LOADING:  {
        	        str = "state: '" + "loading" + "'";
                break;
        }
        case MRAID_CREATIVE_STATE_DEFAULT:  {
        	        str = "state: '" + "default" + "'";
                break;
        }
        case MRAID_CREATIVE_STATE_RESIZED:  {
        	    	str = "state: '" + "resized" + "'";
        	    	break;
        }
        case MRAID_CREATIVE_STATE_EXPANDED:  {
        	    	str = "state: '" + "expanded" + "'";
        	    	break;
        }
        case MRAID_CREATIVE_STATE_EXPANDED_MODAL:  {
        	    	str = "state: '" + "expanded" + "'";
        	    	break;
        }

		default: 
            	str = "state: '" + "loading" + "'";
			break;
        }
		return str;
	}
	
	private String getScreenSizeDescription(){
		// Width and height are the display's pixel dimensions from AdUtils, not the size of this
		// view.
		DisplayMetrics metrics = AdUtils.getDisplayMetrics(this.getContext());
		return "screenSize: " + "{width: " + metrics.widthPixels + ", height: " + metrics.heightPixels + "}";
	}
 
	/**
	 * These static accessors read and write the state shared by all instances.
	 */
	public static MRDCreativeViewStates getmCreativeViewState() {
		return creativeViewState;
	}

	public static void setmCreativeViewState(MRDCreativeViewStates creativeViewState) {
		MRDCreativeViewExpanded.creativeViewState = creativeViewState;
	}
	
	public static MRDCreativeViewStates getmCreativeViewPrevState() {
		return creativeViewPrevState;
	}

	public static void setmCreativeViewPrevState(
			MRDCreativeViewStates creativeViewPrevState) {
		MRDCreativeViewExpanded.creativeViewPrevState = creativeViewPrevState;
	}
	
	public static MRDCreativePlacementTypes getmCreativePlacementType() {
		return creativePlacementType;
	}

	public static void setmCreativePlacementType(
			MRDCreativePlacementTypes creativePlacementType) {
		MRDCreativeViewExpanded.creativePlacementType = creativePlacementType;
	}
	
	public boolean isUseCustomCloseButton() {
		return useCustomCloseButton;
	}

	public void setUseCustomCloseButton(boolean useCustomCloseButton) {
		this.useCustomCloseButton = useCustomCloseButton;
	}
	
	public boolean isLockOrientation() {
		return lockOrientation;
	}

	public void setLockOrientation(boolean lockOrientation) {
		this.lockOrientation = lockOrientation;
	}
	
	/**
	 * Moves the current shared state into the previous slot, stores the new one and pushes it to
	 * the page. For example, loading to expanded sends fireChangeEvent({state: 'expanded'}).
	 */
	private synchronized void transitionState(MRDCreativeViewStates newState) {
		if(MBSLog.canLogDebug())Log.d(LOGTAG,"Changing Seondary Mraid State : " + creativeViewState + " --> " + newState);
		MRDCreativeViewExpanded.setmCreativeViewPrevState(MRDCreativeViewExpanded.getmCreativeViewState());
        MRDCreativeViewExpanded.setmCreativeViewState(newState);
		String propertyString = "{" + getMraidStateDescription() + "}";
		if (MBSLog.canLogVerbose())
			Log.v(LOGTAG, "loading:javascript:window.mrdbridge.fireChangeEvent("
					+ propertyString + ");");
		super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireChangeEvent(" + propertyString + ");");
	}

	//record the new orientation
    public void onOrientationChanged(int newOrientation){
    	// Only the cached value changes; nothing is sent to the page here.
    	this.orientation = newOrientation;

	    if(MBSLog.canLogVerbose())Log.v(LOGTAG,"orientation changed to " + newOrientation);
    }

	@Override
	public void sendAsyncTaskResponse(String requestedUrl, String response) {

		try {
			if (MBSLog.canLogVerbose())
				Log.v(LOGTAG, "loading HTML data:" + response);

			if (response != null) {
				String baseUrl = (requestedUrl == null) ? "http://ads.example"
						: requestedUrl;

				// Fragments without a literal lowercase "<html>" are wrapped, e.g. "<div>ad</div>"
				// becomes a full document with an empty head and a margin-free body, so a head
				// exists for the script injection.
				if (response.indexOf("<html>") == -1) {
					response = "<html><head></head><body style='margin:0;padding:0;'>"
							+ response + "</body></html>";
				}
				// Every literal lowercase "<head>" gets the script tag right after it; a head
				// written differently receives none.
				response = response.replace("<head>","<head><script src='"
						+ this.mraidJSPath + "'></script>");
				if (MBSLog.canLogVerbose())
					Log.v(LOGTAG, "final HTML: " + response);
				this.loadDataWithBaseURL(baseUrl, response, "text/html",
						"utf-8", null);

				// Set the current orientation
				this.pageLoaded = true;
				this.orientation = getContext().getResources()
						.getConfiguration().orientation;
				if (MBSLog.canLogVerbose())
					Log.v(LOGTAG, "MRDAd orientation:" + this.orientation);
				
				this.transitionState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_LOADING);
				this.setVisibility(View.VISIBLE); 
				this.setVerticalScrollBarEnabled(true);
				this.setHorizontalScrollBarEnabled(false);
			} else {
				if (MBSLog.canLogErr()){
					Log.e(LOGTAG, "Expand command denied, No data available, Ad in "
						+ this.adState.getCurrentState());
				}
				
				if (this.listener != null) {
					this.listener
							.onSecondPartLoadFailed("Could not expand resources while expanding ");
				}
				this.setVisibility(View.GONE);
			}
		} catch (Exception e) {

			if (MBSLog.canLogErr()){
				Log.e(LOGTAG, "Expand command denied, exceptions while loading date "
					+ e.getLocalizedMessage());
			}
			
			if (this.listener != null) {
				this.listener
						.onSecondPartLoadFailed("Could not expand resources while expanding ");
			}
			this.setVisibility(View.GONE);
		}
		
	}

    //notify MRAID.js/AD of orientation change
    public void activityConfigurationChanged(Configuration newConfig) {

	    if(MBSLog.canLogVerbose())Log.v(LOGTAG,"MBSAd current::new:" + newConfig.orientation );
    	ArrayList<String> properties = new ArrayList<String>();
    	properties.add(this.getScreenSizeDescription());
		
		//Inform webkit about the sequence of changed properties
		DisplayMetrics metrics = AdUtils.getDisplayMetrics(this.getContext());
		properties.add("size" + ": " + "{width: " + metrics.widthPixels
				+ ", height: " + metrics.heightPixels + "}");

        this.fireChangeEvent(properties);
    }
   
    
}//MRDCreativeViewExpanded
