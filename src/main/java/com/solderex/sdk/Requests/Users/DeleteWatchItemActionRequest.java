/*
 * Names a watched item by a general BaseKey and a user by a UserKey, with field-by-field equality
 * and JSON output tagged by the object type. Its fields and their handling match those of the
 * add-watch request; only the object type string differs.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteWatchItemActionRequest implements IRequest {

	// Private Properties
	private BaseKey _watchOnKey;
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
		return "Requests.Users.DeleteWatchItemActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof DeleteWatchItemActionRequest)) {
				equals = false;
			}
			else {
				DeleteWatchItemActionRequest cls = (DeleteWatchItemActionRequest)obj;
				// The watched key decides first and returns false on a mismatch; the user key is
				// reached only when the watched keys agree or are both null.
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
		// Null keys are left out, so a request with only a user key set serializes to "ObjectType"
		// and "UserKey".
		if (this.getWatchOnKey() != null) {
			jsonObject.put("WatchOnKey", this.getWatchOnKey().toJson());
		}
		if (this.getUserKey() != null) {
			jsonObject.put("UserKey", this.getUserKey().toJson());
		}
		return jsonObject;
	}

}
