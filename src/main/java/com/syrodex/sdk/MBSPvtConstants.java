/*
 * Holds package string constants: API type values, device feature names, the SMS URI scheme, a
 * JavaScript asset file name and a pictures directory name. FEATURE_SMS and SCHEME_SMS hold the
 * same value.
 */
package com.syrodex.sdk;

public class MBSPvtConstants {

	public final static String RSP_HASH_VAL_API_MRAIDF = "mraidf";
	public final static String RSP_HASH_VAL_API_MRAIDS = "mraids";
	public final static String RSP_HASH_VAL_API_RTB = "RevvSmartTag";
	public static final String FEATURE_SMS = "sms";
	public static final String SCHEME_SMS = "sms";
	public final static String FEATURE_STOREPICTURE = "storePicture";
	public final static String FEATURE_CALENDAR = "calendar";
	public static final String FEATURE_TEL = "tel";
	public static final String FEATURE_INLINEVIDEO = "inlineVideo";
	public static final String MBS_MRAID_JAVASCRIPT_PATH = "mbs_mraid.js";
	public static final String PICTURES_DIR = "Pictures";
}
