/*
 * Names thirteen search types, All among them, as a plain enum.
 */
package com.solderex.sdk.Models.Common;

public enum SearchTypeEnum {
	User,
	Comment,
	Blog,
	BlogPost,
	ForumPost,
	Gallery,
	Photo,
	Video,
	CommunityGroup,
	Event,
	All,
	Poll,
	Review,
}
