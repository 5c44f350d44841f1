package com.solderex.sdk.Models.Media;

/**
 * Represents the GalleryType enumeration.
 * 
 */
public enum GalleryTypeEnum
{

    /// <summary>
    /// This gallery is editor controlled.
    /// </summary>
    Editor, 

    /// <summary>
    /// This gallery is user controlled.
    /// </summary>
    User 
}
