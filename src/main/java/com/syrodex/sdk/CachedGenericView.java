package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.syrodex.util.FetchImageTask;
import com.syrodex.util.ImageResponseHandler;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * CachedGenericView holds an ad creative view and manages UI-events.
 * This class is the interface between the SDK and the Mediator classes. 
 */
public class CachedGenericView extends LinearLayout implements ImageResponseHandler{
		
	/**
	 * Index in the parent where this view sat before being moved into the overlay, so closing can
	 * put it back in the same slot. It is static, so only one overlay position is kept at a time.
	 */
	private static int holderIndex = 0;
	/**
	 * Parent the view was taken from. It is cleared after the view is restored on close.
	 */
	private static SoftReference<ViewGroup> parentRef;
	
	private CachedGenericViewListener listener;
	private View contentView;
	private String clickThroughUrl;
	private String trackingUrl; // this is generic tracking URL
	private String customTrackingUrl;
	
	private AdState.AdStateRO adState;
	
	private ViewGroup.LayoutParams originalLayoutParams = null;
	
	/**
	 * The browser activity gets this action name as the "close_intent" extra. The receiver
	 * registered in the constructor listens for the same action, so both must stay equal.
	 */
	private final String CLOSE_INTENT = "com.syrodex.sdk.mbsad.cachedbrowser.dismissed";
	
	private static final FrameLayout.LayoutParams INTERSTITIAL_LAYOUT = 
		new FrameLayout.LayoutParams(AdUtils.fillParent(), AdUtils.fillParent(), Gravity.CENTER);
	
	private FetchImageTask mImageTask;
	
	/**
	 * Registers the dismiss receiver on the context, and reset() unregisters it. The listener may
	 * be null, and every callback checks for that.
	 */
	public CachedGenericView(Context aContext, AttributeSet attrs, CachedGenericViewListener aListener,AdState.AdStateRO aAdState){
		super(aContext,attrs);
		
		this.adState=aAdState;
		
		setCacheCreativeViewListener(aListener);
		
		final CachedGenericView self = this;
        // A touch opens the browser only while this view has no focus. Taking focus on the first
        // event keeps the later events of the same gesture from opening it again, as long as focus
        // is granted. Returning false lets the event keep propagating.
        this.setOnTouchListener(new OnTouchListener() {
		    public boolean onTouch(View v, MotionEvent event) 
		    {		    	
		        switch (event.getAction()) {
		            case MotionEvent.ACTION_DOWN: 
		            case MotionEvent.ACTION_UP:  
		            	if ( !v.hasFocus() ) {
		            	v.requestFocus();
		            	
		            		try{
		            			//for interstitial or bannerview ad 
		            			if (self.adState.isAdInBannerView() || self.adState.isAdInterstitial()){
		            				// open a browser window/activity
		            				if(MBSLog.canLogVerbose()){
		                				Log.v("CachedGenericView"," Click through URL available, " + self.clickThroughUrl);
		                			}
		            				
		            				// Null after reset() or when the params lack the key, so no
		            				// browser opens. An empty string from the constructor is still
		            				// passed on.
		            				if(self.clickThroughUrl!=null) {
		            					openBrowser(self.clickThroughUrl);
		            				}
		            			}	            		
		            		}catch(NullPointerException e){
		            			if(MBSLog.canLogDebug()){
			            			Log.d("CachedGenericView","There is no click through url for this creative.");
			            		}
		            		}
		            	}
		            	break;
		            case MotionEvent.ACTION_CANCEL: 
		              break;
		        }
		        return false;
		    }
        });
        
        // Empty rather than null, so fireTrackingUrls() sends nothing before setupFromParams()
        // runs.
        clickThroughUrl = "";
        trackingUrl = "";
        customTrackingUrl="";
        if(dismissReceiver == null){
        	dismissReceiver = new CachedBroadcastReceiver();
        }
        this.getContext().registerReceiver(dismissReceiver,
				new IntentFilter(CLOSE_INTENT));
	}

