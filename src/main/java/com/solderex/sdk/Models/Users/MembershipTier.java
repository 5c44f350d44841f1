/*
 * Declares eight membership tiers with ordinals zero through seven in order.
 */
package com.solderex.sdk.Models.Users;

public enum MembershipTier { NonMember, Invited, Pending, Member, Manager, GroupAdmin, All, Banned }
