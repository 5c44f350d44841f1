/*
 * Names four policy outcomes, starting with Undefined, as a plain enum.
 */
package com.solderex.sdk.Models.Common;

public enum ContentPolicyEnum {
	Undefined,
	Disallowed,
	Allowed,
	ApprovalRequired,
}
