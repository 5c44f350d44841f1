/*
 * Wraps a single UserExtendedPrefs object with the cached flag and response status shared by the
 * other responses in this package, and serializes them to a JSONObject. equals compares the three
 * fields with null-safe checks, and toJson omits whichever nested object is null.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserExtendedPrefs;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExtendedPrefsResponse implements IResponse {
	private UserExtendedPrefs _userExtendedPrefs;

	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public UserExtendedPrefsResponse() {

	}

	public UserExtendedPrefs getUserExtendedPrefs() {
		return _userExtendedPrefs;
	}

	public void setUserExtendedPrefs(UserExtendedPrefs userExtendedPrefs) {
		_userExtendedPrefs = userExtendedPrefs;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean isCachedResponse) {
		_isCachedResponse = isCachedResponse;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus responseStatus) {
		_responseStatus = responseStatus;
	}

	/**
	 * Written as ObjectType in toJson. The value is this class's package path below com.solderex.sdk
	 * plus its name.
	 */
	@Override
	public String getObjectType() {
		return "Responses.Users.UserExtendedPrefsResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// False unless the same instance or a UserExtendedPrefsResponse whose fields all match;
		// null falls through as false.
		boolean result = false;

		if (this == obj) {
			result = true;
		}
		else if (obj instanceof UserExtendedPrefsResponse) {
			UserExtendedPrefsResponse other = (UserExtendedPrefsResponse)obj;

			// Two responses with null prefs are equal on this field, while a null on one side only
			// gives false.
			result = ((getUserExtendedPrefs() == null) ? (other.getUserExtendedPrefs() == null) : getUserExtendedPrefs().equals(other.getUserExtendedPrefs()));
			result = result && getIsCachedResponse() == other.getIsCachedResponse();
			result = result && ((getResponseStatus() == null) ? (other.getResponseStatus() == null) : getResponseStatus().equals(other.getResponseStatus()));
		}

		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// With no prefs set, the key is absent rather than written as JSON null. IsCachedResponse
		// is always written.
		if (getUserExtendedPrefs() != null) {
			json.put("UserExtendedPrefs", getUserExtendedPrefs().toJson());
		}

		json.put("IsCachedResponse", getIsCachedResponse());

		if (getResponseStatus() != null) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}

		return json;
	}
}
