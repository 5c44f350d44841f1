/*
 * Wraps one UserKey and serializes it to JSON, placing the nested result of the key's toJson under
 * UserKey only when a key is present. equals counts two null keys as equal and otherwise uses
 * UserKey.equals.
 */
package com.solderex.sdk.Requests.Social;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInProfileNameRequest implements IRequest {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.LinkedInProfileNameRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof LinkedInProfileNameRequest)) {
			return false;
		} else {
			LinkedInProfileNameRequest casted = (LinkedInProfileNameRequest) o;
			// Null is handled before the equals call, because calling equals on a null key would
			// throw.
			if (getUserKey() == null)
				return (casted.getUserKey() == null);
			return getUserKey().equals(casted.getUserKey());
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());

		if (this.getUserKey() != null) {
			json.put("UserKey", this.getUserKey().toJson());
		}

		return json;
	}

}
