/*
 * Holds an old password, a new password and a UserKey as a request and serializes them to JSON.
 * toJson writes the type name, then each field only if it is non-null, with the key nested as its
 * own JSON. equals walks the fields in the same order and stops at the first difference.
 */
package com.solderex.sdk.Requests.Slauth;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSlauthUserPasswordActionRequest implements IRequest {
	public ChangeSlauthUserPasswordActionRequest() {
	}

	private String _oldPassword;

	public String getOldPassword() {
		return this._oldPassword;
	}

	public void setOldPassword(String value) {
		this._oldPassword = value;
	}

	private String _newPassword;

	public String getNewPassword() {
		return this._newPassword;
	}

	public void setNewPassword(String value) {
		this._newPassword = value;
	}

	private UserKey _userKey;

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}

	public String getObjectType() {
		return "Requests.Slauth.ChangeSlauthUserPasswordActionRequest";
	}

	/**
	 * This equals checks the key last and sets the flag instead of returning early, so both
	 * password comparisons run before the key is looked at.
	 */
	public boolean equals(Object obj) {
		boolean equals;
		if (this == obj)
			equals = true;
		else {
			if (!(obj instanceof ChangeSlauthUserPasswordActionRequest)) {
				equals = false;
			} else {
				ChangeSlauthUserPasswordActionRequest other = (ChangeSlauthUserPasswordActionRequest) obj;
				if (JsonSerializationHelper.stringsAreNullOrEqual(this
						.getOldPassword(), other.getOldPassword()) == false) {
					equals = false;
				}
				else if (JsonSerializationHelper.stringsAreNullOrEqual(
					this.getNewPassword(), other.getNewPassword()) == false) {
					equals = false;
				}
				else if (this.getUserKey() == null) {
					if (other.getUserKey() != null)
						equals = false;
					else equals = true;
				} else if (!this.getUserKey().equals(other.getUserKey()))
					equals = false;
				else equals = true;
			}
		}

		return equals;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject resultObject;
		resultObject = new JSONObject();
		resultObject.put("ObjectType", this.getObjectType());

		if (this.getOldPassword() != null) {
			resultObject.put("OldPassword", this.getOldPassword());
		}

		if (this.getNewPassword() != null) {
			resultObject.put("NewPassword", this.getNewPassword());
		}

		if (this.getUserKey() != null) {
			resultObject.put("UserKey", this.getUserKey().toJson());
		}

		return resultObject;
	}
}
