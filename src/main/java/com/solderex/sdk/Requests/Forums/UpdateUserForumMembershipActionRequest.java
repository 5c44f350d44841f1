/*
 * Builds a request naming a user, a forum and a membership flag, emitted as JSON with the fixed
 * ObjectType tag. Equality checks the user key, then the forum key, then the flag, and stops at
 * the first difference. Either key may be null; a null key is omitted from the JSON and matches
 * only another null key in equals.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserForumMembershipActionRequest implements
		IRequest {

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}
	private UserKey _userKey;
	public ForumKey getForumKey() {
		return this._forumKey;
	}

	public void setForumKey(ForumKey value) {
		this._forumKey = value;
	}
	private ForumKey _forumKey;
	public boolean getIsMember() {
		return this._isMember;
	}

	public void setIsMember(boolean value) {
		this._isMember = value;
	}
	private boolean _isMember;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.Forums.UpdateUserForumMembershipActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UpdateUserForumMembershipActionRequest)) {
			return false;
		}
		UpdateUserForumMembershipActionRequest compRequest = (UpdateUserForumMembershipActionRequest)other;
		// The instanceof test above already returned false for a null argument, so compRequest is
		// non-null from here on.
		if (this.getUserKey() == null) {
			if (compRequest.getUserKey() != null) return false;
		}
		else if (!this.getUserKey().equals(compRequest.getUserKey())) return false;
		if (this.getForumKey() == null) {
			if (compRequest.getForumKey() != null) return false;
		}
		else if (!this.getForumKey().equals(compRequest.getForumKey())) return false;
		if (this.getIsMember() != compRequest.getIsMember()) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		if (getForumKey() != null)
			json.put("ForumKey", getForumKey().toJson());
		// The flag is a primitive and always present, so a request built without setIsMember sends
		// IsMember false.
		json.put("IsMember", getIsMember());
		return json;
	}

}
