/*
 * Three values: All, Active and Inactive, declared in that order.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

public enum ReviewRatingAttributeState
{
    All, Active, Inactive
}
