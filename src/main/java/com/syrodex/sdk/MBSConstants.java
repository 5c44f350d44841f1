/*
 * Holds public constants shared across the SDK: the SDK version string, location and ad type
 * modes, mediation type keys and the class names they map to, keys for ad parameters and targeting
 * info, response content keys and types, a request timeout, and user-facing message texts.
 */
package com.syrodex.sdk;

public class MBSConstants {

	public static final String MBSAD_SDK_VERSION = "MBS_AND_SDK_2.6.0";

	/**
	 * Location mode values; auto, gps and ip are the three choices declared here.
	 */
	public static final String MBS_LOCATION_AUTO = "auto";
	
	public static final String MBS_LOCATION_GPS = "gps";
	public static final String MBS_LOCATION_IP = "ip";
	public static final String MBS_AD_TYPE_FULL = "full";
	public static final String MBS_AD_TYPE_SJS = "sjs";
	/**
	 * Class names loaded by MBSBaseMediator.getMediator; each must name a class that extends
	 * MBSBaseMediator and has a public no-arg constructor, or the lookup yields null.
	 */
	public static final String MBS_MEDIATION_CNAME_HTML = "com.syrodex.sdk.HTMLAdMediator";
	public static final String MBS_MEDIATION_CNAME_RFM = "com.syrodex.sdk.RFMApiMediator";
	public static final String MBS_MEDIATION_CNAME_MRAID = "com.syrodex.sdk.MRDApiMediator";
	public static final String MBS_MEDIATION_CNAME_CACHED = "com.syrodex.sdk.CachedViewMediator";
	/**
	 * Keys of the mediator map, paired with the class names above; the MRAID key is upper case and
	 * the map lookup is case sensitive.
	 */
	public static final String MBS_MEDIATION_TYPE_HTML = "html";
	public static final String MBS_MEDIATION_TYPE_RFM = "rfm";
	public static final String MBS_MEDIATION_TYPE_MRAID = "MRAID";
	public static final String MBS_MEDIATION_TYPE_CACHE = "cache";

	public static final String MBS_MEDIATION_AD_UNIT_WIDTH = "adWidth";
	public static final String MBS_MEDIATION_AD_UNIT_HEIGHT = "adHeight";
	public static final String MBS_MEDIATION_AD_CONTENT_CODE = "rspData";
	/**
	 * Targeting info keys; gender values are the single letters below.
	 */
	public static final String MBS_TARGETING_INFO_KEY_AGE = "NBA_AGE";
	public static final String MBS_TARGETING_INFO_KEY_GENDER = "NBA_GENDER";
	public static final String MBS_TARGETING_INFO_KEY_INCOME = "NBA_INCOME";
	public static final String MBS_TARGETING_INFO_KEY_DMA = "NBA_DMA";
	public static final String MBS_GENDER_MALE = "M";
	public static final String MBS_GENDER_FEMALE = "F";
	public static final String MBS_TARGETING_INFO_KEY_ZIP = "NBA_ZIP";
	public static final String MBS_DATA_FORMAT = "dataFormat";
	public static final String MBS_AD_MODE_TEST = "test";
	/**
	 * Timeout value of 30000 used for HTTP requests.
	 */
	public static final int HTTPREQUEST_TIMEOUT = 30000;
	/**
	 * Dialog and result texts for saving an image to the gallery.
	 */
	public static final String STOREPICTURE_MESSAGE = "Image will be stored to Gallery(Camera)";
	public static final String STOREPICTURE_TITLE = "Store Image";
	public static final String STOREPICTURE_SUCCESS = "Image stored to Gallery";
	public static final String STOREPICTURE_FAILURE = "Could not store image to Gallery";

	/**
	 * Key for the click-through URL in the ad response.
	 */
	public final static String MBS_AD_CONTENT_CLICKTHROUGH_URL = "rspClickThroughURL";
	// in json: "contentType":"html"
	public final static String MBS_AD_CONTENT_TYPE_KEY = "contentType";
	// code type html
	public final static String MBS_AD_CONTENT_CODE_TYPE_HTML = "html";
	// Content type image
	public final static String MBS_AD_CONTENT_CODE_TYPE_IMAGE = "image";
	// Content type JavaScript
	public final static String MBS_AD_CONTENT_CODE_TYPE_JS = "js";
	// Content type Link
	public final static String MBS_AD_CONTENT_CODE_TYPE_LINK = "link";
	// Content type JSON
	public final static String MBS_AD_CONTENT_CODE_TYPE_JSON = "json";
	// Content type XML
	public final static String MBS_AD_CONTENT_CODE_TYPE_XML = "xml";
	// in json: "rspApiType":"mraid"
	public final static String MBS_AD_CONTENT_CREATIVE_TYPE_KEY = "rspApiType";
	// in json: "type":"html"
	public final static String MBS_AD_CONTENT_CODE_TYPE_KEY = "type";

	/**
	 * Error texts reported when a device feature is missing or a preload or resize request fails.
	 */
	public static final String SMS_NOT_SUPPORTED = "Device does not support Sms";
	public static final String AD_PRELOAD_FAILED = "Could not preload Ad";
	public static final String CALENDAR_NOT_SUPPORTED = "Device does not support Calendar events";
	public static final String RESIZE_AD_INVALID = "Could not Resize";
	public static final String RESIZE_AD_TOOSMALL = "Could not Resize, dimensions too small";
	public static final String RESIZE_AD_TOOBIG = "Could not Resize, dimensions too big";

}
