/*
 * Wraps one User with a cached flag and a response status, compares them field by field in equals
 * and writes them to a JSONObject in toJson.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;

import org.json.JSONException;
import org.json.JSONObject;

public class UserResponse implements IResponse {
	private User _user;

	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;
	
	public UserResponse() {

	}
	
	public User getUser() {
		return _user;
	}
	public void setUser(User user) {
		_user = user;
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

	@Override
	public String getObjectType() {
		return "Responses.Users.UserResponse";
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;

		if (this == obj) {
			result = true;
		}
		else if (obj instanceof UserResponse) {
			UserResponse other = (UserResponse)obj;
			
			// A null user matches only a null user; the && on the next lines makes any later
			// mismatch final.
			result = ((getUser() == null) ? (other.getUser() == null) : getUser().equals(other.getUser()));
			result = result && getIsCachedResponse() == other.getIsCachedResponse();
			result = result && ((getResponseStatus() == null) ? (other.getResponseStatus() == null) : getResponseStatus().equals(other.getResponseStatus()));
		}

		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// User and ResponseStatus are left out of the JSON when null, but IsCachedResponse is
		// always present.
		if (getUser() != null) {
			json.put("User", getUser().toJson());
		}

		json.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}
		
		return json;
	}
}
