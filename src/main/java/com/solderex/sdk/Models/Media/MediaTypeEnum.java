/*
 * Lists the two kinds of media an item can be: photo or video.
 */
package com.solderex.sdk.Models.Media;

public enum MediaTypeEnum {
    Photo,
    Video;
}
