/*
 * Defines two blocking states as a plain enum with no extra data.
 */
package com.solderex.sdk.Models.Common;

public enum ContentBlockingEnum {
	Unblocked,
	BlockedByAdmin,
}
