package com.syrodex.sdk;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;

import java.util.HashMap;

/*
 * HTMLAdWebview class loads the HTML ad received in ad response,
 * customizes it for available settings on the available platform.
 * Enables the setting according to the context/
 */
final class HTMLAdWebview extends WebView {

  private HTMLAdWebViewListener adListener;
  private DismissReceiver dismissReceiver;
  private BrowserViewClient webViewClient;
  private ChromeClient chromeClient;
  private AdState.AdStateRO adState;

  public HTMLAdWebview(Context context, AdState.AdStateRO adState) {
    this(context, (AttributeSet) null);
    this.adState = adState;
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  private HTMLAdWebview(Context context, AttributeSet attrs) {
    super(context, null);
    setBackgroundColor(Color.TRANSPARENT);

    WebSettings webSettings = this.getSettings();
    webSettings.setDomStorageEnabled(true);
    webSettings.setGeolocationEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    CookieManager.getInstance().setAcceptCookie(true);
    this.setScrollbarFadingEnabled(true);
    this.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    if (webViewClient == null) {
      webViewClient = new BrowserViewClient();
    }
    this.setWebViewClient(webViewClient);
    if (chromeClient == null) {
      chromeClient = new ChromeClient();
    }
    this.setWebChromeClient(chromeClient);
    this.setFocusable(true);
    if(this.dismissReceiver==null) {
      this.dismissReceiver = new DismissReceiver();
    }
    this.getContext().registerReceiver(dismissReceiver, new IntentFilter("com.syrodex.sdk.mbsad.htmlbrowser.dismissed"));
    if( (Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB && !AdUtils.isHWAccelerationEnabled())) {
      this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
    if (WebViewDatabase.getInstance(context)==null)
    {
      if (MBSLog.canLogErr())
        Log.e("HTMLAdWebview", "Disabling ad webview because local cache file is inaccessbile." +
               "see bug : http://code.google.com/p/android/issues/detail?id=10789");
    }
    this.setOnTouchListener(new View.OnTouchListener() {
      public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
          case MotionEvent.ACTION_UP:
            if (!view.hasFocus())
              view.requestFocus();
            break;
        }
          return false;
      }
    });  
  }

  /**
   * Loads the response data(ad content) in this WebView
   * @param in The ad content ready for display.
   */
  protected final void loadResponseData(HashMap<String, String>in,String mCurrentRequestServerUrl)
  {
    if(in == null)
    {
      return;
    }
    String data = in.get("rspData");
    if(data ==null)
    {
      return;
    }
    if(mCurrentRequestServerUrl == null)
    {
      mCurrentRequestServerUrl = "http://adserver.example";
    }
    loadDataWithBaseURL(mCurrentRequestServerUrl, data, "text/html","utf-8", null);
  }

  /**
   * Unregister the dismissReceiver intent receiver
   * Call this method when the ad view is being disposed by the parent container
   */
  protected final void unregisterDismissReceiver() {
    if(this.dismissReceiver!=null) {
      try {
        this.getContext().unregisterReceiver(dismissReceiver);
      } catch(Exception e) {
        if(MBSLog.canLogVerbose()) {
          Log.v("HTMLAdWebview", "exception in unregisterReceiver:" + e.getLocalizedMessage());
        }
      }
    }
  }

