package com.syrodex.sdk;

import android.location.Location;

import java.util.HashMap;

/* This class is used for server related config params
 * like servername, appid, pubid etc.
 */

/**
 * The <code>MBSAdRequest</code> is an utility class to be instantiated to configure the request for
 * Private Label MBS Ads- Interstitial or Banner.
 * 
 * This class encapsulates the user targeting and demographic information which app developers
 * can provide to the ad network to deliver ads more accurately.
 * It configures network parameters for Private Label MBS ads like server name, publisher id and app id.
 * It configures the dimensions of the ad to be displayed.
 * 
 *
 */
public class MBSAdRequest {
  private boolean locationConfigured = false;
  private HashMap<String, String> targetingInfoMap;
  protected boolean mMBSInterstitialAd = false;
  private boolean interstitialFullScreen = false;
  // location detection
  private Location location;
  // location detect - default/on/off
  private String locationDetectType = MBS_LOCATION_DETECT_DEFAULT;
  /**  The Constant MBS_AD_MODE_DEFAULT. */
  public static final String MBS_AD_MODE_DEFAULT="default";
 
  private float adWidth;
  private float adHeight;
  
  protected float mLandingViewAlpha;

  /**  The Constant MBS_LOCATION_DETECT_DEFAULT. */
  public static final String MBS_LOCATION_DETECT_DEFAULT="default";
  protected String mMBSAdMode = MBS_AD_MODE_DEFAULT;

  /**  The Constant MBS_TEST_AD_ID_DEFAULT. */
  public static final String MBS_TEST_AD_ID_DEFAULT="0";
  protected String mMBSTestAdId = MBS_TEST_AD_ID_DEFAULT;

  /**  The m mbs pub id. */
  protected String mMBSPubId;

  /**  The m mbs app id. */
  protected String mMBSAppId;

  /**  The m mbs server name. */
  protected String mMBSServerName;
/**
 * Constructor.
 */
public MBSAdRequest() {
      initRequestParams();
  }
  /**
   * Initialize request params.
   */
protected void initRequestParams() {
    mMBSAdMode = MBS_AD_MODE_DEFAULT;
    mMBSTestAdId = MBS_TEST_AD_ID_DEFAULT;
    setLocationConfigured(false);
    setTargetingParams(null);
    setLocationDetectType(MBS_LOCATION_DETECT_DEFAULT);
    setMBSAdWidth(-1f);
    setMBSAdHeight(-1f);
    mLandingViewAlpha = 0.6f;
  }

  /**
   * Checks if is Private Label MBS Ad configured as interstitial ad to be displayed.
   * 
   * @return true, if this instance of the ad request is configured to display interstitial ad.
   */
public boolean isAdInterstitial() {
    return mMBSInterstitialAd;
}
/**
 * Checks if interstitial ad is to be leveraged to display full screen ad.
 * @return true - yes
 * @return false - no
 */
public boolean isInterstitialFullScreen() {
  return this.interstitialFullScreen ;
}
  /**
   * Sets the Private Label MBS ad to be fetched as interstitial ad on application screen.
   * 
   * @param fullScreen true, if this instance of the ad request is to display full screen interstitial ad.
   */
public void setMBSAdAsInterstitial(boolean fullScreen) {
    this.mMBSInterstitialAd = true ;
    this.interstitialFullScreen = fullScreen;
  }

  /**
   * Gets the Advertisement Network server name for this instance of the AdRequest.
   * 
   * @return the Advertisement network server name configured
   */
public String getMBSServerName() {
    return mMBSServerName;
  }
  /**
   * Sets the Advertisement Network server name for this instance of the AdRequest.
   * 
   * @param mbsServerName the Advertisement Network server name to be set.
   */
public void setMBSServerName(String mbsServerName) {
    mMBSServerName = mbsServerName;
  }
  /**
   * Ad network publisher id of the application.
   * 
   * @return the publisher id of the application developer with the Ad network
   */
public String getMBSPubId() {
    return mMBSPubId;
  }
  /**
   * Set the publisher id of the application developer with the Ad Network.
   * @param mbsPubId the Ad Network publisher id
   */
public void setMBSPubId(String mbsPubId) {
    this.mMBSPubId = mbsPubId;
  }
  /**
   * Advertisement network application id of the publisher of this application.
   * 
   * @return the advertisement network application id
   */
public String getMBSAppId() {
    return mMBSAppId;
  }
  /**
   * Set the Ad network application id of the publisher of this application.
   * @param mbsAppId Advertisement network application id
   */
public void setMBSAppId(String mbsAppId) {
    this.mMBSAppId = mbsAppId;
  }
/**
 * Set app-developer targeting parameters.
 * 
 * @param targeting the target info hash map - with allowed keys and values.
 */
public void setTargetingParams(HashMap<String, String>targeting) {
    if((this.targetingInfoMap!=null) && (this.targetingInfoMap.isEmpty() == false)) {
        this.targetingInfoMap.clear();
    }
    this.targetingInfoMap = (targeting == null) ? null : new HashMap<String, String>(targeting);
  }

