/*
 * Names four trace entry kinds as a plain enum with no data.
 */
package com.solderex.sdk.Models.Common;

public enum ContentPolicyTraceEntryType {
	System,
	Category,
	Section,
	KeyedObject,
}
