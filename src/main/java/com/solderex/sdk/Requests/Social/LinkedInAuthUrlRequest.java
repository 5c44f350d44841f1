/*
 * Wraps a single UserKey and serializes it, nesting the key's own toJson output under UserKey when
 * a key is set. equals defers to UserKey.equals, and two null keys count as equal.
 */
package com.solderex.sdk.Requests.Social;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInAuthUrlRequest implements IRequest {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.LinkedInAuthUrlRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof LinkedInAuthUrlRequest)) {
			return false;
		} else {
			LinkedInAuthUrlRequest casted = (LinkedInAuthUrlRequest) o;
			// A null key on this side matches only a null key on the other. Checking it first
			// keeps getUserKey().equals from being called on null.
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
