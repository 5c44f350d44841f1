/*
 * Defines four named approval states as a plain enum with no extra data.
 */
package com.solderex.sdk.Models.Common;

public enum ApprovalStateEnum {
	PendingApproval,
	Approved,
	Rejected,
	Deleted,
}
