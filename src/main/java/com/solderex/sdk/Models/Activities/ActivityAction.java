package com.solderex.sdk.Models.Activities;

/**
 * Represents the action triggered within the {@link Activity Activity}
 */
public enum ActivityAction {
    /**
     * No action was identified
     */
    None,

    /**
     * An object was added to site
     */
    Added,

    /**
     * An object was updated on site
     */
    Updated,

    /**
     * An object was deleted from site
     */
    Deleted,

    /**
     * Highlights an abuse report has been opened for review.
     */
    Open,

    /**
     * Highlights an abuse report has been closed
     */
    Close,

    /**
     * Highlights an abuse report has been moved to another gallery/tab/category.
     */
    Move,

    /**
     * Indicates a photo was not approved for display in site.
     */
    NotApproved,

    /**
     * Indicates a photo was approved for display in a gallery
     */
    AddedToGallery,

    /**
     * Indicates the object was cleared or disapproved
     */
    Cleared,

    /**
     * This shows that the abuse report has been associated and accepted.
     */
    Accepted

}
