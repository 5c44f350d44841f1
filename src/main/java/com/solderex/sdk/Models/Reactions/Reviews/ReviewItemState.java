/*
 * Lists three review item states: Active, Inactive and NotDiscoverable.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

public enum ReviewItemState
{
    Active, Inactive, NotDiscoverable
}
