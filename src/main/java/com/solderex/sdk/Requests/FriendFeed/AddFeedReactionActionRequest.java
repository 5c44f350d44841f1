/*
 * Serializes a reaction to be added to a feed activity, made of the activity key and the reaction
 * text, under the fixed ObjectType tag. equals compares the key through its own equals and the
 * text through the shared string helper. toJson skips either field when it is null, so a request
 * with neither set produces only the ObjectType entry.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddFeedReactionActionRequest implements
		IRequest {

	public FeedActivityKey getActivityKey() {
		return this._activityKey;
	}

	public void setActivityKey(FeedActivityKey value) {
		this._activityKey = value;
	}
	private FeedActivityKey _activityKey;
	public String getBody() {
		return this._body;
	}

	public void setBody(String value) {
		this._body = value;
	}
	private String _body;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.FriendFeed.AddFeedReactionActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AddFeedReactionActionRequest)) {
			return false;
		}
		AddFeedReactionActionRequest compRequest = (AddFeedReactionActionRequest)other;
		if (this.getActivityKey() == null) {
			if (compRequest.getActivityKey() != null) return false;
		}
		else if (!this.getActivityKey().equals(compRequest.getActivityKey())) return false;
		// The body comparison goes through the shared helper, so a null body on this side never
		// has equals called on it here.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), compRequest.getBody())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getActivityKey() != null)
			json.put("ActivityKey", getActivityKey().toJson());
		if (getBody() != null)
			json.put("Body", getBody());
		return json;
	}

}
