/*
 * Lists the three states stored in a Video's VideoState property.
 */
package com.solderex.sdk.Models.Media;

public enum VideoStateEnum 
{
    Error,
    Processing,
    Completed
}
