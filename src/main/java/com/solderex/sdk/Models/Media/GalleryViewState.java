package com.solderex.sdk.Models.Media;

/**
 * 	Represents a status of a gallery.
 * 
 */
public enum GalleryViewState
{
    /// <summary>
    /// Do not filter visibility.
    /// </summary>
    Open,
    
    /// <summary>
    /// Show items to external viewers that are not logged into the Site.
    /// </summary>
    /// Filtered from muse graph and external view of site.
    ViewOnly,
    
    /// <summary>
    /// Only show items while the current member is logged into the Site.
    /// Closed does not restrict data visibility in the muse graph. 
    /// The calling client is responsible for filtering the data appropriately.
    /// </summary>
    Closed
}
