package com.solderex.sdk.Models.System;

/**
 * What an action request did to the item named by a KeyAction's key.
 */
public enum KeyActionType {
    Updated,
}