  /**
   * Get the targeting params.
   * 
   * @return the targeting info hash map
   */
public HashMap<String, String> getTargetingInfoHashMap() {
    return this.targetingInfoMap;
  }
  /**
   * Sets the ad dimension parameters.
   * 
   * @param width the width
   * @param height the height
   */
public void setAdDimensionParams(float width, float height) {
    setMBSAdWidth(width);
    setMBSAdHeight(height);
  }

  /**
   * Sets the landing view alpha param.
   * 
   * @param alpha the new landing view alpha
   */
public void mLandingViewAlpha(float alpha) {
    this.mLandingViewAlpha = alpha;
  }
  /**
   * Get the ad width.
   * 
   * @return the ad width
   */
public float getMBSAdWidth() {
    return adWidth;
  }
  /**
   * Sets the ad width.
   * 
   * @param width the new ad width
   */
public void setMBSAdWidth(float width) {
    this.adWidth = width;
  }

  /**
   * Get the ad height.
   * 
   * @return the ad height
   */
public float getMBSAdHeight() {
    return adHeight;
  }
  /**
   * Sets the ad height.
   * 
   * @param height the new ad height
   */
public void setMBSAdHeight(float height) {
    this.adHeight = height;
  }

  /**
   * Sets the current location for mobile ad targeting.
   * 
   * @param location the current location
   */
public void setLocation(Location location) {
    this.location = location;
    setLocationConfigured(true);
  }
  /**
   * Sets the location detection type - could be on, off, default.
   * 
   * @param locationDetectType the new location detection type
   */
public void setLocationDetectType(String locationDetectType) {
    this.locationDetectType = locationDetectType;
  }
  /**
   * Sets the ad-request mode - default or test.
   * 
   * @param adMode the new ad mode
   */
public void setMBSAdMode(String adMode) {
    mMBSAdMode = adMode;
  }
  /**
   * Gets the mbs ad mode.
   * 
   * @return the mbs ad mode
   */
public String getMBSAdMode() {
    return mMBSAdMode;
  }

  /**
   * Sets the test ad id. Used when {@link #setMBSAdMode(String)} is set to test. An ad corresponding to
   * an ad id will be fetched - if there is any.
   * 
   * @param testAdId the new test ad id
   */
public void setMBSTestAdId(String testAdId) {
    this.mMBSTestAdId = testAdId;
  }

  /**
   * Gets the mbs test ad id.
   * 
   * @return the mbs test ad id
   */
public String getMBSTestAdId() {
    return mMBSTestAdId;
  }

  /**
   * Checks if is location configured.
   * 
   * @return true, if is location configured
   */
public boolean isLocationConfigured() {
    return locationConfigured;
  }
  /**
   * Sets if the location configuration has happened.
   * 
   * @param bval the new location configured
   */
  public void setLocationConfigured(boolean bval) {
    this.locationConfigured = bval;
  }

  /**
   * Convenience method to initialize the network server specific params.
   * 
   * @param mMBSServerName name of the Ad-network.
   * @param mMBSPubId the app developer's m mbs pub id
   * @param mMBSAppId the app developer m mbs app's id
   */
public void setMBSParams(String mMBSServerName,String mMBSPubId, String mMBSAppId) {
    this.mMBSServerName = mMBSServerName;
    this.mMBSPubId = mMBSPubId;
    this.mMBSAppId =  mMBSAppId;
  }

  /**
   * Gets the current location
   * 
   * @return the location
   */
public Location getLocation() {
    return this.location;
  }
  /**
   * Gets the location detection type - on, off, default.
   * 
   * @return the location detect type
   */
public String getLocationDetectType() {
    return this.locationDetectType;
  }
}
