package com.solderex.sdk.Models.Moderation;

/**
 * Specifies the possible sort order values to be used as a enum in moderation queues.
 * 
 */
public enum ModerationSortOrder {
	/**
	 * Timestamp descending
	 */
	TimeStampDescending,

	/**
	 * Timestamp ascending
	 */
	TimeStampAscending,
	
	/**
	 * Weight
	 */
	Weight
}
