/*
 * Names eight policy actions, All among them, as a plain enum.
 */
package com.solderex.sdk.Models.Common;

public enum ContentPolicyActionEnum {
	Comment,
	SubmitContent,
	ReportAbuse,
	Create,
	Update,
	Delete,
	Review,
	All,
}
