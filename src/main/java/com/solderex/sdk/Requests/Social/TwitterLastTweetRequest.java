/*
 * Holds one UserKey and serializes it to JSON, with the key's own toJson output nested under
 * UserKey when a key is present. equals matches two null keys and otherwise calls UserKey.equals.
 */
package com.solderex.sdk.Requests.Social;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterLastTweetRequest implements IRequest {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Social.TwitterLastTweetRequest";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (!(o instanceof TwitterLastTweetRequest)) {
			return false;
		} else {
			TwitterLastTweetRequest casted = (TwitterLastTweetRequest) o;
			// Resolving null first avoids calling equals on a null key; a null key matches only
			// another null key.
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
