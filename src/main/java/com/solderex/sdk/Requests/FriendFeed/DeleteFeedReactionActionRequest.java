/*
 * Identifies a reaction to remove by an activity key and a reaction id string, and writes both
 * into JSON with the fixed ObjectType tag. Null fields are omitted from the output. equals checks
 * the key first, using the key's own equals when it is set, then compares the id through the
 * shared string helper.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteFeedReactionActionRequest implements
		IRequest {

	public FeedActivityKey getActivityKey() {
		return this._activityKey;
	}

	public void setActivityKey(FeedActivityKey value) {
		this._activityKey = value;
	}
	private FeedActivityKey _activityKey;
	public String getReactionId() {
		return this._reactionId;
	}

	public void setReactionId(String value) {
		this._reactionId = value;
	}
	private String _reactionId;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.FriendFeed.DeleteFeedReactionActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DeleteFeedReactionActionRequest)) {
			return false;
		}
		DeleteFeedReactionActionRequest compRequest = (DeleteFeedReactionActionRequest)other;
		if (this.getActivityKey() == null) {
			if (compRequest.getActivityKey() != null) return false;
		}
		else if (!this.getActivityKey().equals(compRequest.getActivityKey())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getReactionId(), compRequest.getReactionId())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getActivityKey() != null)
			json.put("ActivityKey", getActivityKey().toJson());
		// The id is written exactly as set, with no trimming or format check, so the JSON carries
		// whatever string the caller supplied.
		if (getReactionId() != null)
			json.put("ReactionId", getReactionId());
		return json;
	}

}