	public CachedGenericView(Context context,AdState.AdStateRO state) {
		this(context, null, null,state);
	}
	public CachedGenericView(Context context, AttributeSet attrs,AdState.AdStateRO state) {
		this(context, attrs, null,state);
	}
	public CachedGenericView(Context context, CachedGenericViewListener listener,AdState.AdStateRO state) {
		this(context, null, listener,state);
	}

	
	/**
	 * Any missing key leaves its field null. Without "rspData" no image is fetched, so
	 * sendResponse() never runs and neither onAdLoaded nor onAdLoadFailed is reported.
	 */
	@SuppressLint("NewApi")
	protected final void setupFromParams(HashMap<String, String> paramsHashMap){
		final String responseData=paramsHashMap.get("rspData");
		final String contentType = paramsHashMap.get("contentType");
		customTrackingUrl = paramsHashMap.get("customTrackingURL");
		trackingUrl = paramsHashMap.get("trackingURL");
		clickThroughUrl = paramsHashMap.get("rspClickThroughURL");
		
		if(MBSLog.canLogVerbose()){
			Log.v("CachedGenericView"," Creating Cached view with creativeCode = " + responseData 
					+ ", mCustomTrackingURL = " + customTrackingUrl
					+ ", mTrackingURL " + trackingUrl
					+ ",  ClickRURL = " + clickThroughUrl
					+ ", contentType " + contentType
					);
		}
		
		contentView = new ImageView(getContext());
		// sendResponse() checks this tag to decide whether to build an ImageView for the fetched
		// drawable.
		contentView.setTag("image");
	
		//fetch the image from the response data
		if (responseData != null){
			mImageTask = new FetchImageTask(this);
			// From Honeycomb on, execute() runs tasks one at a time. The thread pool keeps the
			// fetch from queuing behind other tasks.
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
				mImageTask.execute(new String[] { responseData, null });
			else
				mImageTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,new String[] {responseData, null });
		}
	}
	
	/**
	 * Fires the tracking request to the server.
	 */
	protected final void fireTrackingUrls(){
			// fire the custom url for ad click through
			if(customTrackingUrl!=null && customTrackingUrl.length()>0){
				if(MBSLog.canLogVerbose()){
					Log.v("CachedGenericView"," Custom tracking URL available, " + customTrackingUrl);
				}
				fireTrackingUrl(customTrackingUrl);
			}
			// fire the tracking url for ad click URL in adtype
			if(trackingUrl!=null && trackingUrl.length()>0){
				if(MBSLog.canLogVerbose()){
					Log.v("CachedGenericView"," Tracking URL available " + trackingUrl);
				}
				fireTrackingUrl(trackingUrl);
			}
	}
	
	@SuppressLint("NewApi")
	private static void fireTrackingUrl(String trackingUrl){
		// A new task is created each time because an AsyncTask can be executed only once.
		URLRequestsAsyncTask task  = new URLRequestsAsyncTask();
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
			task.execute(trackingUrl);
		else
			try{
				task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,trackingUrl);
			}catch (Exception e) {
				if(MBSLog.canLogErr())
					Log.e("CachedGenericView","Exception" +e.getMessage() + e.getCause());
			}
	}
	
	/**
	 * Reset any Ad specific information in the creative view here 
	 */
	protected final void reset(){
		if (contentView != null) {
			contentView = null;
		}
		if(MBSLog.canLogVerbose())
			Log.v("CachedGenericView", "Reset Cached Ad View ");
		
		if(dismissReceiver != null){
			try{
				this.getContext().unregisterReceiver(dismissReceiver);
			}catch(Exception e){
				if(MBSLog.canLogVerbose())
					Log.v("CachedGenericView", "exception in unregisterReceiver:" + e.getLocalizedMessage());
			}
		}
		
		clickThroughUrl = null;
		
		if (mImageTask != null){
			mImageTask.close();
			mImageTask = null;
		}
	}

	/**
	 * Moves this view out of its parent into a full-size transparent overlay (id 1001) added on
	 * top of the parent. A placeholder (id 1002) with the original layout params takes its index
	 * so the siblings keep their places. Returns true on both branches.
	 */
	private boolean displayInterstitialAdView() {

		if (MBSLog.canLogVerbose())
			Log.v("CachedGenericView", "displayInterstitialAdView intersititial ad");

		final FrameLayout backgroundView = new FrameLayout(
				this.getContext());

		final ViewGroup parent = (ViewGroup) this.getParent();

		if (parent != null) {

			// The overlay consumes every touch, so views under it get none while it is shown.
			backgroundView.setOnTouchListener(new OnTouchListener() {
				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {
					return true;
				}
			});
			backgroundView.setBackgroundColor(Color.TRANSPARENT);
			backgroundView.setId(1001);
			
			// If this view is not found, i ends at getChildCount() and the placeholder is appended
			// at the end.
			int i = 0;
			for (i = 0; i < parent.getChildCount(); i++) {
				if(parent.getChildAt(i)==this){
					break;
				}
			}
			holderIndex = i;
			
			if (MBSLog.canLogVerbose()) {
				Log.v("CachedGenericView", "setting holder at idx:"
						+ holderIndex + "of max:" + parent.getChildCount());
			}
			
			FrameLayout holder = new FrameLayout(this.getContext());
			holder.setId(1002);
			ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// The placeholder is inserted before this view is removed. After the removal the
			// placeholder sits exactly at holderIndex.
			parent.addView(holder, holderIndex,layoutParams);	
			originalLayoutParams = layoutParams;
			
			
			parent.removeView(this);
			parentRef = new SoftReference<ViewGroup>(parent);
			
	
			Resources resources = getResources();
			// 34x32 dp close button. The +0.5f rounds to whole pixels: at density 2.0 that is
			// (int)68.5 = 68 by (int)64.5 = 64.
			float scale = resources.getDisplayMetrics().density;

			ViewGroup.LayoutParams contentParams = new RelativeLayout.LayoutParams(
					AdUtils.fillParent(),	AdUtils.fillParent());
			
			final RelativeLayout.LayoutParams contentLayout = (RelativeLayout.LayoutParams)contentParams; 
			addView(contentView,	contentLayout);
	
			backgroundView.addView(this, contentLayout);
	
			FrameLayout.LayoutParams bckgrndparams = new FrameLayout.LayoutParams(
					AdUtils.fillParent(), AdUtils.fillParent());
				
			ImageButton close = new ImageButton(this.getContext());
			try{
				close.setImageBitmap(AdUtils.loadBitmap(
					"bitmaps/mbs_browser_close.png",
					CachedGenericView.class.getClassLoader().getResource(
							"bitmaps/mbs_browser_close.png"), "CachedGenericView"));
			}catch(Exception e){
				//ignored
			}
			close.setBackgroundColor(Color.TRANSPARENT);
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					(int) (34 * scale + 0.5f), (int) (32 * scale + 0.5f));
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			close.setId(1004);
			backgroundView.addView(close, lp);			

			// add close listener
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeInterstitialAdView();
				}
			});
			
			if (parent != null) {
				// Added last, so the overlay draws above the parent's other children.
				parent.addView(backgroundView, bckgrndparams);
				parent.setBackgroundColor(Color.TRANSPARENT);
			}	
			
			this.requestFocus(FOCUS_DOWN);
			return true;
		} else {
			if (MBSLog.canLogErr()) {
				Log.e("CachedGenericView", "parent,content or bgview null");
			}
			return true;
		}
	}
	
	/**
	 * Reverses displayInterstitialAdView(). It finds the overlay and close button by ids 1001 and
	 * 1004 from the root view, so those ids must be unique in the hierarchy. The dismiss callbacks
	 * are skipped only when no overlay is found. They still fire if restoring throws.
	 */
	private boolean closeInterstitialAdView(){
		ViewGroup rootView = this;
		
		FrameLayout bgview = (FrameLayout)rootView.getRootView().findViewById(1001);
		if(bgview==null){
			if(MBSLog.canLogErr()){
				Log.e("CachedGenericView", "bgview null");
			}
		}else{
			try {
				if(contentView!=null){
					this.removeAllViews();
				}
				bgview.removeView(this);
				ImageButton close = (ImageButton)rootView.getRootView().findViewById(1004);
				if(close!=null){
					bgview.removeView(close);
				}
				// A soft reference may already be cleared. A null here throws, and the catch below
				// handles it.
				ViewGroup parentgroup = parentRef.get();
				FrameLayout holder = (FrameLayout)parentgroup.findViewById(1002);
				parentgroup.removeView(bgview);
	
				this.requestLayout();
				// addView throws if the child still has a parent, so it is detached first.
				if(this.getParent()!=null){
					((ViewGroup)this.getParent()).removeView(this);
				}
				// The placeholder is still at holderIndex, so this lands before it. Removing the
				// placeholder leaves this view at its original index.
				parentgroup.addView(this,holderIndex,originalLayoutParams);
				parentgroup.removeView(holder);
				parentgroup.invalidate();
				parentRef.clear();
			} catch (Exception e) {
				if (MBSLog.canLogErr()) {
					Log.e("CachedGenericView", "Errors while clearing Interstitial Ad " + e.toString());
				}
			}
			
			if(listener != null){
				listener.onAdWillDismiss();
			}
			
			// send callback for view dismissed
			if(listener != null){
				if(MBSLog.canLogErr()){
					Log.v("CachedGenericView", "CacheCreativeViewListener onAdDismissed !@#!@# ");
				}
				listener.onAdDismissed();
			}
		
		}	
		return true;
	}
	
	private BroadcastReceiver dismissReceiver;
	/**
	 * A broadcast receiver class to listen to dismiss event in cached view
	 * This receiver is registered in the constructor  
	 */
	private final class CachedBroadcastReceiver extends BroadcastReceiver {
		private CachedGenericView outer;
		private CachedBroadcastReceiver(){
			super();
			outer = CachedGenericView.this;
		}
		
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (MBSLog.canLogVerbose()) {
				Log.v("CachedGenericView", "CachedBroadcastReceiver " + intent.getAction() + outer.adState.getCurrentState().toString());
			}
			if (CLOSE_INTENT.equals(intent.getAction())) {
				
				if (MBSLog.canLogVerbose()) {
					Log.v("CachedGenericView", "CachedBroadcastReceiver ");
				}
				
				// After the browser closes back to an interstitial or landing view, only
				// onBrowserIntentDismissed is sent. Otherwise, in landing or interstitial state,
				// the full-screen will-dismiss and dismissed pair is sent.
				boolean fromLanding = (outer.adState.isTransitionFromBrowserToLanding());
				
				boolean backFromBrowser = outer.adState.isTransitionFromBrowserToInterstitial() ||
					fromLanding; 
				
				if (backFromBrowser) {
					
					if(outer.listener != null){
						outer.listener.onBrowserIntentDismissed();
					}
				}
				else if(outer.adState.isAdInLandingView() || outer.adState.isAdInterstitial()){					
					//send callback for full screen view willdimsissed & dismissed
					if(outer.listener != null){
						outer.listener.onFullScreenAdWillDismiss(true);
						outer.listener.onFullScreenAdDismissed(true);
					}
				}
			}
		}
	}
	
	
	public CachedGenericViewListener getCacheCreativeViewListener(){
		return listener;
	}

	public void setCacheCreativeViewListener(CachedGenericViewListener scaleCreativeViewListener) {
		this.listener = scaleCreativeViewListener;
	}

	// method to handle the device orientation change 
	public void onOrientationChanged(int orientation){
		if(MBSLog.canLogVerbose()){
			Log.v("CachedGenericView", "orientation changed to " + orientation);
		}
	}
	
	/**
	 * The listener interface for receiving scale ad view callback
	 */
	public interface CachedGenericViewListener{
		//callbacks for banner view operations
		
		/**
		 * Interface definition for a callback to be invoked when
		 * banner view is failed to load due to
		 * --> broken image 
		 * --> improperly formatted response string from ad server
		 * --> currently, there is no ad to show 
		 */
		void onAdLoadFailed(String errorCode);
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * banner view (image) is loaded successfully
		 */
		void onAdLoaded();
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * banner view is about to be dismissed
		 */
		void onAdWillDismiss();
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * banner view is dismissed
		 */
		void onAdDismissed();
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * full screen view is about to be displayed
		 */
		void onFullScreenAdWillDisplay(boolean shouldAnimate);
		
		/**
		 * Interface definition for a callback to be invoked when
		 * full screen view is displayed
		 */
		void onFullScreenAdDisplayed(boolean shouldAnimate);
		
		/**
		 * Interface definition for a callback to be invoked when
		 * full screen view is about to be dismissed
		 */
		void onFullScreenAdWillDismiss(boolean shouldAnimate);
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * full screen view is dismissed
		 */
		void onFullScreenAdDismissed(boolean shouldAnimate);
		
		/**
		 * Interface definition for a callback to be invoked when 
		 * user has dismissed a browser activity 
		 */
		void onBrowserIntentDismissed();
	}
	
	/*
	 * Receives the fetched image from the FetchImageTask
	 * (non-Javadoc)
	 * @see com.syrodex.util.ImageResponseHandler#sendResponse(java.lang.String, android.graphics.drawable.Drawable)
	 */
	@Override
	public void sendResponse(String url, Drawable drawable) {
		
		// On success, replaces contentView with a new ImageView holding the drawable, shows the
		// overlay, then reports onAdLoaded. A null drawable, or a null contentView after reset(),
		// reports onAdLoadFailed("FAILED").
		if(MBSLog.canLogVerbose()){
			Log.v("CachedGenericView"," Received response from FetchImageTask for url = " + url);
		}
		
		if (drawable != null && contentView != null) {
			if (contentView.getTag().equals("image")) {

				if(MBSLog.canLogVerbose()){
					Log.v("CachedGenericView", " Caching image type Ad");
				}
				
				contentView = new ImageView(this.getContext());
				if (drawable != null) {
					((ImageView) contentView).setImageDrawable(drawable);
				}
			}
				
			if(MBSLog.canLogDebug()){
				Log.d("CachedGenericView",
						"Ad request success! state:"
								+ this.adState.getCurrentState());
			}
			
			// The overlay is built before onAdLoaded, so the listener sees the view already moved.
			this.displayInterstitialAdView();
			
			if (listener != null) {
				listener.onAdLoaded();
			}
			
		} else {
			
			if (MBSLog.canLogDebug()) {
				Log.d("CachedGenericView",
						"Could not preload content for Ad, "
								+ this.adState.getCurrentState());
			}
			
			if (listener != null) {
				listener.onAdLoadFailed("FAILED");
			}
			
		}
	}
	
	/**
	 * Open a browser activity in the app for given URL
	 *
	 * @return always true
	 */
	private boolean openBrowser(String url) {
		
		if (MBSLog.canLogVerbose()) {
			Log.v("CachedGenericView", "open:" + url);
		}
		try{
			
			if (this.adState.isAdInterstitial()){				
				if(this.listener!=null){
					listener.onFullScreenAdWillDisplay(true);
				}
			}
			Intent webIntent = new Intent(getContext(), HTMLBrowserView.class);				
			webIntent.putExtra("cust_url", url);
			webIntent.putExtra("close_intent", CLOSE_INTENT);

			// Required because the context need not be an Activity.
			webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			getContext().startActivity(webIntent);
			
			if(this.adState.isAdInBannerView() ){
				if(listener!=null){
					listener.onFullScreenAdDisplayed(true);
				}
			}			
			
		}catch (Exception e) {
			if (MBSLog.canLogErr()) {
				Log.e("CachedGenericView","could not launch activity, exception:" + e.getLocalizedMessage());
			}
		}
		
		return true;
	}
	
}
