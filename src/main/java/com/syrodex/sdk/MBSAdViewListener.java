package com.syrodex.sdk;

/**
 * The listener interface for receiving mBSAdView events.
 * The class that is interested in processing a mBSAdView
 * event implements this interface, and the object created
 * with that class is registered with a component using the
 * component's mBSAdViewListener method.
 */
public interface MBSAdViewListener {
  
	enum MBSAdViewEvent {
		FULL_SCREEN_AD_WILL_DISPLAY,
		FULL_SCREEN_AD_DISPLAYED,
		FULL_SCREEN_AD_WILL_DISMISS,
		
		FULL_SCREEN_AD_DISMISSED,
		/** Reports the developer that a resize has been initiated on this ad. */
		RESIZED_AD_DISPLAYED,
		/** Reports the developer that a resized ad is no more. Expanded/Resized view has been dismissed completely. */
		RESIZED_AD_DISMISSED,
		/** Reports the developer that resize has failed. */
		RESIZED_AD_FAILED,

		/** Ad needs to be dismissed completely. Ad the developer feels that ad need not be shown anymore. */
		AD_DISMISSED,

		/** Ad is available in cache to be displayed. */
		AD_AVAILABLE_FROMCACHE,
/** no ads for this ad unit */
		AD_NOTAVAILABLE;
	};

    /**
     * Callback to the parent received with the ad request. Can be used to
     * track if request was received.
     * 
     * @param adView
     *            the ad view
     */
    public void onAdRequested(MBSAdView adView, String url, boolean notifyDeveloper);

  /**
   * Reports the listener when the ad request fails.
   *
   * @param adView the ad which did not receive a valid response from the server.
   */
  public void onAdFailed(MBSAdView adView);

  /** Report the listener when received a valid response from the server.
     * 
     * @param adView the received ad
     */
    public void onAdReceived(MBSAdView adView);
    /**
     * Displayed as resized state.
     * 
     * @param adView
     *            the ad view
     * @param widthInDp
     *            the width in dp
     * @param heightInDp
     *            the height in dp
     */
    public void onAdResized(MBSAdView adView, int widthInDp, int heightInDp);
  /**
   * Propagate state change events to the developer. User can 
   * decide to react to certain developer friendly states.
   * 
   * @param adView The ad for which state has changed.
   * @param adViewEvent The developer friendly view state.
   */
  public void onAdStateChangeEvent(MBSAdView adView, MBSAdViewEvent adViewEvent);
  
  /**
   * Ad failed to be displayed.
   * 
   * @param adView
   *            the ad view
   * @param reason
   *            the reason
   */
  public void didFailedToDisplayAd(MBSAdView adView, String reason);


  /**
   * Displays the ad for the first time after a successful ad request.
   * 
   * @param adView
   *            the ad view
   */
  public void didDisplayAd(MBSAdView adView);
}