  /**
   * A chrome client for this webview handles javascript alerts and geolocation prompts. An ad is
   * never given the location: the prompt is answered no, and not remembered.
   */
  private final class ChromeClient extends WebChromeClient {
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
      if(MBSLog.canLogVerbose()) {
        Log.v("HTMLAdWebview", "JS Alert:"+ message);
      }
        result.confirm();
        return true;
    }
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
      super.onGeolocationPermissionsShowPrompt(origin, callback);
      if(MBSLog.canLogVerbose()) {
        Log.v("HTMLAdWebview", "Geolocation prompt");
      }
      callback.invoke(origin, false, false);
    }
  }

  /**
   * A browser view client which interacts with the surrounding view hierarchy (parent).
   * Handles the start, finish of ad loading, loading ad landing urls in embedded browser view.
   *
   */
  private final class BrowserViewClient extends WebViewClient{
    private boolean loadFailed;
    /* Handles clicks on the ad: tel links open the dialer, app specific links launch
     * a matching activity, http(s) links open in the embedded browser activity and
     * any other link is loaded in this webview. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
          boolean ret = false;
          if (MBSLog.canLogVerbose()) {
            Log.v("HTMLAdWebview", "shd override:" + url);
          }
          if (URLUtil.isAboutUrl(url)) {
            if (MBSLog.canLogVerbose()) {
              Log.v("HTMLAdWebview", "Blank page load");
            }
          } else if ((url.startsWith("tel:"))) {
              Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
              i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              try {
                HTMLAdWebview.this.getContext().startActivity(i);
              } catch (Exception e) {
                Log.e("HTMLAdWebview", "exception in launching phone activity " + e.getLocalizedMessage());
              }
              ret = true;
          } else if ((AdUtils.isExternalAppUrl(url)) ||
                      (AdUtils.isExternalSchemeUrl(url))) {
                launchExternalUrl(url);
                ret = true;
          } else if(AdUtils.isExternalSchemeUrl(url)) {
            launchExternalUrl(url);
            ret = true;
          } else if(URLUtil.isHttpUrl(url) ||
                      URLUtil.isHttpsUrl(url)) {
                ret = openInBrowserActivity(url);
          } else {
            view.loadUrl(url);
          }
          return ret;
    }

    private boolean openInBrowserActivity(String url) {
          try {
              if(HTMLAdWebview.this.adState.isAdInBannerView() &&
                  HTMLAdWebview.this.adListener!=null) {
                HTMLAdWebview.this.adListener.onFullScreenAdWillDisplay(true);
              }
              Intent adint = new Intent(HTMLAdWebview.this.getContext(), HTMLBrowserView.class);
              if(MBSLog.canLogVerbose()) {
                Log.v("HTMLAdWebview", "open:"+url);
              }
              adint.putExtra("cust_url", url);
              adint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              HTMLAdWebview.this.getContext().startActivity(adint);
              if(HTMLAdWebview.this.adState.isAdInBannerView() &&
                  HTMLAdWebview.this.adListener!=null) {
                HTMLAdWebview.this.adListener.onFullScreenAdDisplayed(true);
              }
          } catch (Exception e)
          {
              if (MBSLog.canLogErr() && MBSLog.canLogErr())
                  Log.e("HTMLAdWebview", "error in launching activity "
                      + e.getLocalizedMessage());
              if(HTMLAdWebview.this.adState.isAdInBannerView() &&
                  HTMLAdWebview.this.adListener!=null) {
                HTMLAdWebview.this.adListener.onFullScreenAdWillDismiss(true);
                HTMLAdWebview.this.adListener.onFullScreenAdDismissed(true);
              }
              return false;
          }
          return true;
    }
    /**
     * Launches an activity for the url
     * @param url the url for the activity
     */
    private void launchExternalUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
              i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              try {
                HTMLAdWebview.this.getContext().startActivity(i);
              } catch (Exception e) {
                Log.e("HTMLAdWebview", "activity launch failed with exception " +  e.getLocalizedMessage());
              }
    }
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      if (MBSLog.canLogVerbose()) {
        Log.v("HTMLAdWebview", "onPageStartedurl: "+ url);
      }
      super.onPageStarted(view, url, favicon);
    }
    public void onReceivedError(WebView view, int errorCode,
      String description,
        String failingUrl) {
      if(MBSLog.canLogDebug()) {
        Log.d("HTMLAdWebview","adwebview error:"+description+":code:"+errorCode+":failing url:"+failingUrl);
      }
      loadFailed = true;
      if(HTMLAdWebview.this.adListener!=null) {
        HTMLAdWebview.this.adListener.onAdLoadFailed(description);
      }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
    public void onPageFinished(WebView view, String url) {
      if(MBSLog.canLogDebug())
      {
        Log.d("HTMLAdWebview","adwebview succeeded:"+url);
      }
      if(!loadFailed && HTMLAdWebview.this.adListener!=null) {
        HTMLAdWebview.this.adListener.onAdLoaded();
      }
      loadFailed = false;
        super.onPageFinished(view, url);
    }
  }

  /**
   * An intent receiver listening for the browser dismissal broadcast. When received while the ad
   * is in the landing view, the full screen dismissal is reported to the listener.
   *
   */
  private final class DismissReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          String intentAction = intent.getAction();
          if ("com.syrodex.sdk.mbsad.htmlbrowser.dismissed".equals(intentAction))
          {
            if(HTMLAdWebview.this.adState.isAdInLandingView() && HTMLAdWebview.this.adListener!=null)
              {
                HTMLAdWebview.this.adListener.onFullScreenAdWillDismiss(true);
                HTMLAdWebview.this.adListener.onFullScreenAdDismissed(true);
              }
          }
        }
      }
  /**
   * Callback interface to communicate the various states of the current ad.
   *
   */
  public static interface HTMLAdWebViewListener {
    public void onAdLoadFailed(String errMsg);
    public void onAdLoaded();
    public void onFullScreenAdWillDisplay(boolean isInterstitial);
    public void onFullScreenAdDisplayed(boolean isInterstitial);
    public void onFullScreenAdWillDismiss(boolean isInterstitial);
    public void onFullScreenAdDismissed(boolean isInterstitial);
  }
  /**
   * Sets the listener to communicate ad view state
   * @param adListener The listener
   */
  public final void setAdListener(HTMLAdWebViewListener adListener) {
    this.adListener = adListener;
    }
}
