package com.solderex.sdk.Models.Common;

/**
* Enum that represents the state of a site
*/
public enum SiteStateEnum {
	/**
	 * MemberSite writes this to JSON by constant name, so the names are the wire values.
	 */
	Active,
	Inactive,
}
