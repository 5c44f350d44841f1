/*
 * Holds a UserKey, an email and a display name as a request and serializes them to JSON. Any mix
 * of the three may be set, and toJson writes the type name plus only the non-null ones, with the
 * key as its own nested JSON. equals checks the key, then the email, then the display name.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FindSlauthUserRequest implements IRequest {
	public FindSlauthUserRequest() {
	}

	private UserKey _userKey;

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}

	private String _email;

	public String getEmail() {
		return this._email;
	}

	public void setEmail(String value) {
		this._email = value;
	}

	private String _displayName;

	public String getDisplayName() {
		return this._displayName;
	}

	public void setDisplayName(String value) {
		this._displayName = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.FindSlauthUserRequest";
	}

	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof FindSlauthUserRequest)) {
				equals = false;
			} else {
				FindSlauthUserRequest other = (FindSlauthUserRequest) obj;
				// A key mismatch returns false right away. A null key equals only a null key, and
				// a non-null key defers to UserKey.equals.
				if (this.getUserKey() == null) {
					if (other.getUserKey() != null)
						return false;
				} else if (!this.getUserKey().equals(other.getUserKey()))
					return false;
				// Reached only when the keys agree. The email is compared before the display name,
				// and the first mismatch sets the result to false.
				if (JsonSerializationHelper.stringsAreNullOrEqual(this
						.getEmail(), other.getEmail()) == false) {
					equals = false;
				}
				else if (JsonSerializationHelper.stringsAreNullOrEqual(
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
			resultObject.put("UserKey", this.getUserKey().toJson());
		}

		if (this.getEmail() != null) {
			resultObject.put("Email", this.getEmail());
		}

		if (this.getDisplayName() != null) {
			resultObject.put("DisplayName", this.getDisplayName());
		}

		return resultObject;
	}
}
