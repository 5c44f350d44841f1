package com.solderex.sdk.Models.Blogs;

/**
 * Indicates if and how a blog entry will be moderated
 */
public enum ApprovalSetting {
    /**
     * The blog will automatically publish anyone's blog post
     */
    Everyone,

    /**
     * User will moderate every blog entry
     */
    Nobody,

    /**
     * User can switch from Everyone to Nobody
     */
    NoChange
}
