/*
 * Declares four states, Self among them, in fixed declaration order.
 */
package com.solderex.sdk.Models.Users;

public enum FriendshipState { Self, Pending, Friend, NotFriend }
