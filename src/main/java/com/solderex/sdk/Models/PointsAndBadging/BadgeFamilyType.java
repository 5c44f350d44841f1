/*
 * The two kinds of badge family; BadgeFamily stores one in its type field.
 */
package com.solderex.sdk.Models.PointsAndBadging;

public enum BadgeFamilyType {

    Assigned,
    Earned
}
