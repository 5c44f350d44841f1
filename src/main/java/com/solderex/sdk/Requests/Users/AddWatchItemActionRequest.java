/*
 * Pairs a watched-item key, typed as the general BaseKey, with a user key, and offers
 * field-by-field equality and JSON output tagged with the object type.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWatchItemActionRequest implements IRequest {

	// Private Properties
	private BaseKey _watchOnKey;
	/**
	 * The watched key is declared as BaseKey, so it can hold any subtype of it; that object's own
	 * equals and toJson are the ones called below.
	 */
	private UserKey _userKey;

	// Getters / setters
	public BaseKey getWatchOnKey() {
		return _watchOnKey;
	}
	public void setWatchOnKey(BaseKey watchOnKey) {
		_watchOnKey = watchOnKey;
	}
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.AddWatchItemActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof AddWatchItemActionRequest)) {
				equals = false;
			}
			else {
				AddWatchItemActionRequest cls = (AddWatchItemActionRequest)obj;
				// The watched key is compared first, and a mismatch returns false at once; the
				// user key is compared only when the watched keys match or are both null.
				if (this.getWatchOnKey() == null) {
					if (cls.getWatchOnKey() != null) {
						return false;
					}
				}
				else if (!this.getWatchOnKey().equals(cls.getWatchOnKey())) {
					return false;
				}
				if (this.getUserKey() == null) {
					if (cls.getUserKey() != null) {
						return false;
					}
				}
				else if (!this.getUserKey().equals(cls.getUserKey())) {
					equals = false;
				}
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		// Each key is nested through its own toJson and skipped when null.
		if (this.getWatchOnKey() != null) {
			jsonObject.put("WatchOnKey", this.getWatchOnKey().toJson());
		}
		if (this.getUserKey() != null) {
			jsonObject.put("UserKey", this.getUserKey().toJson());
		}
		return jsonObject;
	}

}
