/*
 * Holds a wall post's target user and its text and turns them into JSON tagged with the fixed
 * ObjectType string. Each field is omitted from the JSON when null. Equality checks the user key
 * first and the text second, and returns false at the first mismatch.
 */
package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWallPostActionRequest implements
		IRequest {

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}
	private UserKey _userKey;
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
		return "Requests.FriendFeed.AddWallPostActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AddWallPostActionRequest)) {
			return false;
		}
		AddWallPostActionRequest compRequest = (AddWallPostActionRequest)other;
		// The nested branch keeps a null key from having equals called on it, while still
		// rejecting a pair where only one side is null.
		if (this.getUserKey() == null) {
			if (compRequest.getUserKey() != null) return false;
		}
		else if (!this.getUserKey().equals(compRequest.getUserKey())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), compRequest.getBody())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		// An empty body is not null, so it is still written as an empty string; only null is
		// dropped.
		if (getBody() != null)
			json.put("Body", getBody());
		return json;
	}

}
