/*
 * Declares three privacy modes with ordinals zero to two in order.
 */
package com.solderex.sdk.Models.Users;

public enum PersonaPrivacyModesEnum { Public, Private, SharedWithFriends }
