/*
 * Holds a UserKey and an email as a request and turns them into JSON. toJson always writes the
 * type name, then writes the key's own JSON and the email only when each is non-null. An unset
 * field is left out rather than written as null.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSlauthUserEmailActionRequest implements IRequest {
	public ChangeSlauthUserEmailActionRequest() {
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

	public String getObjectType() {
		return "Requests.Slauth.ChangeSlauthUserEmailActionRequest";
	}

	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof ChangeSlauthUserEmailActionRequest)) {
				equals = false;
			} else {
				ChangeSlauthUserEmailActionRequest other = (ChangeSlauthUserEmailActionRequest) obj;
				// The key check comes first and exits with false on a mismatch, and a null key
				// equals only a null key. The email is compared only when the keys agree.
				if (this.getUserKey() == null) {
					if (other.getUserKey() != null)
						return false;
				} else if (!this.getUserKey().equals(other.getUserKey()))
					return false;
				if (JsonSerializationHelper.stringsAreNullOrEqual(this
						.getEmail(), other.getEmail()) == false) {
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

		// Example: with the key unset and the email set to "x", the result holds just ObjectType
		// and Email.
		if (this.getEmail() != null) {
			resultObject.put("Email", this.getEmail());
		}

		return resultObject;
	}
}
