/*
 * Seven user tiers from Anonymous up to Editor, with ordinals 0 to 6.
 */
package com.solderex.sdk.Models.Users;

public enum UserTier {
    Anonymous,  // 0
    All,        // 1
    Standard,   // 2
    Trusted,    // 3
    Featured,   // 4
    Staff,      // 5
    Editor      // 6
}
