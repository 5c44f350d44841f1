/*
 * Snapshot of counters for one community group, identified by a CommunityGroupKey. It holds eight
 * int counts that start at 0 and change only through their setters. equals requires the group key
 * and every count to match. toJson always writes all eight counts, even when they are zero, but
 * writes the group key only when it is set.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupStats implements IDaapiModel {
	private CommunityGroupKey _communityGroupKey;
	/**
	 * Java initializes int fields to 0, so a count never set reads and serializes as 0, with no
	 * separate "unknown" state.
	 */
	private int _blogPostCount;
	private int _forumDiscussionCount;
	private int _photoCount;
	private int _videoCount;
	private int _memberCount;
	private int _pendingMemberCount;
	private int _upcomingEventCount;
	private int _bannedUserCount;

	public CommunityGroupStats() {}

	public CommunityGroupKey getCommunityGroupKey() { return _communityGroupKey; }
	public void setCommunityGroupKey(CommunityGroupKey value) { _communityGroupKey = value; }

	public int getBlogPostCount() { return _blogPostCount; }
	public void setBlogPostCount(int value) { _blogPostCount = value; }

	public int getForumDiscussionCount() { return _forumDiscussionCount; }
	public void setForumDiscussionCount(int value) { _forumDiscussionCount = value; }

	public int getPhotoCount() { return _photoCount; }
	public void setPhotoCount(int value) { _photoCount = value; }

	public int getVideoCount() { return _videoCount; }
	public void setVideoCount(int value) { _videoCount = value; }

	public int getMemberCount() { return _memberCount; }
	public void setMemberCount(int value) { _memberCount = value; }

	public int getPendingMemberCount() { return _pendingMemberCount; }
	public void setPendingMemberCount(int value) { _pendingMemberCount = value; }

	public int getUpcomingEventCount() { return _upcomingEventCount; }
	public void setUpcomingEventCount(int value) { _upcomingEventCount = value; }

	public int getBannedUserCount() { return _bannedUserCount; }
	public void setBannedUserCount(int value) { _bannedUserCount = value; }

    @Override
    public String getObjectType() {
        return "Models.CommunityGroups.CommunityGroupStats";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupStats))
            return false;

        CommunityGroupStats rhs = (CommunityGroupStats)other;

        // The group key is compared null-aware, and equality then comes down to its wrapped
        // string.
        if (this.getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!this.getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // Counts are compared by value one after another, and the first mismatch ends the check
        // with false.
        if ((this.getBlogPostCount()) != (rhs.getBlogPostCount()))
            return false;

        if ((this.getForumDiscussionCount()) != (rhs.getForumDiscussionCount()))
                return false;

        if ((this.getPhotoCount()) != (rhs.getPhotoCount()))
                return false;

        if ((this.getVideoCount()) != (rhs.getVideoCount()))
                return false;

        if ((this.getMemberCount()) != (rhs.getMemberCount()))
                return false;

        if ((this.getPendingMemberCount()) != (rhs.getPendingMemberCount()))
                return false;

        if ((this.getUpcomingEventCount()) != (rhs.getUpcomingEventCount()))
                return false;

        if ((this.getBannedUserCount()) != (rhs.getBannedUserCount()))
                return false;

        // Reached only when the key and all eight counts matched. For example, stats that differ
        // only in BannedUserCount (3 versus 4) are unequal.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());
        // Only the key is guarded, because the int counts cannot be null.
        if (this.getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        // Counts are written as JSON numbers on every call, so a consumer always sees every
        // property even for a group with no activity.
        json.put("BlogPostCount", this.getBlogPostCount());
        json.put("ForumDiscussionCount", this.getForumDiscussionCount());
        json.put("PhotoCount", this.getPhotoCount());
        json.put("VideoCount", this.getVideoCount());
        json.put("MemberCount", this.getMemberCount());
        json.put("PendingMemberCount", this.getPendingMemberCount());
        json.put("UpcomingEventCount", this.getUpcomingEventCount());
        json.put("BannedUserCount", this.getBannedUserCount());

        return json;
    }

}
