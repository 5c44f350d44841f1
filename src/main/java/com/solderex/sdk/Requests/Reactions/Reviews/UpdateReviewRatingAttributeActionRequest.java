/*
 * Carries a review rating attribute key with a new name and description, and serialises them into
 * a JSONObject. The fields start null after the empty constructor and are set one at a time, with
 * no validation. toJson writes the ObjectType tag and then each non-null field, converting the key
 * through its own toJson. equals checks the same three fields.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewRatingAttributeActionRequest implements IRequest {
	private ReviewRatingAttributeKey _key;

	public ReviewRatingAttributeKey getKey() {
		return _key;
	}
	public void setKey(ReviewRatingAttributeKey value) {
		_key = value;
	}
	private String _name;

	public String getName() {
		return _name;
	}
	public void setName(String value) {
		_name = value;
	}
	private String _description;

	public String getDescription() {
		return _description;
	}
	public void setDescription(String value) {
		_description = value;
	}

	public UpdateReviewRatingAttributeActionRequest() {

	}

	/**
	 * Constant tag that toJson always writes, whether or not any field is set.
	 */
	public String getObjectType() {
		return "Requests.Reactions.Reviews.UpdateReviewRatingAttributeActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof UpdateReviewRatingAttributeActionRequest)) {
			return false;
		}

		UpdateReviewRatingAttributeActionRequest other = (UpdateReviewRatingAttributeActionRequest) obj;

		// A null key matches only another null key; otherwise the comparison goes to
		// ReviewRatingAttributeKey.equals.
		if (getKey() == null) {
			if (other.getKey() != null) {
				return false;
			}
		} else if (!getKey().equals(other.getKey())) {
			return false;
		}

		if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), other.getName())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription())) {
			return false;
		}

		return true;
	}

	/**
	 * Each absent field is omitted, so a request with only Name and Description set produces three
	 * entries: ObjectType, Name and Description.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getKey() != null) {
			json.put("Key", getKey().toJson());
		}

		if (getName() != null) {
			json.put("Name", getName());
		}

		if (getDescription() != null) {
			json.put("Description", getDescription());
		}

		return json;
	}
}
