/*
 * Two values, Active and Inactive, for a points-and-badging state.
 */
package com.solderex.sdk.Models.PointsAndBadging;

public enum PointsAndBadgingState {
	Active,
	Inactive
}
