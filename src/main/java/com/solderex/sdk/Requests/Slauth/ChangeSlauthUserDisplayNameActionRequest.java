/*
 * Holds a UserKey and a new display name as a request and serializes them to JSON. toJson always
 * writes the type name, then adds UserKey and DisplayName only when each is set. equals checks the
 * key first and the name second.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSlauthUserDisplayNameActionRequest implements IRequest {
	public ChangeSlauthUserDisplayNameActionRequest() {
	}

	private UserKey _userKey;

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}

	private String _displayName;

	public String getDisplayName() {
		return this._displayName;
	}

	public void setDisplayName(String value) {
		this._displayName = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.ChangeSlauthUserDisplayNameActionRequest";
	}

	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof ChangeSlauthUserDisplayNameActionRequest)) {
				equals = false;
			} else {
				ChangeSlauthUserDisplayNameActionRequest other = (ChangeSlauthUserDisplayNameActionRequest) obj;
				// A null key here matches only a null key on the other side; otherwise the
				// comparison goes to UserKey.equals. Any key mismatch returns false at once, so
				// the display name is never compared.
				if (this.getUserKey() == null) {
					if (other.getUserKey() != null)
						return false;
				} else if (!this.getUserKey().equals(other.getUserKey()))
					return false;
				if (JsonSerializationHelper.stringsAreNullOrEqual(
						this.getDisplayName(), other.getDisplayName()) == false) {
					equals = false;
				}
				else {
					equals = true;
				}
			}
		}

		return equals;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject resultObject;
		resultObject = new JSONObject();
		resultObject.put("ObjectType", this.getObjectType());

		if (this.getUserKey() != null) {
			// The key is nested as the JSONObject produced by UserKey.toJson, not as a plain
			// string.
			resultObject.put("UserKey", this.getUserKey().toJson());
		}

		if (this.getDisplayName() != null) {
			resultObject.put("DisplayName", this.getDisplayName());
		}

		return resultObject;
	}
}
