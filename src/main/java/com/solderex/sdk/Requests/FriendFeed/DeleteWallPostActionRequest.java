/*
 * Wraps only the activity key of a wall post to delete and emits it as JSON with the fixed
 * ObjectType tag. Two requests are equal when both keys are null or the keys' own equals agrees. A
 * null key leaves a JSON object holding only ObjectType.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteWallPostActionRequest implements
		IRequest {

	public FeedActivityKey getActivityKey() {
		return this._activityKey;
	}

	public void setActivityKey(FeedActivityKey value) {
		this._activityKey = value;
	}
	private FeedActivityKey _activityKey;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.FriendFeed.DeleteWallPostActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof DeleteWallPostActionRequest)) {
			return false;
		}
		DeleteWallPostActionRequest compRequest = (DeleteWallPostActionRequest)other;
		if (this.getActivityKey() == null) {
			if (compRequest.getActivityKey() != null) return false;
		}
		else if (!this.getActivityKey().equals(compRequest.getActivityKey())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		// The key's own toJson builds the nested object, so the key type sets its shape.
		if (getActivityKey() != null)
			json.put("ActivityKey", getActivityKey().toJson());
		return json;
	}

}
