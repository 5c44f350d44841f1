/*
 * An Android WebView that shows HTML ad creatives and talks to them through an mraid-style
 * JavaScript bridge. Ad HTML is wrapped if needed and given a script tag for a bridge script
 * copied into app storage. Links the page opens are routed to the dialer, SMS, store or map
 * intents, an in-app browser activity, or the mraid command dispatcher. Expand, resize and
 * interstitial display move this view from its parent into a full-screen layer, leaving a
 * placeholder behind, and close puts it back. State, sizes and features are pushed to the page by
 * loading javascript: URLs, and the host hears events through the listener interface.
 */
package com.syrodex.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.syrodex.util.TaskResponseHandler;
import com.syrodex.util.ThumbnailDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.net.URI;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * Implements the second-part listener so an expanded two-part view can report load, failure and
 * close back here, and TaskResponseHandler so fetched HTML can be handed in through
 * sendAsyncTaskResponse.
 */
public class MRDCreativeView extends WebView implements MRDCreativeViewExpanded.MRDSecondPartListener, TaskResponseHandler  {
    
    /**
     * May be null, because the two- and three-argument constructors pass null; every callback site
     * checks for null before calling it.
     */
    private MRDCreativeViewListener listener;
    
    /**
     * Background downloader used by storePicture; it is created and started once in the
     * constructor, and saveQueuedPicture queues work on it, so it stays null if the constructor
     * returns early.
     */
    public ThumbnailDownloader mThumbnailDownloader = null;

    /**
     * View ids looked up through getRootView().findViewById: the modal background marks that an
     * expanded, resized or interstitial layer already exists, the holder marks the slot left in
     * the original parent, and the other two find the video container and the close button.
     */
    protected static final int MODAL_BACKGROUND_ID = 1001;
    protected static final int NEW_VIEW_HOLDER_ID = 1002;
    protected static final int VIDEO_CONTAINER_ID = 1003;
    protected static final int CLOSE_BUTTON_ID = 1004;
    
    /**
     * Lazily built tables that map an enum ordinal to the fixed case number used by the switch
     * statements in buildStateProperty and fireReadyEvent.
     */
    private static int[] viewStateOrdinals;
    private static int[] placementTypeOrdinals;
    
    /**
     * setViewState copies the current state here before replacing it, so this holds the state from
     * just before the last change; the public setters write the fields without notifying the page.
     */
    private MRDCreativeViewStates previousViewState;
    private MRDCreativeViewStates currentViewState;
    /**
     * Chosen in the constructor from the interstitial flag of adState and reported to the page as
     * placementType in fireReadyEvent.
     */
    private MRDCreativePlacementTypes creativePlacementType;
    
    /**
     * htmlLoaded becomes true once HTML has been handed to the WebView and is reported as
     * viewable. adLoadedNotified makes onPageFinished report a load only once per load; each load
     * resets it to false.
     */
    private boolean htmlLoaded = false;
    private boolean adLoadedNotified = false;

        
    /**
     * When useCustomClose is true, expand with no second-part URL and displayInterstitial add no
     * built-in close button. lockOrientation is stored from the expand arguments and is only read
     * by its getter.
     */
    private boolean useCustomClose = false;
    private boolean lockOrientation = false;
    /**
     * Picture URI from a storePicture command, held until the user confirms the dialog;
     * saveQueuedPicture clears it once the download is queued.
     */
    private String pendingImageUrl=null;
    /**
     * Both are created together on the first onMeasure, from the window location and the measured
     * size. Resize offsets from the current position, and close resets the current position to the
     * default one.
     */
    private ViewDimensions currentDimensions =null;
    private ViewDimensions defaultDimensions =null;

    
    private String mraidScriptPath ="";
    /**
     * State for HTML5 full-screen video: the container is created lazily in the screen content,
     * customView is non-null only while a custom view is shown, and the callback tells the WebView
     * when that view goes away.
     */
    private FrameLayout customViewContainer;
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private VideoView videoView;
    
    /**
     * Placement types; buildPlacementTypeOrdinals maps them to cases 1 to 3, reported as inline,
     * interstitial and unknown.
     */
    protected enum MRDCreativePlacementTypes{
        MRAID_CREATIVE_PLACEMENT_DEFAULT,
        MRAID_CREATIVE_PLACEMENT_INTERSTITIAL,
        MRAID_CREATIVE_PLACEMENT_UNKNOWN
    }
    
    public MRDCreativeViewStates getmCreativeViewState() {
        return currentViewState;
    }

    /**
     * Writes the state without pushing a change event to the page; setViewState is the path that
     * also notifies the bridge.
     */
    public void setmCreativeViewState(MRDCreativeViewStates mCreativeViewState) {
        currentViewState = mCreativeViewState;
    }

    public MRDCreativeViewStates getmCreativeViewPrevState() {
        return previousViewState;
    }
    
    public void setmCreativeViewPrevState(
            MRDCreativeViewStates mCreativeViewPrevState) {
        this.previousViewState = mCreativeViewPrevState;
    }

    public MRDCreativePlacementTypes getmCreativePlacementType() {
        return creativePlacementType;
    }

    public void setmCreativePlacementType(
            MRDCreativePlacementTypes mCreativePlacementType) {
        this.creativePlacementType = mCreativePlacementType;
    }
    
    /**
     * Host callbacks. Dismissals of the in-app browser, full-screen and resized states, load
     * results, resize results and picture-save results arrive here, and every call site skips them
     * when no listener was given.
     */
    public interface MRDCreativeViewListener{
        public void onResizedAdDismissed();
        public void onInterstitialAdWillDismiss();
        public void onInterstitialAdDismissed();
        public void onAdLoaded();    
        public void onAdResized(int width, int height);
        public void onAdResizeFailed(String message);    
        public void onBrowserIntentDismissed();
        public void onAdLoadFailed(String description);
        public void onFullScreenAdWillDisplay(boolean isHtmlOnly);
        public void onFullScreenAdDisplayed(boolean isHtmlOnly);
        public void onFullScreenAdWillDismiss(boolean isHtmlOnly);
        public void onFullScreenAdDismissed(boolean isHtmlOnly);
        public void storeImageToGalleryStatus(boolean saveToGalleryStatus,String reason );
    }
    
    /**
     * View states reported to the page; EXPANDED and EXPANDED_MODAL are both reported as
     * "expanded", and the modal variant is what expand and openUrl set by default.
     */
    protected enum MRDCreativeViewStates{
        MRAID_CREATIVE_STATE_HIDDEN,
        MRAID_CREATIVE_STATE_LOADING,
        MRAID_CREATIVE_STATE_DEFAULT,
        MRAID_CREATIVE_STATE_RESIZED,
        MRAID_CREATIVE_STATE_EXPANDED,        
        MRAID_CREATIVE_STATE_EXPANDED_MODAL
    }
           
    /**
     * The clients and receiver are created once per instance in the constructor; the receiver is
     * unregistered in cleanUp.
     */
    private ViewClient webViewClient;
    private ChromeClient webChromeClient;
    private DismissReceiver dismissReceiver;
    /**
     * Cached Configuration orientation value, refreshed on each load, by getCurrentOrientation and
     * by onOrientationChanged.
     */
    private int orientation;
    /**
     * Read-only view of the ad's lifecycle, consulted to pick branches: banner, interstitial,
     * landing (expanded) and resized.
     */
    private AdState.AdStateRO adState;
    /**
     * Second WebView created by expand when a URL is given; closeExpandedPart and cleanUp reset
     * it, and cleanUp also drops the reference.
     */
    private MRDCreativeViewExpanded _two_part_mraid_view;
    
    /**
     * Pixels per dp, used to turn the dp sizes in mraid commands into pixels and to size the close
     * button.
     */
    private float density;
    /**
     * Layout params this view had in its original parent, saved when it is detached so a close can
     * reinsert it with the same size.
     */
    private ViewGroup.LayoutParams originalLayoutParams = null;
    /**
     * Static, so shared by every instance: set whenever a view is detached into a modal layer, and
     * cleared after close puts it back. The last detach by any instance decides where the next
     * close reinserts.
     */
    private static SoftReference< ViewGroup> originalParent = null;
    /**
     * Static index of this view in its original parent at detach time; the placeholder is inserted
     * there and close reinserts this view at the same index.
     */
    private static int holderIndex = 0;
    /**
     * Root view captured during expand, so closeExpandedPart can still find the content and modal
     * background after this view has been moved.
     */
    private FrameLayout rootContainer =null;
    /**
     * Properties rebuilt on every onMeasure and sent to the page as one change event.
     */
    private ArrayList<String> pendingJsEvents = new ArrayList<String>();
    
    /**
     * Sets both states to HIDDEN, configures the WebView for the bridge, registers the
     * browser-dismiss receiver, picks the placement type, and starts the picture downloader. If
     * the WebView database is unavailable it returns right after storing adState, leaving no
     * clients, receiver or downloader.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB) public MRDCreativeView(Context ctxt, AttributeSet attrs, MRDCreativeViewListener  listener, AdState.AdStateRO adState2) {
        super(ctxt,attrs);
        this.listener = listener;
        setmCreativeViewPrevState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_HIDDEN);
        setmCreativeViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_HIDDEN);
        this.adState = adState2;
        
        // Early exit: with no database the WebView is left unconfigured; dismissReceiver stays
        // null so cleanUp skips unregistering, and mThumbnailDownloader stays null.
        if(WebViewDatabase.getInstance(ctxt) == null){
            if(MBSLog.canLogErr()){
                Log.e("MRDCreativeView","Disabling ad webview because local cache file is inaccessbile.see bug : http://code.google.com/p/android/issues/detail?id=10789");
            }
            return;
        }        
        // Transparent so the host layout shows around the creative, and the cache is cleared so a
        // previous ad's resources are not reused.
        this.setBackgroundColor(Color.TRANSPARENT);
        this.clearCache(true);           
        
        // JavaScript is needed by the bridge script; geolocation prompts are answered by
        // ChromeClient; LOAD_NO_CACHE makes each load fetch fresh resources.
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true); 
        settings.setLoadWithOverviewMode(true); 
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        CookieManager.getInstance().setAcceptCookie(true);
        this.setScrollbarFadingEnabled(true);
        this.setScrollBarStyle(SCROLLBARS_OUTSIDE_OVERLAY);
        
        // Fields start null in a new instance, so both clients are always created here; one
        // instance of each serves the whole life of the view.
        if (webViewClient == null) {
            webViewClient = new ViewClient();
        }
        setWebViewClient(webViewClient);
        htmlLoaded = false;
        
        if (webChromeClient == null) {
            webChromeClient = new ChromeClient();
        }
        setWebChromeClient(webChromeClient);
                
        density = getResources().getDisplayMetrics().density;
        // Orientation is read from the constructor context's configuration; loadAdData and
        // sendAsyncTaskResponse read it again after each load.
        orientation = ctxt.getResources().getConfiguration().orientation;
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", "MRDAd orientation:"+orientation);
        }
        setFocusable(true);
        
        // The action string matches the close_intent extra that openBrowser passes to
        // HTMLBrowserView, so that activity's broadcast reaches DismissReceiver.
        if(null == this.dismissReceiver){
            this.dismissReceiver = new DismissReceiver();
        }
        this.getContext().registerReceiver(dismissReceiver, new IntentFilter("com.syrodex.sdk.mbsad.mrdbrowser.dismissed"));
        // Interstitials report placementType "interstitial"; banners and every other kind report
        // "inline" through the DEFAULT placement.
        if(this.adState.isAdInterstitial()){
            setmCreativePlacementType(MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_INTERSTITIAL);
        }
        else{//All other types of Ads should be specified as Default in MRAID Ad    
            setmCreativePlacementType(MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_DEFAULT);
        }
        
        if(null == this.mThumbnailDownloader){
            
            // The Handler is created here, so it is bound to the looper of the thread running the
            // constructor, and the listener below is given that Handler.
            this.mThumbnailDownloader = new ThumbnailDownloader<ImageView>(new Handler());
                        
            this.mThumbnailDownloader.setListener(new ThumbnailDownloader.Listener<ImageView>() {
                // Saves a downloaded bitmap to the gallery and reports the outcome by toast and
                // listener. A null bitmap counts as failure with an empty reason; an exception
                // reports its localized message.
                public void onThumbnailDownloaded(ImageView imageView, Bitmap thumbnail) {
                    try{
                        boolean imageStatus = false;
                        if(thumbnail != null){
                            imageStatus = AdUtils.saveImageToGallery(getContext(), thumbnail);
                        }
                        if(imageStatus){
                            if(MBSLog.canLogVerbose()){
                                Log.v("MRDCreativeView", " image saved on this device ");
                            }
                            AdUtils.showToast(getContext(), "Image stored to Gallery");
                            if(MRDCreativeView.this.listener != null){
                                MRDCreativeView.this.listener.storeImageToGalleryStatus(true,"");
                            }
                        }
                        else{
                            if(MBSLog.canLogVerbose()){
                                Log.v("MRDCreativeView", " Could not save imge on this device ");
                            }
                            if(MRDCreativeView.this.listener != null){
                                MRDCreativeView.this.listener.storeImageToGalleryStatus(false,"");
                            }
                            AdUtils.showToast(getContext(), "Could not store image to Gallery");
                        }
                    }catch(Exception e){
                        if(MRDCreativeView.this.listener != null){
                            MRDCreativeView.this.listener.storeImageToGalleryStatus(false,e.getLocalizedMessage());
                        }
                        AdUtils.showToast(getContext(), "Could not store image to Gallery");
                    }
                }
            });
            
            if(MBSLog.canLogVerbose()){
                Log.d("PhotoGalleryFragment"," ## ThumbnailDownloader() started with looper ## ");
            }
            // The downloader is started before any storePicture command can call queueThumbnail on
            // it.
            this.mThumbnailDownloader.start();
            this.mThumbnailDownloader.getLooper();
        }
        try{ 
            // This is required to get the device info required in MRAID requests 
            AdUtils.initDeviceInfo(ctxt);
        }
        catch(Exception e){
            // Failure is only logged; construction continues even without the device information.
            if(MBSLog.canLogErr()) Log.e("MRDCreativeView", " Could not get device information required for MRAID Ad");
        }       
        // Uses a software layer from Honeycomb on when AdUtils reports no hardware acceleration.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB && AdUtils.isHardwareAccelerated() == false){
            this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }       
        this.setOnTouchListener(new View.OnTouchListener() {
            
            // Takes focus on press and release so text fields in the creative can receive key
            // input; returning false leaves the event for the WebView to handle as usual.
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_UP:                    
                    if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                    break;
                }
                return false;
            }
        });
    }

    /**
     * Convenience constructor with no attributes and no listener, so no host callbacks are made.
     */
    public MRDCreativeView(final Context ctxt, AdState.AdStateRO adState2) {
        this(ctxt, null, null, adState2);
    }
    
