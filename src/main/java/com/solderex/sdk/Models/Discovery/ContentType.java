/*
 * Names the content kinds. Ordinals follow declaration order, so inserting or reordering constants
 * shifts them.
 */
package com.solderex.sdk.Models.Discovery;

/**
 * Enumeration of a supported content type
 */
public enum ContentType {
	Article,
	
	UserPhoto,
	
	PublicPhoto,

	UserVideo,

	PublicVideo,

	UserPhotoGallery,

	PublicPhotoGallery,

	PublicVideoGallery,

	PublicBlog,

	GroupBlog,

	UserBlog,

	BlogPost,

	Discussion,
	
	Persona,
	
	CommunityGroup,

	Review;
}
