package com.solderex.sdk.Models.CommunityGroups;

/**
 * Defines the type of Community Group.
 */
public enum CommunityGroupVisibility
{
    /**
     * The value for private Community Groups.
     */
    Private,

    /**
     * The value for public Community Groups.
     */
    Public;
}