    public MRDCreativeView(final Context ctxt, AttributeSet attrs, AdState.AdStateRO adState2) {
        this(ctxt, attrs, null, adState2);
    }

    public MRDCreativeView(final Context ctxt, MRDCreativeViewListener  listener, AdState.AdStateRO adState2) {
        this(ctxt, null, listener, adState2);
    }
    
    /**
     * Shared centered fill-parent params, built once when the class is initialized.
     */
    private static FrameLayout.LayoutParams  fillParentLayoutParams = new FrameLayout.LayoutParams(AdUtils.getFillParentSize(), AdUtils.getFillParentSize(), Gravity.CENTER);
    
    /**
     * Receives the dismiss broadcast from the in-app browser. After a landing-page transition it
     * reports a browser dismissal; in a landing view or an interstitial it reports the full-screen
     * pair with isHtmlOnly true.
     */
    private final class DismissReceiver extends BroadcastReceiver{
        
        @Override
        public void onReceive(Context context, Intent intent) {
            if("com.syrodex.sdk.mbsad.mrdbrowser.dismissed".equals(intent.getAction())){
                if(adState.isTransitionFromBrowserToLanding()){
                    if(listener!= null){
                        listener.onBrowserIntentDismissed();
                    }
                }
                else if(adState.isAdInLandingView() || adState.isAdInterstitial()){
                    if(listener !=null){
                        listener.onFullScreenAdWillDismiss(true);
                        listener.onFullScreenAdDismissed(true);
                    }
                }
            }
        }
    }
    
