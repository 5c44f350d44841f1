package com.syrodex.sdk;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;

import com.syrodex.sdk.AdState.AdDownloadState;
import com.syrodex.sdk.AdState.AdStateRO;
import com.syrodex.sdk.AdState.AdViewState;

/**
 * The MBSAdView class displays an MBS advertisement as a view. Users need to
 * include this in the respective layout xml file
 * 
 * <com.syrodex.sdk.MBSAdView 
 *    android:id="@+id/adViewA1" 
 *    android:visibility="visible"
 * </com.syrodex.sdk.MBSAdView>
 * 
 *
 */
public class MBSAdView
    extends android.widget.FrameLayout {
  private Context mContext;

  /** The m user agent. */
  protected String mUserAgent;

  /** The m current request server url. */
  protected String mCurrentRequestServerUrl;

  private MBSRequestHandler requestHandler;

  private float density;

  /**
   * The actual log of view's and mRequestHandler's mState. Used for proxying
   * the application developer's calls and their requested checks.
   */
  private AdState adState;

  /**
   * The m ad state proxy - if the developer needs to query ad state -
   * availability etc.
   */
  private AdStateProxy adStateProxy;
  /*Flag indicating if the interstitial ad is to be displayed in full screen */
  private boolean fullScreenForInterstitial;

  /**
   * Assures that the ad was requested specifically for full screen display
   * from interstitial ad view. Used internally by the MBS ad view - to handle
   * flags and listener invocations appropriately for the developer.
   * 
   * @param fullScreenForInterstitial
   *          the new full screen for interstitial
   */
  public void setFullScreenForInterstitial(boolean fullScreenForInterstitial) {
    this.fullScreenForInterstitial = fullScreenForInterstitial;
  }

  /**
   * Checks if is interstitial full screen.
   * 
   * @return true, if is interstitial full screen
   */
  public boolean isInterstitialFullScreen() {
    return this.fullScreenForInterstitial;
  }

  /**
   * Sets the interstitial ad size.
   * 
   * @param height the height
   * @param width the width
   */
  protected void setInterstitialAdSize(int height, int width) {
  }

  /**
   * checks whether ad is available to display.
   * 
   * @return true, if is ad available to display
   */
  public boolean isAdAvailableToDisplay() {
    if(adState != null && adState.getCurrentState() == AdViewState.READY_TO_DISPLAY) {
      return true;
    }
    return false;
  }

  /**
   * Display cached ad.
   *
   * @return always false
   */
  public boolean displayAd() {
    /* Used by the application developer to explicitly display the ad
     * if the application wants to control when an ad is being shown
     */
    boolean success = false;
    if(MBSLog.canLogVerbose())
      Log.v("MBSAdView", "display Cached Ad ");
    if(adState != null && requestHandler != null && adState.isAdReadyToDisplay()) {
      requestHandler.displayAd();
    }
    return success;
  }
 

  /**
   * Proxy method - to report the listener.
   * 
   * @param adViewListener
   *          the new mMBS ad view listener
   */
  public void setMBSAdViewListener(MBSAdViewListener adViewListener) {
    setmMBSAdViewListener(adViewListener);
    if(requestHandler!=null) {
      requestHandler.setmAdViewListener(adViewListener);
    }
  }
  /**
   * Proxy method - to report the listener. Used for interstitial ads which do
   * not need MBS ad view reference in the listener callbacks.
   * 
   * @param adViewListener
   *          the new mMBS ad view listener
   */
  public void setMBSAdViewListener(MBSInterstitialAdViewListener adViewListener) {
    setmMBSAdViewListener(adViewListener);
    if(requestHandler!=null) {
      requestHandler.setmAdViewListener(adViewListener);
    }
  }
  /**
   * Sets the listener object.
   * 
   * @param adViewListener
   *          the new mMBS ad view listener
   */
  public void setmMBSAdViewListener(MBSAdViewListener adViewListener) {
  }

  private boolean loadFromCache = false;

  /**
   * public constructor.
   * 
   * @param context
   *          the context
   * @param attrs
   *          the attrs
   */
  public MBSAdView(Context context, AttributeSet attrs, MBSAdViewListener adViewListener) {
    super(context, attrs);
    this.setmContext(context);
    if (WebViewDatabase.getInstance(context) == null) {
      if(MBSLog.canLogErr())
        Log.e("MBSAdView",
            "Disabling ad webview because local cache file is inaccessbile.see bug : http://code.google.com/p/android/issues/detail?id=10789");
    } else {
      setMBSAdViewListener(adViewListener);
      setBackgroundColor(Color.TRANSPARENT);
      this.setScrollbarFadingEnabled(true);
      this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
      adState = new AdState();
      adState.resetAdStateToInit("MBSAdView");
      adStateProxy = this.new AdStateProxy();
      this.setmDensity(this.getResources().getDisplayMetrics().density);
      this.orientation = context.getResources().getConfiguration().orientation;
      if(MBSLog.canLogVerbose()) {
        Log.v("MBSAdView", "MBSAd orientation:" + this.orientation);
      }

      this.setFocusable(true);
      this.mCurrentRequestServerUrl = "http://adserver.example";
      this.mUserAgent = (new WebView(this.mContext)).getSettings().getUserAgentString();
      if( (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB && !AdUtils.isHWAccelerationEnabled())) {
        this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
      }
     
      CookieManager cm = CookieManager.getInstance();
      cm.setAcceptCookie(true);
      loadFromCache = false;
      requestHandler = new MBSRequestHandler(this, adViewListener);
    }
  }

  private int orientation;
  /**
   *No-arg adView needed for inflation of the view in the upper container.
   */
  public MBSAdView(Context context) {
    this(context, null, null);
  }
  /**
   * Overloaded constructor.
   * 
   * @param context
   *          the context
   * @param listener
   *          the listener
   */
  public MBSAdView(Context context, MBSAdViewListener listener) {
    this(context, null, listener);
  }
  
  /**
   * Overloaded constructor.
   * 
   * @param context
   *          the context
   * @param attrs
   *          the attrs
   */
  public MBSAdView(Context context, AttributeSet attrs) {
    this(context, attrs, null);
  }

  /**
   * handles activity configuration changes.
   * 
   * @param newConfig
   *          the new config
   */
  public void activityConfigurationChanged(Configuration newConfig) {
    if(newConfig.orientation != this.orientation) {
      this.orientation = newConfig.orientation;
      if(MBSLog.canLogVerbose())
        Log.v("MBSAdView", "MBSAd current:" + this.orientation + ":new:" + newConfig.orientation);
      requestHandler.activityConfigurationChanged(newConfig);
    }
  }
  
  /**
   * Request ad.
   * 
   * @param mbsAdRequest
   *          the mbs ad request
   * @return true, if successful
   */
  public boolean requestMBSAd(MBSAdRequest mbsAdRequest) {
    this.loadFromCache = false;
    if(requestHandler!=null) {
      return requestHandler.requestAd(mbsAdRequest, loadFromCache, mContext);
    }
    return false;
  }
  /**
   * Request cached ad.
   * 
   * @param mbsAdRequest
   *          the mbs ad request
   * @return true, if successful
   */
  public boolean requestCachedMBSAd(MBSAdRequest mbsAdRequest) {
    this.loadFromCache = true;
    if(requestHandler!=null) {
      return requestHandler.requestAd(mbsAdRequest, loadFromCache, mContext);
    }
    return false;
  }

  // internal
  /**
   * Gets the load from cache.
   * 
   * @return the loads the from cache
   */
  protected boolean needsToLoadFromCache() {
    return loadFromCache;
  }

  /**
   * Enable hw acceleration.
   * 
   * @param enable
   *          the enable
   */
  public void enableHWAcceleration(boolean enable) {
    AdUtils.setHWAccelerationEnabled(enable);
  }

  /**
   * Handles key events - implicitly called by the android runtime. Make sure
   * the adview has focus to receive the key events.
   * 
   * @param keyCode
   *          the key code
   * @param msg
   *          the msg
   * @return true, if successful
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent msg) {
    if(keyCode == KeyEvent.KEYCODE_BACK) {
      return false;
    }
    return super.onKeyDown(keyCode, msg);
  }

  /**
   * Mbs ad view destroy. Needs to be called by the application developer,
   * while disposing this ad view to free up resources held.
   */
  public void mbsAdViewDestroy() {
    if(MBSLog.canLogVerbose()) {
      Log.v("MBSAdView", "AdView Destroy called");
    }
    if(adState != null) {
      adState.resetAdStateToInit("MBSAdView");
    }
    if(requestHandler != null) {
      requestHandler.resetAdViews();
    }
  }

  /**
   * proxy method - to let the listener know of orientation change events.
   * 
   * @param orientation
   *          the orientation
   */
  public void onOrientationChanged(int orientation) {
    if(MBSLog.canLogVerbose())
      Log.v("MBSAdView", "orientation changed to " + orientation);
  }

  /**
   * Gets the m context.
   * 
   * @return the m context
   */
  public Context getmContext() {
    return mContext;
  }

  /**
   * Sets the m context.
   * 
   * @param mContext
   *          the new m context
   */
  public void setmContext(Context mContext) {
    this.mContext = mContext;
  }

  /**
   * Sets the request handler.
   * 
   * @param handler
   *          the new request handler
   */
  public void setRequestHandler(MBSRequestHandler handler) {
    this.requestHandler = handler;
  }

  /**
   * The Class AdStateProxy. Used by the MBSAdView to expose the ad state
   * directly or some relevant information about it to the application
   * developer.
   */
  final class AdStateProxy implements AdStateRO {
    private MBSAdView adView;
    private AdStateProxy() {
      this.adView = MBSAdView.this;
    }

    public final AdViewState getmMBSAdViewState() {
      return this.adView.adState.getmMBSAdViewState();
    }

    public final AdViewState getmMBSAdViewPrevState() {
      return this.adView.adState.getmMBSAdViewPrevState();
    }    
    
		@Override
		public final AdViewState getCurrentState() {
			return this.adView.adState.getCurrentState();
		}
    public final AdDownloadState getmAdDownloadStatus() {
      return this.adView.adState.getmAdDownloadStatus();
    }

    public final boolean isTransitionFromBrowserToLanding() {
      return this.adView.adState.isTransitionFromBrowserToLanding();
    }

    public final boolean isTransitionFromBrowserToInterstitial() {
      return this.adView.adState.isTransitionFromBrowserToInterstitial();
    }

    public final boolean isAdInLandingView() {
      return this.adView.adState.isAdInLandingView();
    }

    public final boolean isAdInBannerView() {
      return this.adView.adState.isAdInBannerView();
    }

    public final boolean isAdInInit() {
      return this.adView.adState.isAdInInit();
    }

		@Override
		public boolean isAdInWaiting() {
			return this.adView.adState.isAdInWaiting();
		}
		@Override
		public boolean isAdInterstitial() {
			return this.adView.adState.isAdInterstitial();
		}
		@Override
		public boolean isAdResized() {
			return this.adView.adState.isResizedAd();
		}
		@Override
		public boolean isAdInPreCacheState() {
			return this.adView.adState.isAdInPreCachedState();
		}
		@Override
		public boolean isAdReadyToDisplay() {
			return this.adView.adState.isAdReadyToDisplay();
		}
  }

  /**
   * Sets the m ad download status.
   * 
   * @param adDownloadStatus
   *          the new m ad download status
   */
  protected void setmAdDownloadStatus(AdDownloadState adDownloadStatus, String caller) {
    adState.setmAdDownloadStatus(adDownloadStatus, caller);
  }

  /**
   * Change state to prev and hide this view.
   */
  protected synchronized void changeStateToPrev(String caller) {
    this.adState.changeStateToPrev(caller);
    this.setVisibility(View.GONE);
  }

  /**
   * Change state to new.
   * 
   * @param adViewState
   *          the ad view state
   */
  protected synchronized void changeStateToNew(AdViewState adViewState, String caller) {
    adState.changeStateToNew(adViewState, caller);
  }
  /**
   * Reset ad state to init.
   */
  public void resetAdStateToInit(String caller) {
    changeStateToNew(AdViewState.INIT, caller);
    setmAdDownloadStatus(AdDownloadState.DOWNLOAD_INIT, caller);
  }

  /**
   * Gets the ad state API to query state information of an ad.
   * 
   * @return the ad state
   */
  public AdStateRO getAdStateRO() {
    return this.adStateProxy;
  }

  /**
   * Sets the density.
   * 
   * @param density
   *          the density
   */
  public void setmDensity(float density) {
    this.density = density;
  }

  /**
   * Gets the density.
   * 
   * @return the density
   */
  public float getmDensity() {
    return this.density;
  }

  public static String adtype = "adcol";
  
  public static boolean adColonyAd = false;
  

  static final FrameLayout.LayoutParams mbsAdViewWrappedLayout = new FrameLayout.LayoutParams(
      AdUtils.getDefaultLayoutSize(), AdUtils.getDefaultLayoutSize(), Gravity.CENTER);
}
