/*
 * Names three post-state choices, Published, Draft and All, as plain constants with no data or
 * behavior.
 */
package com.solderex.sdk.Models.Blogs;

public enum BlogPostStateSearchTypeEnum {

	Published,
	Draft,
	All
}