    /**
     * Builds the table once and caches it: HIDDEN maps to case 1, LOADING 2, DEFAULT 3, RESIZED 4,
     * EXPANDED 5, EXPANDED_MODAL 6. An entry left at 0 falls to the default case. Each assignment
     * is wrapped to catch NoSuchFieldError, so a missing constant leaves a zero entry instead of
     * failing.
     */
    private static final int buildViewStateOrdinals()[]
 {
        int cached[] = MRDCreativeView.viewStateOrdinals;
        if (cached != null)
            return cached;
        int ordinals[] = new int[MRDCreativeViewStates .values().length];
        try
        {
            // Example: for MRAID_CREATIVE_STATE_DEFAULT, ordinal() is 2, so entry 2 becomes 3 and
            // buildStateProperty writes "default".
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_DEFAULT.ordinal()] = 3;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_EXPANDED.ordinal()] = 5;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            // EXPANDED_MODAL has ordinal 5 and maps to case 6, which buildStateProperty also
            // reports as "expanded".
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_EXPANDED_MODAL.ordinal()] = 6;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_HIDDEN.ordinal()] = 1;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_LOADING.ordinal()] = 2;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativeViewStates .MRAID_CREATIVE_STATE_RESIZED.ordinal()] = 4;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        MRDCreativeView.viewStateOrdinals = ordinals;
        return ordinals;
    }

    /**
     * Same pattern for placement types: DEFAULT maps to case 1, INTERSTITIAL to 2 and UNKNOWN to
     * 3, cached in placementTypeOrdinals after the first call.
     */
    private static final int buildPlacementTypeOrdinals()[]
 {
        int cached[] = placementTypeOrdinals;
        if (cached != null)
            return cached;
        int ordinals[] = new int[MRDCreativePlacementTypes.values().length];
        try
        {
            ordinals[MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_DEFAULT.ordinal()] = 1;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_INTERSTITIAL
                    .ordinal()] = 2;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        try
        {
            ordinals[MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_UNKNOWN.ordinal()] = 3;
        }
        catch (NoSuchFieldError _ex)
        {
        }
        placementTypeOrdinals = ordinals;
        return ordinals;
    }
  
    
    /**
     * Loads the HTML held under "rspData", with the bridge script injected. A null request URL
     * falls back to a fixed base URL, which decides how relative links in the creative resolve.
     * Afterwards the view enters LOADING, and onPageFinished later moves it to DEFAULT. A null map
     * or missing HTML only logs.
     */
    protected final void loadAdData(HashMap<String, String> adParams,String urlRequested) {
        if(adParams != null){
            String html = adParams.get("rspData");
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "loading HTML data:"+html);
            }
            if(html != null){
                this.loadDataWithBaseURL(urlRequested == null ? "http://ads.example" : urlRequested, this.injectMraidScript(html), "text/html", "utf-8", null);
                htmlLoaded = true;
                // Reset so the coming onPageFinished reports this load once.
                adLoadedNotified = false;
                orientation = this.getContext().getResources().getConfiguration().orientation;
                if (MBSLog.canLogVerbose()) {
                    Log.v("MRDCreativeView", "MRDAd orientation:" + orientation);
                }
                // setViewState also loads a javascript: URL; the guard in that script keeps it
                // harmless before the bridge script exists.
                setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_LOADING);
            }
            else{
                if(MBSLog.canLogErr()) Log.e("MRDCreativeView", "No HTML data");
            }
        }
        else{
            if(MBSLog.canLogErr()) Log.e("MRDCreativeView", "adParams null");
        }
    }
        
    /**
     * Tears the ad down in order: unregister the receiver, put a resized ad back in its original
     * parent, blank the page, drop any second-part view, then report HIDDEN. Each risky step
     * catches its own exception so later steps still run.
     */
    protected final void cleanUp() {
        
        //Clean up broadcast receivers
        if(dismissReceiver != null){
            try{
                // Unregistering a receiver that is not registered throws; that case is only
                // logged.
                this.getContext().unregisterReceiver(dismissReceiver);
            }catch(Exception e){
                if (MBSLog.canLogVerbose()) {
                    Log.v("MRDCreativeView", "exception in unregisterReceiver:" + e.getLocalizedMessage());
                }
            }
        }
        
        //Clear up ui
        try{
            // Only the resized state is undone here; close moves the view out of the modal layer
            // and back to its original slot.
            if(adState.isAdResized()){ 
                close();
            }
        }catch(Exception e){
            //ignore
            if (MBSLog.canLogVerbose()) {
                Log.v("MRDCreativeView", "exception clearing up views:" + e.getLocalizedMessage());
            }
        }
        
        if (MBSLog.canLogVerbose()) {
            Log.v("MRDCreativeView", "clearHistory from Webkit");
        }
        try{
            this.clearHistory();
            this.clearCache(true);
            // Marked as already notified before loading about:blank, so the blank page finishing
            // does not fire the ready event or onAdLoaded.
            adLoadedNotified = true;
            this.loadUrl("about:blank");
        }catch(Exception e){
            //ignore
        }
        
        if(_two_part_mraid_view != null) {
            _two_part_mraid_view.resetWebView();
            _two_part_mraid_view.listener = null;
            _two_part_mraid_view = null;
        }
        // The HIDDEN change event is sent through the now blank page, where the bridge guard makes
        // it a no-op.
        this.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_HIDDEN);
    }

    /**
     * Only the exact lowercase "<html>" counts as a full document; any other fragment is wrapped.
     * Example: "<div>ad</div>" becomes "<html><head></head><body
     * style='margin:0;padding:0;'><div>ad</div></body></html>". Every literal "<head>" then gets a
     * script tag for the bridge file, and HTML with no such tag gets no script.
     */
    private String injectMraidScript(String html) {
        if(html.indexOf("<html>") == -1) {
            String html2= "<html><head></head><body style='margin:0;padding:0;'>";
            html2+=html;
            html2+= "</body></html>";
            html = html2;
        }
        // The script file is rewritten on every injection, so the path always matches the bridge
        // script in the class path.
        this.mraidScriptPath = writeMraidScript();
        String html2 = html.replace("<head>","<head><script src='"+ this.mraidScriptPath +"'></script>");
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", "final HTML: "+html2);
        }
        return html2;
    }

    private String writeMraidScript(){
        this.mraidScriptPath = "";
        URL jsFileUrl = MRDCreativeView.class.getClassLoader().getResource("js/mbs_mraid.js");
        String mraidScriptContent = AdUtils.loadTextResource("js/mbs_mraid.js",jsFileUrl,"MRDCreativeView");
        if(mraidScriptContent.length() != 0) {
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "MRAID Content: "+mraidScriptContent);
            }
            String fname = this.getContext().getFilesDir().getAbsolutePath() + File.separator +"mbs_mraid" + ".js";
            File mfile = new File(fname);
            FileOutputStream fout = null;
            try {
                fout = new FileOutputStream(mfile);
                // getBytes uses the platform default charset.
                fout.write(mraidScriptContent.getBytes());
                fout.close();
                this.mraidScriptPath = "file://" + fname;
            } catch (Exception e) {
                if(MBSLog.canLogErr()){
                    Log.e("MRDCreativeView", "fout write failed"+e.getMessage()+e.getCause());
                }
                this.mraidScriptPath = "";
            } finally {
                if (fout != null) {
                    try { fout.close(); } catch (Exception ignored) { }
                }
            }
        }
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", "mbs_mraid.js path: "+this.mraidScriptPath);
        }
        return this.mraidScriptPath;
    }
    
    /**
     * Routes navigation from the creative by URL scheme and reports load success or failure to the
     * host and the page.
     */
    private final class ViewClient extends WebViewClient {
        
        private MRDCreativeView creativeView;

        private ViewClient() {

            super();
            this.creativeView = MRDCreativeView.this;
        }

        /**
         * Returning true stops the WebView from loading the URL. The URL is decoded first for
         * scheme tests, while mraid commands get the raw form so query values are decoded only
         * once. The order matters: store and map links are checked before the generic http branch,
         * so they open their apps and not the in-app browser. rtb URLs are swallowed; unknown
         * schemes load here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            
            boolean ret =false;
            final String rawUrl = url;
            try{
                // If decoding fails the encoded URL is used unchanged.
                url = URLDecoder.decode(url, "UTF-8");
            }catch(UnsupportedEncodingException e){
                if(MBSLog.canLogErr()){
                    Log.e("MRDCreativeView", "failed to decode url:"+url);
                }             
            }
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "shd override:"+url);
            }
            // about: URLs return false so the WebView loads them itself, as in cleanUp's
            // about:blank.
            if(URLUtil.isAboutUrl(url)) {
              if (MBSLog.canLogVerbose()) {
                Log.v("MRDCreativeView", "Blank page load");
              }
            }
            else if(url.startsWith("tel:")){
                // Dial failures still return true so the WebView does not try to load the tel:
                // URL; the user gets a toast.
                try{
                    AdUtils.dialTelephone(creativeView.getContext(), url);
                    ret=true;
                }catch(Exception e){
                    AdUtils.showToast(creativeView.getContext(), "Device does not support Telephony");
                    if(MBSLog.canLogErr()){
                        e.printStackTrace();
                    }
                    ret=true;
                }           
                
            }
            else if(url.startsWith("sms")){// sms: and smsto: handled
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "Open SMS for Uri = "+url + " Uri.parse "+Uri.parse(url));
                }               
                try{
                    // ret is set before the attempt, so the sms URL is consumed whether or not an
                    // SMS app opens.
                    ret=true;
                    if(AdUtils.openSmsApp(creativeView.getContext(), url) == false){
                        AdUtils.showToast(creativeView.getContext(), "Device does not support Sms");
                    }
                }catch(Exception e){
                    AdUtils.showToast(creativeView.getContext(), "Device does not support Sms");
                    if(MBSLog.canLogErr()){
                        e.printStackTrace();
                    }
                    ret=true;
                }               
            }
            else if (url.startsWith("mraid")){
                // The undecoded URL is passed on; handleMraidUrl splits query values and decodes
                // them itself.
                ret = this.handleMraidUrl(rawUrl);             
            }
            else if(AdUtils.isMarketUrl(url) || AdUtils.isMapUrl(url)){ // This check should be done before booting user to landing page - check for maps and play store
                Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try{ ret = true;
                    creativeView.getContext().startActivity(intent);
                }catch(Exception e){
                    Log.e("MRDCreativeView", "exception in launching phone activity "+e.getLocalizedMessage());
                }
            }
            else if(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                // http and https links open in HTMLBrowserView; the result is false if that
                // activity could not start, and the WebView then loads the link itself.
                ret = this.creativeView.openBrowser(url);
            }
            else if (url.startsWith("rtb")){
                ret=true;
            }
            else{ // load the url in the present webview                
                // Any other scheme is loaded in this WebView, and ret stays false.
                view.loadUrl(url);
            }
            return ret;
        }

        private boolean handleMraidUrl(String url) {
            URI uri=null;
            try{
                uri = URI.create(url);
            }catch(Exception e){
                Log.e("MRDCreativeView", " Could not create URI object of request URL "+url);             
                e.printStackTrace();
            }
            if(uri == null){
                try{
                    uri = URI.create(url.replace(" ", "%20"));
                }catch(Exception e){
                    e.printStackTrace();
                    if(MBSLog.canLogErr()){
                        Log.e("MRDCreativeView", " Could not create URI object of encoded request URL "+url);
                    }
                }
            }
            boolean ret=false;
            if(uri== null){
                if(MBSLog.canLogErr()){
                    Log.v("MRDCreativeView", "Could not process mraid request Url = " + url);
                }
            }
            else{
                final String command = uri.getHost();
                final HashMap<String, String> params = new HashMap<String, String>();
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "mrd command uri:"+url+" commandType = "+command);
                }
                if ("open".equalsIgnoreCase(command)) {
                    //url value is taken whole, not split into parameters
                    String openTarget = url.replace("mraid://open?url=", "");
                    try{
                        openTarget = URLDecoder.decode(openTarget, "UTF-8");
                    }catch(UnsupportedEncodingException e){
                        //keep the value as received
                    }
                    params.put("url", openTarget);
                    if(MBSLog.canLogVerbose()){
                        Log.v("MRDCreativeView", "mrd param key:url:val:" + url.replace("mraid://open?url=", ""));
                    }
                }
                else {
                    // Other commands have their query split into pairs; a repeated name keeps its
                    // last value because each pair is put into the map in order.
                    List<NameValuePair> queryParams = URLEncodedUtils.parse(uri,"UTF-8");
                    for(final NameValuePair queryParam : queryParams) {
                        params.put(queryParam.getName(), queryParam.getValue());
                        if(MBSLog.canLogVerbose()){
                            Log.v("MRDCreativeView", "mrd param key:" + queryParam.getName()+":val:" + queryParam.getValue());
                        }
                    }
                }
                // The result goes back to shouldOverrideUrlLoading: true consumes the URL, and
                // false for an unknown command lets the WebView try to load it.
                ret = processMraidCommand(this.creativeView,command, params);
                creativeView.fireNativeCallComplete(command);                   
            }
            return ret;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "onPageStartedurl: "+url);
            }
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Sends a load error into the page and reports description plus code to the host. Example:
         * "Host not found" with code -2 becomes "Host not found-2".
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            if(MBSLog.canLogDebug()){
                Log.d("MRDCreativeView", "adwebview error:"+description+":code:"+errorCode+":failing url:"+failingUrl);
            }
            String errMsg = description+errorCode;
            if(MBSLog.canLogDebug()){
                Log.d("MRDCreativeView", "Ad request failed:"+errMsg+":state:"+creativeView.adState.getCurrentState());
            }
            creativeView.fireErrorEvent("Failed to load ad","load");
            if(creativeView.listener != null){
                creativeView.listener.onAdLoadFailed(errMsg);
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        /**
         * Reports success once per load: URLs containing "window.mrdbridge" (the bridge calls) are
         * skipped, and adLoadedNotified blocks repeats. Interstitials are moved into their
         * full-screen layer before the ready event, and the host's onAdLoaded comes last.
         */
        @Override
        public void onPageFinished(WebView view, String url) {

            if(!url.contains("window.mrdbridge") && !creativeView.adLoadedNotified){
                creativeView.adLoadedNotified = true;
                final String title = view.getTitle();
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "page finished url:"+url+":title:"+title+":height:"+view.getContentHeight());
                }
                if(MBSLog.canLogDebug()){
                    Log.d("MRDCreativeView", "Ad request success:"+title+":state:"+creativeView.adState.getCurrentState());
                }
                if(creativeView.adState.isAdInterstitial()){
                    creativeView.displayInterstitial();
                }
                // fireReadyEvent switches to DEFAULT and then sends the initial properties to the
                // page.
                creativeView.fireReadyEvent();
                if(creativeView.listener != null){
                    creativeView.listener.onAdLoaded();
                }
            }
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "page finished proc");
            }
            super.onPageFinished(view, url);
        }
        
    }     
    
    
    /**
     * While a full-screen video view is shown, Back closes it instead of acting on the WebView's
     * history or the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && customView != null) {
            this.webChromeClient.onHideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Handles JavaScript alerts, full-screen HTML5 video and geolocation prompts for the creative.
     */
    private final class ChromeClient extends WebChromeClient {

        private MRDCreativeView creativeView;
        
        private ChromeClient() {
            super();
            this.creativeView = MRDCreativeView.this;
        }
                
        @Override
        public boolean onJsAlert(final WebView view, final String url, final String message, final JsResult result) {
            if (MBSLog.canLogVerbose()) Log.v("MRDCreativeView", "JS Alert:" + message);
            result.confirm();
            return true;
        }
        
        @Override
        public View getVideoLoadingProgressView() {
            return new ProgressBar(this.creativeView.getContext());
        }
        
        /**
         * Hides the ad and any modal background, then shows the WebView's custom view in a black
         * full-screen container added to the screen content. A second request while one view is
         * shown is refused by calling onCustomViewHidden right away. When the custom view holds a
         * focused VideoView, the host window goes full screen and playback starts. Any exception
         * restores the ad's visibility.
         */
        @Override
        public void onShowCustomView(final View view, CustomViewCallback callback) {
            if(MBSLog.canLogVerbose()) Log.v("MRDCreativeView", "in onShowCustomView");
            this.creativeView.setVisibility(View.INVISIBLE);
            try{
                final ChromeClient chromeClientInstance = this;//Just to reduce confusion when we enter inner onclick
                View modalBg = this.creativeView.getRootView().findViewById(MODAL_BACKGROUND_ID);
                if (modalBg != null) modalBg.setVisibility(View.INVISIBLE);
                this.creativeView.customViewCallback = callback;

                if (this.creativeView.customView!=null)
                    callback.onCustomViewHidden();
                else {
                    // The container is created once, hidden, and kept in customViewContainer;
                    // resize and expand may already have created one.
                    if (this.creativeView.customViewContainer == null) {
                        FrameLayout content = (FrameLayout) this.creativeView.getRootView().findViewById(android.R.id.content);
                        FrameLayout container = new FrameLayout(this.creativeView.getContext());
                        container.setBackgroundColor(Color.BLACK);
                        container.setId(VIDEO_CONTAINER_ID);
                        container.setVisibility(View.GONE);
                        content.addView(container, new FrameLayout.LayoutParams(AdUtils.getFillParentSize(), AdUtils.getFillParentSize()));
                        this.creativeView.customViewContainer = container;
                    }
                    this.creativeView.customViewContainer.addView(view);
                    this.creativeView.customView = view;
                    this.creativeView.customViewContainer.setVisibility(View.VISIBLE);                  
                    if(view instanceof FrameLayout){
                        FrameLayout lay = (FrameLayout)view;
                        View focusChild = lay.getFocusedChild();
                        if(focusChild instanceof VideoView){
                            final VideoView vv = (VideoView) focusChild;
                            this.creativeView.videoView = vv;
                            if(MBSLog.canLogDebug()){
                                Log.d("MRDCreativeView","process video view instance");
                            }
                            // Casts the video view's context to Activity; if it is not one, the
                            // cast throws and the outer catch shows the ad again.
                            Activity hostActivity = (Activity)vv.getContext();
                            hostActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            MediaController mc = new MediaController(this.creativeView.getContext());
                            vv.setMediaController(mc);                         
                            // On completion: stop playback, tell the WebView the custom view is
                            // gone, reset the player, then tear down the container through
                            // onHideCustomView.
                            vv.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {                                
                                public void onCompletion(MediaPlayer mp) {
                                  if(MBSLog.canLogDebug()){
                                      Log.d("MRDCreativeView","MP onCompletion");
                                  }
                                  try{
                                      if(creativeView.videoView!=null){
                                          creativeView.videoView.stopPlayback();
                                          creativeView.videoView = null;
                                      }
                                  }catch(Exception e){
                                      if(MBSLog.canLogErr()){
                                          Log.v("MRDCreativeView", "exceptions while stopping MP "+e.getLocalizedMessage());
                                      }
                                  }
                                  creativeView.customViewCallback.onCustomViewHidden();                                  
                                  try{
                                      mp.stop();
                                      mp.reset(); 
                                  }catch(Exception e){
                                      if(MBSLog.canLogVerbose()){
                                          Log.v("MRDCreativeView","exception in ending MP");
                                      }
                                  }    
                                  chromeClientInstance.onHideCustomView();
                                }
                              });  
                            // Stops, resets and releases the player. Returning false tells
                            // VideoView the error was not handled here, so its own error handling
                            // still runs.
                            vv.setOnErrorListener(new MediaPlayer.OnErrorListener() {                                
                                public boolean onError(MediaPlayer mp, int what, int extra) {
                                    if(MBSLog.canLogDebug()){ 
                                        Log.d("MRDCreativeView", String.format("MP onError err:%x,xtra=%x",what,extra));
                                    }
                                    try{
                                      mp.stop();
                                      mp.reset();
                                      mp.release();  
                                    }catch(Exception e){
                                        if(MBSLog.canLogErr()){
                                            Log.v("MRDCreativeView","exception in ending MP");
                                        }
                                    }
                                    return false;
                                }
                            });
                            // Back on the video stops playback, notifies the WebView and hides the
                            // custom view; returning true consumes the key.
                            vv.setOnKeyListener(new OnKeyListener() {
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            if(MBSLog.canLogVerbose()){
                                                Log.v("MRDCreativeView", "Custom view container key event:" + keyCode);
                                            }
                                            boolean returnVal = false;
                                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                                try{
                                                    if(v instanceof VideoView){
                                                        ((VideoView) v).stopPlayback();
                                                    }
                                                }catch(Exception e){
                                                    if(MBSLog.canLogErr()){
                                                        Log.v("MRDCreativeView", "exception on key event while playing MP ");
                                                    }
                                                }
                                                creativeView.customViewCallback.onCustomViewHidden();
                                                creativeView.webChromeClient.onHideCustomView();
                                                returnVal = true;
                                            }
                                            return returnVal;
                                    }
                                
                            });
                            vv.requestFocus(View.FOCUS_DOWN);
                            vv.start();
                        }
                    }
                }
            }catch(Exception e){
                this.creativeView.setVisibility(View.VISIBLE);
                if(MBSLog.canLogErr()){
                    Log.e("MRDCreativeView", "Problems while displaying custom view, e.g. playing MP");
                }
            }
        }

        /**
         * Undoes onShowCustomView: clears the host full-screen flag, removes the custom view,
         * hides the container, and shows the modal background and the ad again. Returns at once
         * when nothing is shown, so the several paths that call it can overlap.
         */
        @Override
        public void onHideCustomView() {
                            
            if (this.creativeView.customView == null)
                return;          
            try{
                if(this.creativeView.customView.getContext() instanceof Activity) ((Activity) this.creativeView.customView.getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                this.creativeView.customView.setVisibility(View.GONE);
                this.creativeView.customViewContainer.removeView(this.creativeView.customView);
            }catch(Exception e){
                if(MBSLog.canLogErr()){
                    Log.e("MRDCreativeView", "Problems while hiding custom view for embedded video ");
                    e.printStackTrace();
                }
            }
            // Cleared outside the try so a failed removal still leaves the state as "no custom
            // view".
            this.creativeView.customView = null;
            this.creativeView.customViewContainer.setVisibility(View.GONE);                         
            View modalBg = this.creativeView.getRootView().findViewById(MODAL_BACKGROUND_ID);
            if (modalBg != null) modalBg.setVisibility(View.VISIBLE); 
            this.creativeView.setVisibility(View.VISIBLE); 
        }

        /**
         * Asks the user before granting location to the page's origin. OK grants, and Cancel, Back
         * or a failure to show the dialog deny; the third invoke argument is always false, so the
         * answer is not kept for later requests.
         */
        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin,
                final GeolocationPermissions.Callback callback) {
        
            // ask the user before granting location permission to a site that the webview loads
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            if (MBSLog.canLogVerbose()) Log.v("MRDCreativeView", "Geolocation prompt");
            try{
                AlertDialog.Builder builder = new AlertDialog.Builder(this.creativeView.getContext());
                builder.setMessage(origin + " would like to use your current location")
                       .setTitle("Location");
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                        dialog.dismiss();
                    }
                });
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        callback.invoke(origin, false, false);
                    }
                });
                AlertDialog d = builder.create();
                d.show();
            }catch(Exception e){
                if(MBSLog.canLogErr()){
                    Log.e("MRDCreativeView", "Could not show geolocation prompt "+e.getLocalizedMessage());
                }
                callback.invoke(origin, false, false);
            }
        }               
    }
    
    /**
     * Handles the mraid open command. Store and map links start a VIEW intent, tel: opens the
     * dialer (ACTION_DIAL, so nothing is dialled without the user), webcal tries a VIEW intent and
     * falls back to adding a calendar event from the same arguments, and anything else opens the
     * in-app browser. Returns false only when no url is given or the browser could not start.
     */
    private boolean openUrl(final HashMap<String, String> argsMap) { 
        boolean returnVal = true;
        final String url = argsMap.get("url");
        if(url != null){
            if(AdUtils.isMarketUrl(url) || AdUtils.isMapUrl(url)){ // This check should be done before booting user to landing page - check for maps and play store
                try{
                    final Intent  intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url)); 
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.getContext().startActivity(intent);
                    // Non-interstitial ads report EXPANDED_MODAL while the other app is in front.
                    if(!adState.isAdInterstitial()){
                        setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL);
                    }
                }catch(Exception e){
                    if (MBSLog.canLogErr()) {
                        Log.e("MRDCreativeView", "exception in starting activity "+e.getLocalizedMessage());
                    }
                }               
            }else if(url.startsWith("tel:")){
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    this.getContext().startActivity(callIntent);
                } catch (Exception e) {
                    Log.e("MRDCreativeView",
                            "exception in launching phone activity "
                                    + e.getLocalizedMessage());
                }
            }else if (url.startsWith("webcal")){
                    Intent calIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    calIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        this.getContext().startActivity(calIntent);
                    } catch (Exception e) {
                        processMraidCalEventWithParams(argsMap);
                    }
                    this.adState.isAdInterstitial();
            }else{
                // Only this branch can return false; the intent branches return true even when
                // startActivity fails.
                returnVal = this.openBrowser(argsMap.get("url"));
                if(!this.adState.isAdInterstitial()){
                    setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL);
                }
            }
        }
        else returnVal = false;
        return returnVal;
    }

    /**
     * Starts HTMLBrowserView on a new task with the URL and the close broadcast action as extras.
     * For banners the host gets will-display and displayed around the launch; if the launch
     * throws, banners get the will-dismiss and dismissed pair instead, and the method returns
     * false.
     */
    private boolean openBrowser(String url) {   
        //We have substituted with our own in app browser        
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", "open:"+url);
        }
            
        try{
            if(this.adState.isAdInBannerView()){
                if(listener != null){
                    listener.onFullScreenAdWillDisplay(true);
                }
            }        
            Intent i  = new Intent(this.getContext(),HTMLBrowserView.class);
            i.putExtra("cust_url",url);
            // The browser uses this action for its close broadcast, which DismissReceiver listens
            // for.
            i.putExtra("close_intent","com.syrodex.sdk.mbsad.mrdbrowser.dismissed");
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.getContext().startActivity(i);
            if(this.adState.isAdInBannerView()){
                if(listener != null){
                    listener.onFullScreenAdDisplayed(true);
                }
            }
        }
        catch(Exception e){
            if(MBSLog.canLogErr()){
                Log.e("MRDCreativeView", "could not launch activity, exception:"+e.getLocalizedMessage());
            }
            if(this.adState.isAdInBannerView()){
                if(listener != null){
                    listener.onFullScreenAdWillDismiss(true);
                    listener.onFullScreenAdDismissed(true);
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Queues the held URI for download after the user confirmed; a fresh ImageView is the target
     * the downloader hands back to the listener set in the constructor. The URI is cleared only
     * after queueing succeeds, so a failure keeps it for another try.
     */
    protected final void saveQueuedPicture(){
        if(pendingImageUrl != null){
          try{
              ImageView imageView = new ImageView(this.getContext());
              mThumbnailDownloader.queueThumbnail(imageView, pendingImageUrl.toString());
              pendingImageUrl = null;            
          }catch(Exception ex){
            ex.printStackTrace();
          }
        }
    }

    /**
     * Playback failures are only printed; the caller learns nothing of them.
     */
    public void playVideo(String videouri) {
        try {
            AdUtils.playVideoUri(this.getContext(), videouri);
        }catch(Exception e){
          e.printStackTrace();
        }
    }
    
    /**
     * Returns true whenever a "uri" key is present, before and whatever the outcome of playback; a
     * null map or no key gives false.
     */
    public boolean processMraidPlayVideo(final HashMap<String, String> argsMap){

        boolean result =false;
        if(argsMap != null) {
            if(argsMap.containsKey("uri")) {
                result = true;
                playVideo(argsMap.get("uri"));
            }
        }
        return result;
    }
    
    /**
     * Holds the URI and asks the user with a dialog; OK queues the download, Cancel only dismisses
     * and leaves the URI held. The method returns true as soon as a "uri" key exists, before the
     * user answers.
     */
    public boolean processMraidStorePicture(final HashMap<String, String> argsMap){
        boolean result =false;
        if(argsMap != null) {
            if(argsMap.containsKey("uri")) {
                result = true;
                String uri = argsMap.get("uri");
                
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "storePicture with uri ="+uri);
                }
                pendingImageUrl=uri;
                                
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Image will be stored to Gallery(Camera)")
                       .setTitle("Store Image");
                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveQueuedPicture();
                    }
                });
                builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog d = builder.create();
                d.show();
            }
        }
        return result;
    }

    /**
     * Always returns true. With no calendar support it shows a toast; otherwise AdUtils adds the
     * event from the same argument map, and a missing class or any exception is only logged.
     */
    @SuppressLint("NewApi") public boolean processMraidCalEventWithParams(final HashMap<String, String> argsMap){

        if(!AdUtils.isCalendarSupported()){
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "Calendar event not supported on this version of Android");
            }
            AdUtils.showToast(this.getContext(), "Device does not support Calendar events");
        }
        else{
            try {
                AdUtils.addCalendarEvent(this.getContext(), argsMap);
            }catch(NoClassDefFoundError ex){ 
                ex.printStackTrace();
                if(MBSLog.canLogErr()){
                    Log.v("MRDCreativeView", "Device does not allow Calendar Events");
                }
            }catch (Exception e) {
                e.printStackTrace();
                if(MBSLog.canLogErr()) {
                    Log.v("MRDCreativeView", "Could not set Calendar Event on this device");
                }                   
            }         
        }
        return true;
    }   
       
    /**
     * Dispatches one parsed mraid command by case-insensitive name; the boolean goes back to
     * shouldOverrideUrlLoading. expand and resize always return true once they run, and an unknown
     * command returns false.
     */
    private static boolean processMraidCommand(MRDCreativeView creativeView, final String command,
    		final HashMap<String, String> argsMap) {
    	
        boolean result = false;
        if ("close".equalsIgnoreCase(command)){
            result = creativeView.close();
        }
        else if ("open".equalsIgnoreCase(command) ) {
            result = creativeView.openUrl(argsMap);
        }
        else if ("expand".equalsIgnoreCase(command)) {
            final String w = argsMap.get("w");
            final String h = argsMap.get("h");            
            // isModal defaults to "true", so an expand without it reports EXPANDED_MODAL.
            final String isModal = argsMap.get("isModal") == null? "true" : argsMap.get("isModal");
            int nwidth  = AdUtils.parseDimension(w);
            int nheight = AdUtils.parseDimension(h);
            // Both flags are reset on every expand, so an expand that omits them turns custom
            // close and orientation lock off.
            if(argsMap.containsKey("shouldUseCustomClose")  && "true".equalsIgnoreCase(argsMap.get("shouldUseCustomClose") ) ){
                creativeView.setUseCustomCloseButton(true);
            }
            else {
                creativeView.setUseCustomCloseButton(false);
            }
            if(argsMap.containsKey("lockOrientation") && "true".equalsIgnoreCase(argsMap.get("lockOrientation") ) ){
                creativeView.setLockOrientation(true);
            }else{
                creativeView.setLockOrientation(false);
            }
            // Sizes arrive in dp and are scaled by density. Example: w=320 at density 2.0 becomes
            // 640 px. Both orientations pass the same values.
            if (creativeView.getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE)  {
                creativeView.expand((int) (nwidth*creativeView.density), (int) (nheight*creativeView.density),argsMap.get("url"));
            } else {
                creativeView.expand((int) (nwidth*creativeView.density), (int) (nheight*creativeView.density),argsMap.get("url"));
            }
            // The state is set after expand returns, even if expand refused or could not find its
            // views.
            if (isModal.equalsIgnoreCase("true")) {
            	creativeView.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL);
            }
            else {
            	creativeView.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED);
            }
            result = true;
        }
        else if( "resize".equalsIgnoreCase(command)) {
            final String resizeW      = argsMap.get("w");
            final String resizeH      = argsMap.get("h");
            final String resizeoffX   = argsMap.get("offX");
            final String resizeoffY   = argsMap.get("offY");
            int rWidth  = AdUtils.parseDimension(resizeW);
            int rHeight = AdUtils.parseDimension(resizeH);
            int offX    = AdUtils.parseDimension(resizeoffX);
            int offY    = AdUtils.parseDimension(resizeoffY);
            // ccPos is the close-region position and defaults to "top-right"; offScr allows the ad
            // to extend off screen, in which case only the close region is checked.
            String ccPos = argsMap.containsKey("ccPos")? argsMap.get("ccPos") : "top-right";
            boolean offScr = argsMap.containsKey("offScr") && "true".equalsIgnoreCase(argsMap.get("offScr"));
            // After scaling everything is in pixels. Example at density 2.0: w=300 and offX=10
            // become 600 and 20.
            rWidth = (int) (rWidth * creativeView.density);
            rHeight = (int) (rHeight* creativeView.density);
            offX = (int) (offX* creativeView.density);
            offY = (int) (offY* creativeView.density);
            
            // tracks whether the ad ended up in the resized state
            result = false;
            DisplayMetrics metrics = AdUtils.getDisplayMetrics(creativeView.getContext());
            if(creativeView.adState.isAdInLandingView()){
                creativeView.fireErrorEvent("Cannot resize when Ad is in Expanded state","resize");
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "Cannot resize when Ad is in Expanded state");
                }
            }
            else{
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "mraid resizeAd, properties: w=" + rWidth + " h=" + rHeight+" offetX = "+offX + " offsetY = "+offY + " CustomClosePosition = "+ccPos + " allowOffScreen = "+offScr);
                }
                // Each side must be at least 80 px after scaling and no larger than the screen.
                // Example: 50 dp passes at density 2.0 (100 px) but fails at density 1.0 (50 px).
                if(rWidth >= 80 && rHeight >= 80){
                    if(rWidth <= metrics.widthPixels && rHeight <= metrics.heightPixels) {
                        rWidth = rWidth > 0 ? rWidth : AdUtils.getFillParentSize();
                        rHeight = rHeight > 0 ? rHeight : AdUtils.getFillParentSize();

                        /********************* add view holder parent view modal OR update size ***************************/
                        final FrameLayout content = (FrameLayout) creativeView.getRootView().findViewById(android.R.id.content); //original handle of entire screen
                        // An existing modal background means this view was already moved by an
                        // earlier resize, so only sizes and positions are updated; a new
                        // background swallows all touches so nothing under the ad reacts.
                        FrameLayout bgView = (FrameLayout) creativeView.getRootView().findViewById(MODAL_BACKGROUND_ID);
                        boolean uiInitialized = false;
                        if(bgView != null) {
                            uiInitialized =true;
                        }
                        else {
                            uiInitialized=false;    
                            bgView = new FrameLayout(creativeView.getContext());
                            bgView.setId(MODAL_BACKGROUND_ID); 
                            bgView.setOnTouchListener(new View.OnTouchListener(){
                                public boolean onTouch(View v, MotionEvent event) {
                                    return true;
                                }
                            });
                        }
                        
                        // New position is the current window position plus the offset;
                        // currentDimensions comes from onMeasure.
                        int newX = creativeView.currentDimensions.xPos + offX;                  
                        int newY = creativeView.currentDimensions.yPos+ offY;
                        if(MBSLog.canLogVerbose()){
                            Log.v("MRDCreativeView","mraid resizeAd: newXPos="+newX + " newYPos=" + newY + " width = "+rWidth + " height = "+rHeight);
                        }
                        // Without offScr the ad is pulled on screen. Example with a 1080 px wide
                        // screen: x 900 and width 400 would end at 1300, so x becomes 1080 - 400 =
                        // 680; an x below 0 or past the screen becomes 0. The vertical axis is
                        // handled the same way.
                        if(!offScr){
                          // Check if X, Y valid
                          if(newX < 0 || newX > metrics.widthPixels){
                                  newX=0;
                          }
                          if( (newX + rWidth) > metrics.widthPixels ){
                                if(newX==0){ 
                                    rWidth = metrics.widthPixels;
                                }
                                else{
                                    newX = metrics.widthPixels - rWidth;
                                }
                            }
                            if(newX > metrics.widthPixels){                                
                                newX = creativeView.currentDimensions.xPos;
                            }                                    
                            if(newY < 0 || newY > metrics.heightPixels){
                                newY = 0;
                            }
                            if(newY + rHeight > metrics.heightPixels){
                                if(newY==0){
                                  rHeight = metrics.heightPixels;
                                }
                                else{
                                    newY = metrics.heightPixels - rHeight;
                                }
                            }
                        }
                        else{      
                            boolean  cordinatesValid = true;
                            if((ccPos == null || ccPos.equalsIgnoreCase("top-right"))){
                                if( newX + rWidth > metrics.widthPixels){  cordinatesValid = false;  }
                            }
                            if(ccPos != null && ccPos.indexOf("top") >=0){
                                if( newY < 0){  cordinatesValid = false;  } 
                            }
                            if(ccPos != null && ccPos.indexOf("bottom") >=0){
                                if( newY + rHeight > metrics.heightPixels){  cordinatesValid = false;  } 
                            }
                            if(ccPos != null && ccPos.indexOf("right") >= 0){
                                if(newX +rWidth > metrics.widthPixels){  cordinatesValid = false;  }
                        
                        }
                            if(cordinatesValid == false){
                                if(creativeView.adState.isAdInBannerView()){
                                    if(creativeView.listener != null){
                                        creativeView.listener.onAdResizeFailed("Could not Resize");
                                    }
                                }                               
                                creativeView.fireErrorEvent("Cannot resize, requested Ad size cannot accomodate close-event-region","resize");
                                if(MBSLog.canLogVerbose()) {
                                    Log.v("MRDCreativeView", "Cannot resize, requested Ad size cannot accomodate close-event-region");
                                } 
                                // Returns before the view tree or state changes, and reports true
                                // so the URL is consumed.
                                return true;
                            }                   
                        }
                        
                        /********************************************************************************/
                        /********************** insert view holder **************************************/
                        /********************************************************************************/
                        final ViewGroup parent = (ViewGroup) creativeView.getParent(); //not same as root view, fetched by getRootView()
                        // parent is this view's direct parent, not the root; without it there is
                        // nowhere to put the placeholder, so the resize is abandoned with result
                        // false.
                        if(parent == null || content == null || bgView == null){
                            if(MBSLog.canLogErr()){ Log.e("MRDCreativeView", "parent,content or bgview null");}
                            result = false;
                        }
                        else {
                            final FrameLayout viewHolder = new FrameLayout(creativeView.getContext());
                            viewHolder.setId(NEW_VIEW_HOLDER_ID);
                          // First resize only: a placeholder with this view's layout params takes
                          // its slot, so the host layout keeps its shape; this view moves into the
                          // background layer, and the slot index and parent are saved for close.
                          if(!uiInitialized){
                              final int count = parent.getChildCount();
                              int idx = 0;
                              for(; idx < count; ++idx){
                                  if(parent.getChildAt(idx) == creativeView){
                                      break;
                                  }
                              }
                              holderIndex = idx;
                              final ViewGroup.LayoutParams localParams = creativeView.getLayoutParams();
                              parent.addView(viewHolder,idx,localParams); //add view holder at this index
                              creativeView.originalLayoutParams = localParams;
                              parent.removeView(creativeView); // remove the webview from the root view
                              originalParent = new SoftReference<ViewGroup>(parent);
                              bgView.addView(creativeView);
                              creativeView.setId(1);
                            }

                            // Applied on every resize, so repeated resizes change the ad's size
                            // inside the existing layer.
                            creativeView.setLayoutParams(new FrameLayout.LayoutParams(rWidth, rHeight));
                      
                          /**********************************************************************************/
                          /************************** close button ******************************************/
                          /**********************************************************************************/
                                                    
                              final ImageButton closeButton = new ImageButton(creativeView.getContext());
                              closeButton.setImageBitmap(AdUtils.loadBitmap("bitmaps/mbs_browser_close.png",MRDCreativeView.class.getClassLoader().getResource("bitmaps/mbs_browser_close.png"),"MRDCreativeView"));
                              closeButton.setBackgroundColor(Color.TRANSPARENT);
                              
                              // Close button is 34 by 32 dp, rounded to pixels; at density 2.0
                              // that is 68 by 64 px.
                              int width = (int) (34 * creativeView.density + 0.5f); 
                              int height = (int) (32 * creativeView.density + 0.5f); 
                              FrameLayout.LayoutParams closeButtonLayoutParams;
                              // Margins place the button inside the resized area. Example for
                              // "top-right" with rWidth 600 and width 68: topMargin 15 and
                              // leftMargin 600 - 68 - 15 = 517.
                              int closeButtonMargin = 15;
                              if(ccPos == null){
                                    RelativeLayout.LayoutParams lparms = new RelativeLayout.LayoutParams(width,height);
                                    lparms.topMargin = 15;
                                    lparms.leftMargin = creativeView.getLeft() + rWidth - width - closeButtonMargin;
                                    closeButton.setLayoutParams(lparms);
                                    if(!uiInitialized){
                                        bgView.addView(closeButton);
                                    }
                                    
                              }
                              else{
                                    closeButtonLayoutParams = new FrameLayout.LayoutParams(width, height);
                                    // Only a ccPos that starts with "top" takes this branch;
                                    // "bottom" anywhere in the string puts the button near the
                                    // bottom edge.
                                    if(ccPos.indexOf("top")==0){
                                        closeButtonLayoutParams.topMargin = closeButtonMargin;
                                        closeButtonLayoutParams.gravity = Gravity.TOP;
                                    }
                                    else if(ccPos.indexOf("bottom") >= 0){
                                        closeButtonLayoutParams.topMargin = rHeight - height - closeButtonMargin;
                                        closeButtonLayoutParams.gravity = Gravity.BOTTOM;
                                    }
                                    else if(ccPos.equalsIgnoreCase("center")){
                                        // Example for "center" with rHeight 500 and height 64:
                                        // topMargin 500/2 - 64 = 186, with centered gravity.
                                        closeButtonLayoutParams.topMargin = rHeight/2 - height; 
                                        closeButtonLayoutParams.gravity = Gravity.CENTER;
                                    }
                                    else{
                                        closeButtonLayoutParams.topMargin = closeButtonMargin;
                                    }
                                    if(ccPos.indexOf("left") >=0){
                                        closeButtonLayoutParams.leftMargin = closeButtonMargin;
                                    }
                                    else if(ccPos.indexOf("right") >=0){
                                        closeButtonLayoutParams.leftMargin = rWidth - width - closeButtonMargin;
                                    }
                                    else if(ccPos.indexOf("center") >=0){
                                      closeButtonLayoutParams.leftMargin = rWidth/2 - width;
                                      closeButtonLayoutParams.gravity = Gravity.CENTER;
                                    }
                                    closeButton.setId(CLOSE_BUTTON_ID);
                                    closeButton.setLayoutParams(closeButtonLayoutParams);
                                    // The button is attached only on the first resize, together
                                    // with the move into the new background.
                                    if(!uiInitialized){
                                        bgView.addView(closeButton);
                                    }
                              }
                              closeButton.setId(CLOSE_BUTTON_ID);
                                closeButton.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {
                                    creativeView.close();
                                }
                                });
                            /***** initialize video container to null *******/
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(rWidth, rHeight);
                            // The video container is added to the screen content once, hidden, at
                            // the resized size, so onShowCustomView finds it later.
                            if (creativeView.customViewContainer == null) {
                                creativeView.customViewContainer = new FrameLayout(creativeView.getContext());
                                if(creativeView.customViewContainer != null && content != null){
                                    creativeView.customViewContainer.setBackgroundColor(Color.BLACK);
                                    creativeView.customViewContainer.setId(VIDEO_CONTAINER_ID);
                                    creativeView.customViewContainer.setVisibility(View.GONE);
                                    creativeView.customViewContainer.setLayoutParams(params);
                                    content.addView(creativeView.customViewContainer);    
                                }
                            }
                          
                            /******** offset the webview by the x pixels to make it drag effect *********/
                            
                            params.leftMargin = newX;
                            params.topMargin = newY;
                            
                        bgView.setLayoutParams(params);
                            
                            if (MBSLog.canLogVerbose()){
                                Log.v("MRDCreativeView"," MRDCreativeView trying to set new cordinates to X= "+newX+"| Y= "+newY +" bg x ="+params.leftMargin+ " bg y = "+params.topMargin);
                            }
                          //update the current position's cordinates to = x,y of ad and w,h of
                          if(creativeView.currentDimensions != null){
                              creativeView.currentDimensions.xPos = newX;
                              creativeView.currentDimensions.yPos = newY;
                          }
                          
                          // The background joins the screen content only when it was just created,
                          // so repeated resizes do not add it twice.
                          if (!uiInitialized) {
                              content.addView(bgView);  
                          }
                          
                          creativeView.requestFocus(View.FOCUS_DOWN);
                          // Banners report the new pixel size to the host before the state changes
                          // to RESIZED.
                          if(creativeView.adState.isAdInBannerView()){
                              if(creativeView.listener != null){
                                  creativeView.listener.onAdResized(rWidth,rHeight);
                              }
                          }
                          creativeView.setScrollBarsEnabled(true);
                          creativeView.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_RESIZED);
                          result = true;
                        }
                    }
                    else{
                      if(creativeView.adState.isAdInBannerView()){
                          if(creativeView.listener != null){
                              creativeView.listener.onAdResizeFailed("Could not Resize, dimensions too big");
                          }
                      }
                      creativeView.fireErrorEvent("Cannot resize, requested Adsize is too big for device","resize");    
                      if(MBSLog.canLogVerbose()) {  
                            Log.v("MRDCreativeView", "Cannot resize, requested Adsize is too big for device");
                      }         
                    }
                }
                else{                    
                    if(creativeView.adState.isAdInBannerView()){
                        if(creativeView.listener != null){
                            creativeView.listener.onAdResizeFailed("Could not Resize, dimensions too small");
                        }
                    }
                    creativeView.fireErrorEvent("Cannot resize, requested Ad size cannot accomodate close-event-region","resize");
                    if(MBSLog.canLogVerbose()) {
                        Log.v("MRDCreativeView", "Cannot resize, requested Ad size cannot accomodate close-event-region");
                    } 
                }
            }           
            // result is true only when the resize took effect; it is then forced to true so the
            // URL is always consumed.
            if(result){
            	creativeView.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_RESIZED);
            }
            result = true;
        }//resize          
        
      else if ("usecustomclose".equalsIgnoreCase(command)) {
          // Only the literal "true", ignoring case, turns custom close on; a missing value turns
          // it off.
          if ("true".equalsIgnoreCase(argsMap.get("shouldUseCustomClose") ) ) {
              creativeView.setUseCustomCloseButton(true);
          }
          else {
              creativeView.setUseCustomCloseButton(false);
          }
          result = true;
        }
      else if("storePicture".equalsIgnoreCase(command)) {
          result= creativeView.processMraidStorePicture(argsMap);
      }
        
      else if ("playVideo".equalsIgnoreCase(command)) {
          result= creativeView.processMraidPlayVideo(argsMap);
      }
      
      else if("createCalendarEvent".equalsIgnoreCase(command)) {
          result= creativeView.processMraidCalEventWithParams(argsMap);
      }
      else {
        // Unknown commands return false, so shouldOverrideUrlLoading lets the WebView try to load
        // the mraid URL itself.
        result = false;
        if(MBSLog.canLogErr()){
          Log.e("MRDCreativeView", "cannot process mraid command:"+command);
        }
      }
      return result;
    }

    /**
     * Tells the page a native command finished. The command name sits inside single quotes in the
     * script, and the undefined check makes the call a no-op before the bridge script has loaded.
     */
    protected final void fireNativeCallComplete(String jsFunc){
        final String command =   "javascript:if(window.mrdbridge!= undefined)window.mrdbridge.nativeCallComplete('" + jsFunc + "');";
        if (MBSLog.canLogVerbose()) {
            Log.v("MRDCreativeView", command);
        }
        super.loadUrl(command);
    }

    /**
     * Sends an error to the page; message and action go inside single quotes, so a quote in either
     * would break the script. The callers here pass fixed texts.
     */
    protected final void fireErrorEvent(String message,String action) {
        String finalErrString = "javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireErrorEvent('" + message + "','" + action + "')";
        if (MBSLog.canLogVerbose()) {
            Log.v("MRDCreativeView", finalErrString);
        }
        super.loadUrl(finalErrString);
    }
    
    /**
     * Turns a list of "key: value" strings into one object literal for fireChangeEvent.
     * ArrayList.toString gives "[a, b]"; the brackets are swapped for braces. Example: ["state:
     * 'default'", "viewable: 'true'"] becomes "{state: 'default', viewable: 'true'}". An empty
     * list gives "[]", which still becomes "{}" and is sent.
     */
    private void fireChangeEvent(ArrayList<String> paramsArray){
        
        String tempVal = paramsArray.toString();
        if(tempVal.length() >= 2){
          String finalParams = "{"+tempVal.substring(1, tempVal.length()-1)+"}"; 
          if (MBSLog.canLogVerbose()) {
            Log.v("MRDCreativeView", "loading:javascript:window.mrdbridge.fireChangeEvent(eval(("+ finalParams + ")));");
          }
          super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireChangeEvent("+ finalParams + ");");
        }
    }
    
    /**
     * Moves to DEFAULT (which sends its own state change), calls fireReadyEvent in the page, then
     * sends one change event with state, placementType, viewable, screenSize, supports and
     * maxSize. It runs from onPageFinished after the HTML has loaded.
     */
    protected final void fireReadyEvent(){
        setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_DEFAULT);       
        if (MBSLog.canLogVerbose()) {
          Log.v("MRDCreativeView", "javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireReadyEvent();");
        }
        super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireReadyEvent();");
        String tmpStr;
        final ArrayList<String> params = new ArrayList<String>();
        params.add(buildStateProperty());
        // Example: an interstitial's placement has ordinal 1, table entry 2, giving
        // "placementType: 'interstitial'".
        switch (buildPlacementTypeOrdinals()[getmCreativePlacementType().ordinal()]) {
        case 1:
            tmpStr = "placementType: '"+"inline";
            break;
        case 2:
            tmpStr = "placementType: '"+"interstitial";
            break;
        case 3:
            tmpStr = "placementType: '"+"unknown";
            break;
        default:
            tmpStr = "placementType: '"+"unknown";
            break;
        }
        params.add(tmpStr +"'");
        tmpStr = "viewable: '"+(this.htmlLoaded ? "true" : "false")+"'";
        params.add(tmpStr);        
        params.add(buildScreenSizeProperty());
        // Builds a nested object such as "supports: {sms: true, tel:false, calendar:true,
        // storePicture:true, inlineVideo:false}", each value coming from supports().
        StringBuffer buffer = new StringBuffer();
        buffer.append("supports: {");
        buffer.append("sms: " + supportsAsString("sms"));
        buffer.append(", tel:" + supportsAsString("tel"));
        buffer.append(", calendar:" + supportsAsString("calendar"));
        buffer.append(", storePicture:" + supportsAsString("storePicture"));
        buffer.append(", inlineVideo:" + supportsAsString("inlineVideo"));
        buffer.append("}");
        if(MBSLog.canLogInfo()){
            Log.i("MRDCreativeView", " Supported features == "+ buffer.toString());
        }
        params.add(buffer.toString());
        params.add(buildMaxSizeProperty());
        fireChangeEvent(params);
    }

    /**
     * Returns "state: '...'" for the current state, through the ordinal table. Example: RESIZED
     * has ordinal 3, table entry 4, giving "state: 'resized'". Both expanded states give
     * "expanded", and an unmapped entry gives "loading".
     */
    private String buildStateProperty() {
        StringBuilder builder;
        builder = new StringBuilder("state: '");
        switch (buildViewStateOrdinals()[getmCreativeViewState().ordinal()]) {
        case 1:
            builder.append("hidden");
            break;
        case 2:
            builder.append("loading");
            break;
        case 3:
            builder.append("default");
            break;
        case 4:
            builder.append("resized");
            break;
        case 5:
            builder.append("expanded");
            break;
        case 6:
            builder.append("expanded");
            break;
        default:
            builder.append("loading");
            break;
        }
        builder.append("'");
        return builder.toString();
    }

    /**
     * Screen size in dp for the page. Example: 1080 by 1920 px at density 3.0 gives "screenSize:
     * {width: 360.0, height: 640.0}". A density that is not positive falls back to raw pixels,
     * avoiding a division by zero.
     */
    private String buildScreenSizeProperty() {
        StringBuilder builder = new StringBuilder();
        DisplayMetrics metrics = AdUtils.getDisplayMetrics(getContext());
        if(metrics.density > 0){
        	builder.append("screenSize: " + "{width: "
                    + metrics.widthPixels/metrics.density + ", height: "
                    + metrics.heightPixels/metrics.density + "}");
        }
        else{
        	builder.append("screenSize: " + "{width: "
                    + metrics.widthPixels + ", height: "
                    + metrics.heightPixels + "}");
        }
        return builder.toString();
    }
        
    /**
     * Largest size the ad may take, in dp. Tablets get the whole screen; phones first subtract the
     * status bar height from the pixel height. Example: 1920 px, a 75 px bar and density 3.0 give
     * height 615.0.
     */
    private String buildMaxSizeProperty() {
        StringBuilder builder = new StringBuilder();
        DisplayMetrics metrics = AdUtils.getDisplayMetrics(getContext());
        if(AdUtils.isTabletDevice()){
          builder.append("maxSize: " + "{width: "+ metrics.widthPixels/metrics.density 
              + ", height: "+ metrics.heightPixels/metrics.density +"}");
        }
        else{
          builder.append("maxSize: " + "{width: " 
              + metrics.widthPixels/metrics.density + ", height: " 
              + (metrics.heightPixels - AdUtils.getStatusBarHeight())/metrics.density + "}");
        }
        return builder.toString();
      }
    
      /**
       * Current position for the page: x and y stay in window pixels, while width and height are
       * divided by the scale factor, which is raised to 1 when smaller, so the sizes are never
       * enlarged. Returns an empty string before the first measure.
       */
      private String buildCurrentPositionProperty() {
          StringBuilder builder = new StringBuilder();
          if(currentDimensions == null){
              return "";
          }
          float scaleFactor = AdUtils.getScaleFactor();
          if(scaleFactor <1){
              scaleFactor = 1;
          }
          builder.append("currentPosition: {x:");
          builder.append(currentDimensions.xPos + ", y:");
          builder.append(currentDimensions.yPos + ", width: " );
          builder.append(currentDimensions.width /scaleFactor+ ", height: " );
          builder.append(currentDimensions.height /scaleFactor + "}");
          return builder.toString();
      }

     /**
      * Same format as the current position, but from the dimensions recorded at the first measure.
      */
     private String buildDefaultPositionProperty() {
        StringBuilder builder = new StringBuilder();
        if(defaultDimensions == null){
            return "";
        }
        float scaleFactor = AdUtils.getScaleFactor();
        if(scaleFactor <1){
            scaleFactor = 1;
        }
        builder.append("defaultPosition: {x:");
        builder.append(defaultDimensions.xPos + ", y:");
        builder.append(defaultDimensions.yPos + ", width: " );
        builder.append(defaultDimensions.width/scaleFactor + ", height: " );
        builder.append(defaultDimensions.height/scaleFactor+ "}");
        return builder.toString();
    }//defaultPosition

    /**
     * Mutable position and size in pixels; x and y are window coordinates from
     * getLocationInWindow.
     */
    protected class ViewDimensions{        
        
        protected int xPos = 0;
        protected int yPos =0;        
        protected int height=0;
        protected int width=0;
        public ViewDimensions(int _xpos, int _ypos, int _width, int _height){
            this.xPos = _xpos;
            this.yPos = _ypos;
            this.width = _width;
            this.height = _height;          
        }
    }
    
    /**
     * Answers a feature query, ignoring case, from AdUtils checks; a null or unknown feature gives
     * false.
     */
    public boolean supports(final String feature) {
        
        boolean value = false;
        if(feature != null){
            if(feature.equalsIgnoreCase("sms")){
                value = AdUtils.isSmsSupported();
            }
            else if(feature.equalsIgnoreCase("tel")){
                value = AdUtils.isTelSupported();
            }        
            else if(feature.equalsIgnoreCase("calendar")){
                value = AdUtils.isCalendarSupported();
            }        
            else if(feature.equalsIgnoreCase("storePicture")){
                value = AdUtils.isCalendarSupported();
            }
            else if(feature.equalsIgnoreCase("inlineVideo")){
                value = AdUtils.isInlineVideoSupported();
            }
        }
   
        return value;
    }
    
    /**
     * Gives "true" or "false" for use inside the supports object literal.
     */
    private String supportsAsString(String feature) {
        return Boolean.valueOf(supports(feature)).toString();
      }
    
    /**
     * Moves an interstitial into a full-screen, touch-blocking layer inside its own parent: a
     * placeholder takes its slot, this view goes into the new background, and the background is
     * added to the same parent. A close button goes on top unless custom close was asked for.
     * Always returns true, even when there is no parent and nothing changes.
     */
    private boolean displayInterstitial() {           
        
          if(MBSLog.canLogVerbose()){
              Log.v("MRDCreativeView", "display intersititial ad");
          }
          final FrameLayout bgView = new FrameLayout(this.getContext());
          final ViewGroup parent  = (ViewGroup)this.getParent();
          if(parent != null){
              bgView.setOnTouchListener(new View.OnTouchListener(){
                  public boolean onTouch(View v, MotionEvent event) {
                      return true;
                  }
              });
              bgView.setBackgroundColor(Color.TRANSPARENT);
              bgView.setId(MODAL_BACKGROUND_ID); // blocks event passthrough
                    
              // Finds this view's index; if it were not a child, idx would end at count and the
              // placeholder would be appended.
              final int count = parent.getChildCount();
              int idx = 0;
              for(; idx < count; ++idx){
                  if(parent.getChildAt(idx) == this){
                      break;
                  }
              }
              holderIndex = idx;
              if(MBSLog.canLogVerbose()){
                  Log.v("MRDCreativeView", "setting holder at idx:"+holderIndex+"of max:"+count);
              }
              final FrameLayout viewHolder = new FrameLayout(this.getContext());
              viewHolder.setId(NEW_VIEW_HOLDER_ID);                
              final ViewGroup.LayoutParams localParams = this.getLayoutParams();
              parent.addView(viewHolder,idx,localParams); //add view holder at this index
              this.originalLayoutParams = localParams;
              parent.removeView(this);
              // Saved in the shared static fields so closeInterstitial can put the view back in
              // the same slot.
              originalParent = new SoftReference<ViewGroup>(parent);
              float density = MRDCreativeView.this.getResources().getDisplayMetrics().density;
              RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(AdUtils.getFillParentSize(),AdUtils.getFillParentSize());
              rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
              bgView.addView(this,rlp);
              FrameLayout.LayoutParams bgViewLayoutParms   = new FrameLayout.LayoutParams(AdUtils.getFillParentSize(), AdUtils.getFillParentSize());
              if(useCustomClose == false){
                  final ImageButton closeButton = new ImageButton(this.getContext());
                  try{
                      closeButton.setImageBitmap(AdUtils.loadBitmap("bitmaps/mbs_browser_close.png",MRDCreativeView.class.getClassLoader().getResource("bitmaps/mbs_browser_close.png"),"MRDCreativeView"));
                  }
                  catch(Exception e){
                      //Ignore
                  }
                  closeButton.setBackgroundColor(Color.TRANSPARENT);                                
                  
                  int width = (int) (34 * density + 0.5f);
                  int height = (int) (32 * density + 0.5f);
                  RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(width, height);
                  buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                  buttonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                  closeButton.setId(CLOSE_BUTTON_ID);
                  
                  // The button is added as a child of this WebView, which is also where
                  // closeInterstitial removes it from.
                  this.addView(closeButton,buttonLayoutParams);
                  closeButton.setOnClickListener(new OnClickListener(){
                    public void onClick(View v) {
                        MRDCreativeView.this.close();
                    }
                  });
              }
              if (this.customViewContainer == null) {
                  this.customViewContainer = new FrameLayout(this.getContext());
                  if(this.customViewContainer != null && parent != null ){
                      this.customViewContainer.setBackgroundColor(Color.BLACK);
                      this.customViewContainer.setId(VIDEO_CONTAINER_ID);
                      this.customViewContainer.setVisibility(View.GONE);
                      // The video container goes into the same parent as the background, filling
                      // it, and starts hidden.
                      parent.addView(this.customViewContainer, bgViewLayoutParms);
                  }
              } 
              
              if(parent != null){ 
                  parent.addView(bgView,bgViewLayoutParms);
             }
             this.requestFocus(View.FOCUS_DOWN);
             this.setScrollBarsEnabled(true);
         }
         else{
             if(MBSLog.canLogErr()){ Log.e("MRDCreativeView", "parent,content or bgview null");}
         }
        return true;
    }  
 
    /**
     * Expands to a full-screen layer. With a URL, a second WebView loads that URL and is shown
     * instead of this one; otherwise this view is moved into the layer. A new background takes
     * this view's place via a placeholder, while an existing one from a resize is reused. Refuses
     * when already in a modal expanded state, or expanded in a landing view. Always returns true.
     */
    private boolean expand(final int reqWidth,final int reqHeight, final String url) {
        boolean result = true;
        final MRDCreativeViewStates currentState = getmCreativeViewState();
        if( (this.adState.isAdInLandingView() && currentState.equals(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED)) || currentState.equals(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED_MODAL)){
            // The refusal is reported with action "resize".
            fireErrorEvent("Cannot resize when Ad is in Expanded state","resize");
        }
        else{
            WebView webView = this;
            if(url != null) {
                // The second part reuses this view's bridge script path and reports back through
                // the second-part listener this class implements.
                _two_part_mraid_view = new MRDCreativeViewExpanded(this.getContext(),this,this.adState,url,this.mraidScriptPath);
                MRDCreativeViewExpanded.setmCreativePlacementType(MRDCreativePlacementTypes.MRAID_CREATIVE_PLACEMENT_DEFAULT);
                MRDCreativeViewExpanded.setmCreativeViewState(currentViewState);
                _two_part_mraid_view.setTag("two-part");
                webView = _two_part_mraid_view;
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", " Loading two-part Mraid Ad");
                }
            }
            if(MBSLog.canLogVerbose()){
                Log.v("MRDCreativeView", "mraid expand: w="+reqWidth+" h="+reqHeight);
            }
            
            //original handle to root content view for the screen
            final FrameLayout content = (FrameLayout) this.getRootView().findViewById(android.R.id.content);
            // Kept so closeExpandedPart can search the window's views after this view has left
            // them.
            this.rootContainer = (FrameLayout) this.getRootView();
            FrameLayout bgView = (FrameLayout) this.getRootView().findViewById(MODAL_BACKGROUND_ID);
            boolean addExpandedAdToModal=false;
            if(bgView == null) { 
                bgView =  new FrameLayout(this.getContext());
                bgView.setOnTouchListener(new View.OnTouchListener(){
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                bgView.setId(MODAL_BACKGROUND_ID); // blocks event passthrough
                // Two-part expands start on a white background that onSecondPartLoaded turns
                // transparent; one-part expands are transparent at once.
                if(url != null){ 
                    bgView.setBackgroundColor(Color.WHITE);
                }
                else{
                    bgView.setBackgroundColor(Color.TRANSPARENT);
                }
                // True only when the background was just created, which is when this view must be
                // detached and the layer added to the content; after a resize the view is already
                // inside the layer.
                addExpandedAdToModal=true;
            } 
            else{ 
                bgView.setId(MODAL_BACKGROUND_ID);
                if(url != null){
                    bgView.setBackgroundColor(Color.WHITE);
                }
                else{
                    bgView.setBackgroundColor(Color.TRANSPARENT);
                }
            }
            
            final ViewGroup parent = (ViewGroup) this.getParent(); //not same as root view, fetched by getRootView()
            if(parent == null || content == null || bgView == null){
                if(MBSLog.canLogErr()){ Log.e("MRDCreativeView", "parent,content or bgview null");}
            }
            else {
                // Banners with a one-part expand get onFullScreenAdWillDisplay now and
                // onFullScreenAdDisplayed at the end; two-part expands report display in
                // onSecondPartLoaded instead.
                if(this.adState.isAdInBannerView()){
                    if(url == null){
                        if(listener != null){
                            listener.onFullScreenAdWillDisplay(false);
                        }
                    }
                }
                
                final int count = parent.getChildCount();
                int idx = 0;
                for(; idx < count; ++idx){
                    if(parent.getChildAt(idx) == this){
                        break;
                    }
                }
                
                //This will add a view instead of the ad at idx 
                holderIndex = idx;
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "setting holder at idx:"+holderIndex+"of max:"+count);
                }
                    
                // Reuses a placeholder from an earlier resize if one is in the window; otherwise a
                // new one is made.
                FrameLayout viewHolder = (FrameLayout) this.getRootView().findViewById(NEW_VIEW_HOLDER_ID);
                if(viewHolder == null){
                  viewHolder = new FrameLayout(this.getContext());
                  viewHolder.setId(NEW_VIEW_HOLDER_ID);                
                }
                
                if(addExpandedAdToModal){
                    final ViewGroup.LayoutParams localParams = this.getLayoutParams();
                    parent.addView(viewHolder,idx,localParams); //add view holder at this index
                    this.originalLayoutParams = localParams;
                    parent.removeView(this);
                    originalParent = new SoftReference<ViewGroup>(parent);
                }
                
                // The ad itself fills the screen; these sizes only place the close button.
                // Example: reqWidth 640 at density 2.0 and a 68 px button give leftMargin 640 - 68
                // - 15 = 557.
                int nwidth  = reqWidth >0 ? reqWidth : AdUtils.getFillParentSize();
                int nheight = reqHeight > 0 ? reqHeight : AdUtils.getFillParentSize();
                    
                FrameLayout.LayoutParams relLayoutParms = new FrameLayout.LayoutParams(AdUtils.getFillParentSize(), AdUtils.getFillParentSize());
                FrameLayout.LayoutParams bgViewParms = new FrameLayout.LayoutParams(AdUtils.getFillParentSize(), AdUtils.getFillParentSize());
                if(url != null){
                    this.setLayoutParams(relLayoutParms);
                    this.setScrollBarsEnabled(true);
                }
                else{
                  webView.setLayoutParams(relLayoutParms);
                }
                if(addExpandedAdToModal){
                    if(MBSLog.canLogVerbose()){
                        Log.v("MRDCreativeView", "Added viewToExpand wti w= "+nwidth+" h= "+nheight);
                    }
                    bgView.addView(webView);
                }
                else{
                    // Expanding a resized ad with a URL swaps this view in the existing layer for
                    // the second-part view.
                    if(this.adState.isAdResized() && url != null){
                        try{ bgView.removeView(this); }catch(Exception e){}
                        bgView.addView(webView); 
                    }
                }                
                
                if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", " Custom Close button flag "+this.useCustomClose); 
                }
                // Two-part expands always get the built-in close button; one-part expands get it
                // unless custom close was asked for.
                if(!this.useCustomClose || url != null) {
                    ImageButton closeButton = new ImageButton(this.getContext());
                    closeButton.setImageBitmap(AdUtils.loadBitmap("bitmaps/mbs_browser_close.png",MRDCreativeView.class.getClassLoader().getResource("bitmaps/mbs_browser_close.png"),"MRDCreativeView"));
                    closeButton.setBackgroundColor(Color.TRANSPARENT);
                        
                    
                    int width  = (int) (34 * density + 0.5f);
                    int height = (int) (32 * density + 0.5f);
                    FrameLayout.LayoutParams closeButtonLayoutParams = null;
                    
                    int topMarginOffset = 15;
                    closeButtonLayoutParams = new FrameLayout.LayoutParams(width, height);
                    closeButtonLayoutParams.topMargin = topMarginOffset;
                    closeButtonLayoutParams.gravity = Gravity.TOP;
                    closeButtonLayoutParams.leftMargin = nwidth - width - topMarginOffset ;
                    if(MBSLog.canLogVerbose()){
                        Log.v("MRDCreativeView"," Setting closeButton at left = "+closeButtonLayoutParams.leftMargin + " and tope "+closeButtonLayoutParams.topMargin);
                    }
                    closeButton.setId(CLOSE_BUTTON_ID);
                    closeButton.setLayoutParams(closeButtonLayoutParams);
                    // The button is attached to the view being shown, which is either this view or
                    // the second part, and only when that view was just placed in the layer.
                    if(addExpandedAdToModal){
                        webView.addView(closeButton);
                        closeButton.setOnClickListener(new OnClickListener() {
                            public void onClick(View v) {      
                                MRDCreativeView.this.close();
                            }
                        });
                    }
                    else{
                        if(this.adState.isAdResized() && url != null){
                            webView.addView(closeButton);
                            closeButton.setOnClickListener(new OnClickListener() {
                                public void onClick(View v) {      
                                    MRDCreativeView.this.close();
                                }
                            });
                        }
                    }
                } 
                
                /***** initialize video container to null *******/
                if (this.customViewContainer == null) {
                    this.customViewContainer = new FrameLayout(this.getContext());
                    if(this.customViewContainer != null && content != null){
                        this.customViewContainer.setBackgroundColor(Color.BLACK);
                        this.customViewContainer.setId(VIDEO_CONTAINER_ID);
                        this.customViewContainer.setVisibility(View.GONE);
                        this.customViewContainer.setLayoutParams(bgViewParms);
                        if(addExpandedAdToModal){
                            content.addView(this.customViewContainer);    
                        }
                        else{
                            this.adState.isAdResized();
                        }                     
                    }
                }
                bgView.setLayoutParams(bgViewParms);
                if(content != null){
                    if(addExpandedAdToModal){
                        content.addView(bgView);
                    }
                }
                if(this.adState.isAdInBannerView()){ 
                    if(url == null){
                        if(listener != null){
                            listener.onFullScreenAdDisplayed(false);
                        }
                    }
                  }
               this.setScrollBarsEnabled(true);
            }
        }
        return result;
    }
        
    /**
     * Always returns true. Interstitials and two-part landing views have their own close paths;
     * otherwise this view leaves the modal layer and returns to its original slot. The host gets
     * dismiss callbacks for landing and resized states, the state becomes DEFAULT, and the current
     * position is reset to the default one.
     */
    final boolean close() {
        boolean result= true;
        if(this.adState.isAdInterstitial()){
            closeInterstitial();    
        }
        else if(this.adState.isAdInLandingView() && _two_part_mraid_view != null){ 
            closeExpandedPart();
        }
        else{
            //original handle of entire screen
            final FrameLayout parent = (FrameLayout) this.getRootView().findViewById(android.R.id.content);
            final FrameLayout bgView = (FrameLayout) this.getRootView().findViewById(MODAL_BACKGROUND_ID);
            
            if(bgView == null){
                if(MBSLog.canLogErr()){ Log.e("MRDCreativeView", "bgview null");}
            }
            else {
                if(this.adState.isAdInLandingView()){
                    if(listener != null){
                        listener.onFullScreenAdWillDismiss(false);
                    }
                }
                //remove the webview from the rootview
                bgView.removeView(this);
                
                //remove the close button only if there. no error on invalid remove op anyways
                ImageButton closeButton = (ImageButton) this.getRootView().findViewById(CLOSE_BUTTON_ID); 
                if(closeButton  != null){
                  this.removeView(closeButton);
                }
                
                // Uses the static parent and index saved at detach time; the soft reference is
                // cleared after use.
                final ViewGroup prt = MRDCreativeView.originalParent.get();
                FrameLayout dummyView = (FrameLayout) prt.findViewById(NEW_VIEW_HOLDER_ID);
                
                //once the webview is removed from rootview, remove the modal background threfore
                //bgview is the bg for the overlay
                parent.removeView(bgView);
                this.requestLayout();
                // set this view (with its own dims) at the original index
                prt.addView(this,MRDCreativeView.holderIndex,this.originalLayoutParams);
                prt.removeView(dummyView);
                
                prt.invalidate();
                originalParent.clear();                   
                
                if(this.adState.isAdInLandingView()){
                    if(listener != null){
                        listener.onFullScreenAdDismissed(false);
                    }
                }
                else if(this.adState.isAdResized()){
                    if(listener != null){
                        listener.onResizedAdDismissed();
                    }
                }
                // Vertical scrollbars are only enabled while expanded or resized.
                this.setScrollBarsEnabled(false);
                this.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_DEFAULT);  
                if(this.currentDimensions != null && defaultDimensions != null ){
                    this.currentDimensions.xPos = this.defaultDimensions.xPos;
                    this.currentDimensions.yPos = this.defaultDimensions.yPos;
                }
            }
        }
        return result;
    }
    
    /**
     * Undoes displayInterstitial. The background is removed from the saved parent, where
     * displayInterstitial added it, and this view goes back to its slot. Any failure is logged,
     * and the HIDDEN state and both dismiss callbacks still follow.
     */
    private boolean closeInterstitial(){    
        final FrameLayout bgView = (FrameLayout) this.getRootView().findViewById(MODAL_BACKGROUND_ID);
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", "Close interstitial ad");
        }
        if(bgView == null){
            if(MBSLog.canLogErr()){ 
                Log.e("MRDCreativeView", "bgview null");
            }
        }
        else{
            try{
                bgView.removeView(this);
                ImageButton closeButton = (ImageButton) this.getRootView().findViewById(CLOSE_BUTTON_ID); 
                if(closeButton  != null){
                    this.removeView(closeButton);
                }
                final ViewGroup prt = MRDCreativeView.originalParent.get();
                FrameLayout dummyView = (FrameLayout) prt.findViewById(NEW_VIEW_HOLDER_ID);
                prt.removeView(bgView);
                this.requestLayout();
                // Removes this view from its current parent first, since a view can have only one
                // parent.
                if(this.getParent() != null){
                    ((ViewGroup)this.getParent()).removeView(this);
                }
                prt.addView(this,MRDCreativeView.holderIndex,this.originalLayoutParams);
                prt.removeView(dummyView);
                prt.invalidate();
                originalParent.clear();
            }catch(Exception e){
                if(MBSLog.canLogErr()){ 
                    Log.e("MRDCreativeView", "Errors while clearing Interstitial Ad "+e.toString());
                }
            }
            this.setScrollBarsEnabled(false);
            this.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_HIDDEN);
            if(this.listener != null){
                this.listener.onInterstitialAdWillDismiss();
            }            
            if(this.listener != null){
                this.listener.onInterstitialAdDismissed();
            }
        }
        return true;
    }
    
    /**
     * Undoes an expand that showed a second part. The views are found through rootContainer,
     * captured in expand, since this view may no longer be attached to the window. The state
     * returns to DEFAULT and the second part's WebView is reset and loses its listener.
     */
    private boolean closeExpandedPart(){
        final FrameLayout content = (FrameLayout) this.rootContainer.findViewById(android.R.id.content);
        final FrameLayout bgView = (FrameLayout) this.rootContainer.findViewById(MODAL_BACKGROUND_ID);
        
        if(bgView == null){
            if(MBSLog.canLogErr()){ 
                Log.e("MRDCreativeView", "removeSecondPartMRaid, bgview null");
            }
        }
        else {
            if(this.adState.isAdInLandingView()){
                if(this.listener != null){
                    this.listener.onFullScreenAdWillDismiss(false);
                }
            }
            //remove the webview from the rootview
            bgView.removeView(this);
            ImageButton closeButton = (ImageButton) this.rootContainer.findViewById(CLOSE_BUTTON_ID); 
            if(closeButton  != null){
              // The close button belongs to the second-part view, because expand attached it
              // there.
              this._two_part_mraid_view.removeView(closeButton);
            }
            final ViewGroup prt = MRDCreativeView.originalParent.get();
            FrameLayout dummyView = (FrameLayout) prt.findViewById(NEW_VIEW_HOLDER_ID);
            //once the webview is removed from rootview, remove the modal background threfore
            //bgview is the bg for the overlay
            content.removeView(bgView);
            this.requestLayout();
            // set this view (with its own dims) at the original index
            prt.addView(this,MRDCreativeView.holderIndex,this.originalLayoutParams);
            prt.removeView(dummyView);
            prt.invalidate();
            originalParent.clear();                   
            
            if(this.adState.isAdInLandingView()){
                if(this.listener != null){
                    this.listener.onFullScreenAdDismissed(false);
                }
            }
            this.setScrollBarsEnabled(false);
            this.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_DEFAULT);
            this._two_part_mraid_view.resetWebView();
            this._two_part_mraid_view.listener = null; 
        }
        return true;
    }
    
    public MRDCreativeViewListener getMrdCreativeViewListener() {
        return listener;
    }
    
    public boolean isUseCustomCloseButton() {
        return useCustomClose;
    }

    public void setUseCustomCloseButton(boolean useCustomClose) {
        this.useCustomClose = useCustomClose;
    }

    public boolean isLockOrientation() {
        return lockOrientation;
    }

    public void setLockOrientation(boolean lockOrientation) {
        this.lockOrientation = lockOrientation;
    }

    /**
     * Records the previous state, stores the new one and sends "{state: '...'}" to the page as a
     * change event. Example: moving to DEFAULT sends fireChangeEvent({state: 'default'}).
     * Synchronized with onMeasure, which also writes to the page.
     */
    private synchronized void setViewState(MRDCreativeViewStates viewState) {
        if(MBSLog.canLogDebug()){
            Log.d("MRDCreativeView", "Changing Mraid State : "+currentViewState+" --> "+viewState);
        }
        setmCreativeViewPrevState(currentViewState);
        setmCreativeViewState(viewState);
        String tmpStr = buildStateProperty();
        
        tmpStr = "{"+tmpStr+"}";
        if (MBSLog.canLogVerbose()) {
          Log.v("MRDCreativeView", "loading:javascript:window.mrdbridge.fireChangeEvent("+tmpStr+");");
        }
        super.loadUrl("javascript:if(window.mrdbridge!= undefined)window.mrdbridge.fireChangeEvent("+tmpStr+");");
    }
  
      
    /**
     * Only stores the new orientation; the page is not told.
     */
    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
        if (MBSLog.canLogVerbose()) {
            Log.v("MRDCreativeView", "orientation changed to "+orientation);
        }
    }
    
    /**
     * Vertical scrolling follows the flag, while horizontal scrollbars always stay off.
     */
    private void setScrollBarsEnabled(boolean status)
    {
        this.setVerticalScrollBarEnabled(status);
        this.setHorizontalScrollBarEnabled(false);
    }
    
    /**
     * Same load as loadAdData, for HTML handed over by a finished task, but it also makes the view
     * visible and does not set LOADING. Null data while in a landing view closes the expanded
     * state. Every exception is swallowed.
     */
    public void sendAsyncTaskResponse(String url, String data) {
    	
        try {
    		if(MBSLog.canLogVerbose()){
                    Log.v("MRDCreativeView", "loading HTML data:"+data);
                }
                if(data != null){
                    this.loadDataWithBaseURL(url == null ? "http://ads.example" : url, this.injectMraidScript(data), "text/html", "utf-8", null);
                    htmlLoaded = true;
                    adLoadedNotified = false;
                    orientation = MRDCreativeView.this.getContext().getResources().getConfiguration().orientation;
                    if (MBSLog.canLogVerbose()) {
                        Log.v("MRDCreativeView", "MRDAd orientation:"+orientation);
                    }                    
                    this.setVisibility(View.VISIBLE);
                }
                else{
                    if(MBSLog.canLogErr()) Log.e("MRDCreativeView", "Expand command denied, No data available");
                    
                    if(adState.isAdInLandingView()){
                        close();
                        this.setVisibility(View.VISIBLE);
                    }
                }
            }
    		catch(Exception e){
    		    //ignore
    		}
    }
    
    /**
     * Reads the orientation fresh from the current configuration and refreshes the cached value.
     */
    public int getCurrentOrientation(){
        Configuration config = this.getResources().getConfiguration();
        this.orientation = config.orientation;
        return config.orientation;
    }
    
    /**
     * Tells the page about a configuration change with one change event carrying screenSize, size
     * (the same dp values under another key) and maxSize. The host must call this itself, since
     * nothing in this view watches configuration changes.
     */
    public void activityConfigurationChanged(Configuration newConfig) {
      
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView","MBSAd current::new:"+newConfig.orientation);
        }
        // Notify the webview when the device screen change so that the 
        // application muight choose to create different layouts.
        ArrayList<String> fireParams = new ArrayList<String>();
        fireParams.add(buildScreenSizeProperty());
        StringBuilder builder = new StringBuilder();
        DisplayMetrics metrics = AdUtils.getDisplayMetrics(getContext());
        if(metrics.density > 0){
        	builder.append("size: " + "{width: "
                    + metrics.widthPixels/metrics.density + ", height: "
                    + metrics.heightPixels/metrics.density + "}");
        }
        else{
        	builder.append("size: " + "{width: "
                    + metrics.widthPixels + ", height: "
                    + metrics.heightPixels + "}");
        }
        fireParams.add(builder.toString());
        fireParams.add(buildMaxSizeProperty());
        fireChangeEvent(fireParams);    
    }
    
    /**
     * The second part is ready: the white background becomes transparent, the state becomes
     * EXPANDED, and banners get the displayed callback that expand held back.
     */
    @Override
    public void onSecondPartLoaded() {
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView", " Mraid two-part Ad, Second Part Loaded ");
        }
        
        if(this.rootContainer != null){
            FrameLayout bgView = (FrameLayout) this.rootContainer.findViewById(MODAL_BACKGROUND_ID);
            if(bgView  != null){
                bgView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        
        this.setViewState(MRDCreativeViewStates.MRAID_CREATIVE_STATE_EXPANDED);
        
        if(this.adState.isAdInBannerView()){
            if(listener != null){
                listener.onFullScreenAdDisplayed(false);
            }
        }
    }

    @Override
    public void onSecondPartLoadFailed(String message) {
      if(MBSLog.canLogVerbose()){
          Log.v("MRDCreativeView", " Second Part Ad onSecondPartLoadFailed ");
      }
      // A failed second part is removed the same way as a closed one, returning this view to its
      // original slot.
      this.closeExpandedPart();  
    }

    @Override
    public void onSecondPartClosed() {
      if(MBSLog.canLogVerbose()){
          Log.v("MRDCreativeView", " Second Part Ad onSecondPartClosed ");
      }
      this.closeExpandedPart();      
    }
    
    /**
     * Every measure sends the page a change event. On the first measure, current and default
     * dimensions are recorded from the window location and the spec sizes, and both positions are
     * sent; later measures change only width and height, since x and y move only through resize
     * and close. Example: a first measure at (0, 200) of 1080 by 150 sets both positions to that.
     */
    @SuppressLint("DrawAllocation") @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {    
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The list is cleared and rebuilt each time, so each event carries only this measure's
        // properties.
        pendingJsEvents.clear();
        int newWidth = MeasureSpec.getSize(widthMeasureSpec);
        int newHeight = MeasureSpec.getSize(heightMeasureSpec);
        int location[] = new int[2];
        this.getLocationInWindow(location);
        if(MBSLog.canLogVerbose()){
            Log.v("MRDCreativeView","View size changed with, width = "+newWidth + " height = "+newHeight);
        }
        if(currentDimensions == null){
            currentDimensions = new ViewDimensions(location[0],location[1], newWidth,newHeight);
            defaultDimensions = new ViewDimensions(location[0],location[1], newWidth,newHeight);
            pendingJsEvents.add(buildCurrentPositionProperty());
            pendingJsEvents.add(buildDefaultPositionProperty());
        }
        else{
                currentDimensions.width = newWidth;
                currentDimensions.height = newHeight;
                pendingJsEvents.add(buildCurrentPositionProperty());
        }
        fireChangeEvent(pendingJsEvents);
    }
    

}
