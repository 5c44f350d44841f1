/*
 * Lists the three actions a feed activity records: create, update, delete.
 */
package com.solderex.sdk.Models.FriendFeed;

public enum FeedActivityAction {
    Create,
    Update,
    Delete
}
