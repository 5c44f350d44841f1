/*
 * Bundles a user key with an array of review author attribute keys and turns them into a
 * JSONObject. Values are set through setters after the empty constructor, with no checks. equals
 * compares the user key and then the array element by element. toJson writes the ObjectType tag,
 * the user key when it is present, and the array through JsonSerializationHelper.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewAuthorAttributeValuesRequest implements IRequest {
	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey value) {
		_userKey = value;
	}
	/**
	 * The array reference is kept as given, so later edits by the caller are seen by equals and
	 * toJson.
	 */
	private ReviewAuthorAttributeKey[] _attributeKeys;

	public ReviewAuthorAttributeKey[] getAttributeKeys() {
		return _attributeKeys;
	}
	public void setAttributeKeys(ReviewAuthorAttributeKey[] value) {
		_attributeKeys = value;
	}

	public UserReviewAuthorAttributeValuesRequest() {

	}

	public String getObjectType() {
		return "Requests.Reactions.Reviews.UserReviewAuthorAttributeValuesRequest";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof UserReviewAuthorAttributeValuesRequest)) {
			return false;
		}

		UserReviewAuthorAttributeValuesRequest other = (UserReviewAuthorAttributeValuesRequest) obj;

		// A null user key matches only another null key; otherwise UserKey.equals decides.
		if (getUserKey() == null) {
			if (other.getUserKey() != null) {
				return false;
			}
		} else if (!getUserKey().equals(other.getUserKey())) {
			return false;
		}

		//AttributeKeys
		ReviewAuthorAttributeKey[] attributeKeys = getAttributeKeys();
		ReviewAuthorAttributeKey[] otherAttributeKeys = other.getAttributeKeys();

		// This early return works only because the array is the last field compared. It yields
		// true when both arrays are null and false when just one is, and any field checked after
		// this point would be skipped whenever either array is null.
		if (attributeKeys == null || otherAttributeKeys == null) {
			return attributeKeys == otherAttributeKeys;
		}
		if (attributeKeys.length != otherAttributeKeys.length) {
			return false;
		}
		// Reached only with two non-null arrays of equal length. Elements are compared by
		// position, so the same keys in a different order do not match.
		for (int i = 0; i < attributeKeys.length; i++) {
			if (!attributeKeys[i].equals(otherAttributeKeys[i])) {
				return false;
			}
		}

		return true;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getUserKey() != null) {
			json.put("UserKey", getUserKey().toJson());
		}

		// Written with no null check, unlike UserKey, so the helper's result for a null array
		// decides this entry.
		json.put("AttributeKeys", JsonSerializationHelper.serializeModelArray(getAttributeKeys()));

		return json;
	}
}
