/*
 * Declares three constants, Unread, Read and All, with no fields or methods.
 */
package com.solderex.sdk.Models.PrivateMessaging;

public enum MessageReadState {
    Unread,
    Read,
    All,
}
