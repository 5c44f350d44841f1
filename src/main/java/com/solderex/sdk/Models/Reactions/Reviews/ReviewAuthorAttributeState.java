/*
 * Names three author-attribute states: all, active and inactive.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

public enum ReviewAuthorAttributeState {
    All,
    Active,
    Inactive
}
