/*
 * Serializes a single forum key into a JSON request object tagged with the fixed ObjectType
 * string, and defines equality on that key. Callers set the key and then call toJson. The setter
 * stores the reference it is given, and an unset key is left out of the output.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateForumLastReadActionRequest implements
		IRequest {

	public ForumKey getForumKey() {
		return this._forumKey;
	}

	public void setForumKey(ForumKey value) {
		this._forumKey = value;
	}
	private ForumKey _forumKey;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.Forums.UpdateForumLastReadActionRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof UpdateForumLastReadActionRequest)) {
			return false;
		}
		UpdateForumLastReadActionRequest compRequest = (UpdateForumLastReadActionRequest)other;
		// A null key equals only another null key; otherwise the comparison is handed to the key's
		// own equals.
		if (this.getForumKey() == null) {
			if (compRequest.getForumKey() != null) return false;
		}
		else if (!this.getForumKey().equals(compRequest.getForumKey())) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getForumKey() != null)
			json.put("ForumKey", getForumKey().toJson());
		return json;
	}

}
