package com.solderex.sdk.xtensions.rewardFeed;

/**
 * Enumerates this version of the SDK's recognized user awards relationships.
 */
public abstract class RecipientType {
	/** User was set to receive points because they own the content that accrued the award. */ 
	public static String OWNER = "Owner";
	/** User was set to receive points as a result of performing the activity that resulted in the award. */
	public static String ACTOR = "Actor";
	/** User was set to receive points because they shared the content that accrued the award. */
	public static String SHARER = "Sharer";
}
