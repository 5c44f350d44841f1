/*
 * Carries one user key for a social request, compares two such requests by that key, and turns
 * itself into a JSONObject tagged with its fixed object type.
 */
package com.solderex.sdk.Requests.Social;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterScreenNameRequest implements IRequest {

	// Private Properties
	private UserKey _userKey;

	// Getters / setters
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Social.TwitterScreenNameRequest";
	}

	/**
	 * Two requests are equal when they are the same object, when both keys are null, or when the
	 * keys match by UserKey.equals; another class, or a null key on only one side, gives false.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof TwitterScreenNameRequest)) {
				equals = false;
			}
			else {
				TwitterScreenNameRequest cls = (TwitterScreenNameRequest)obj;
				if (this.getUserKey() == null) {
					if (cls.getUserKey() != null) {
						equals = false;
					}
				}
				else if (!this.getUserKey().equals(cls.getUserKey())) {
					equals = false;
				}
			}
		}
		return equals;
	}

	/**
	 * The key is nested through its own toJson and left out when null, so an unset request
	 * serializes to just the ObjectType entry.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		if (this.getUserKey() != null) {
			jsonObject.put("UserKey", this.getUserKey().toJson());
		}
		return jsonObject;
	}

}
