/*
 * Wraps one UserKey and serializes it to JSON, embedding the key's own toJson result under UserKey
 * when the key is set. equals treats two null keys as equal and otherwise relies on
 * UserKey.equals.
 */
package com.solderex.sdk.Requests.Social;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterAuthUrlRequest implements IRequest {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.TwitterAuthUrlRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof TwitterAuthUrlRequest)) {
			return false;
		} else {
			TwitterAuthUrlRequest casted = (TwitterAuthUrlRequest) o;
			// The null case is settled first, so a null key equals only another null key and
			// equals is never called on null.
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
