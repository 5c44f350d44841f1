/*
 * Holds a user key, that user's activity list, a list of member site keys, a cached flag and a
 * response status, with equals and JSON output over all of them. The two arrays are independent
 * fields, and this class enforces no link between their lengths or contents. equals goes field by
 * field and compares each array by length, then element by element in order. toJson emits nested
 * objects through their own toJson and arrays through JsonSerializationHelper.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserActivity;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentUserActivityResponse implements IResponse {
	private UserKey _userKey;

	private UserActivity[] _userActivities;
	private MemberSiteKey[] _memberSiteKeys;
	
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public RecentUserActivityResponse() {
		
	}

	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey user) {
		_userKey = user;
	}

	public UserActivity[] getUserActivities() {
		return _userActivities;
	}
	public void setUserActivities(UserActivity[] userActivities) {
		_userActivities = userActivities;
	}

	public MemberSiteKey[] getMemberSiteKeys() {
		return _memberSiteKeys;
	}
	public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys) {
		_memberSiteKeys = memberSiteKeys;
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
		return "Responses.Users.RecentUserActivityResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// Stays false for null or a different class; only the instanceof branch can set it true.
		boolean result = false;

		if (this == obj) {
			result = true;
		}
		else if (obj instanceof RecentUserActivityResponse) {
			RecentUserActivityResponse other = (RecentUserActivityResponse)obj;
			
			// Begins the chain: a null key matches only a null key, and each later check is joined
			// with && so the first mismatch settles the result.
			result = ((getUserKey() == null) ? (other.getUserKey() == null) : getUserKey().equals(other.getUserKey()));

			UserActivity[] userActivities = getUserActivities();
			UserActivity[] otherUserActivities = other.getUserActivities();
			// Order matters: two arrays holding the same activities in a different order compare
			// unequal.
			result = result && userActivities.length == otherUserActivities.length;
			if (result == true) {
				for (int i = 0; i < userActivities.length; i++) {
					result = userActivities[i].equals(otherUserActivities[i]);
					if (result == false) {
						break;
					}
				}
			}

			MemberSiteKey[] memberSiteKeys = getMemberSiteKeys();
			MemberSiteKey[] otherMemberSiteKeys = other.getMemberSiteKeys();
			// If anything before already differed, the && skips reading these lengths and the loop
			// below never runs.
			result = result && memberSiteKeys.length == otherMemberSiteKeys.length;
			if (result == true) {
				for (int i = 0; i < memberSiteKeys.length; i++) {
					result = memberSiteKeys[i].equals(otherMemberSiteKeys[i]);
					if (result == false) {
						break;
					}
				}
			}
			
			result = result && getIsCachedResponse() == other.getIsCachedResponse();
			result = result && ((getResponseStatus() == null) ? (other.getResponseStatus() == null) : getResponseStatus().equals(other.getResponseStatus()));
		}

		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// A null UserKey or ResponseStatus is omitted, not written as JSON null. Both arrays and
		// the boolean are always written.
		if (getUserKey() != null) {
			json.put("UserKey", getUserKey().toJson());
		}

		json.put("UserActivities", JsonSerializationHelper.serializeModelArray(getUserActivities()));
		json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));

		json.put("IsCachedResponse", getIsCachedResponse());
		
		if (getResponseStatus() != null) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}
		
		return json;
	}
}
