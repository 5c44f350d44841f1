/*
 * Describes an update to a review rating attribute set (its key, name, description, the attribute
 * keys it contains, an active flag and notes) and serialises it into a JSONObject. The object is
 * filled through setters after the empty constructor, and nothing is validated. equals walks the
 * fields in the same order that toJson writes them, and it compares the attribute keys element by
 * element. toJson writes the reference-typed fields only when they are set, except the
 * attribute-key array, which it always passes to JsonSerializationHelper.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewRatingAttributeSetActionRequest implements IRequest {
	private ReviewRatingAttributeSetKey _key;

	public ReviewRatingAttributeSetKey getKey() {
		return _key;
	}
	public void setKey(ReviewRatingAttributeSetKey value) {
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
	/**
	 * The caller's array reference is stored and returned as is, so changes made to it after
	 * setAttributeKeys are seen by equals and toJson.
	 */
	private ReviewRatingAttributeKey[] _attributeKeys;

	public ReviewRatingAttributeKey[] getAttributeKeys() {
		return _attributeKeys;
	}
	public void setAttributeKeys(ReviewRatingAttributeKey[] value) {
		_attributeKeys = value;
	}
	/**
	 * A primitive, so it defaults to false and has no unset state; toJson always writes it.
	 */
	private boolean _isActive;

	public boolean getIsActive() {
		return _isActive;
	}
	public void setIsActive(boolean value) {
		_isActive = value;
	}
	private String _notes;

	public String getNotes() {
		return _notes;
	}
	public void setNotes(String value) {
		_notes = value;
	}

	public UpdateReviewRatingAttributeSetActionRequest() {

	}

	public String getObjectType() {
		return "Requests.Reactions.Reviews.UpdateReviewRatingAttributeSetActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof UpdateReviewRatingAttributeSetActionRequest)) {
			return false;
		}

		UpdateReviewRatingAttributeSetActionRequest other = (UpdateReviewRatingAttributeSetActionRequest) obj;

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

		//AttributeKeys
		ReviewRatingAttributeKey[] attributeKeys = getAttributeKeys();
		ReviewRatingAttributeKey[] otherAttributeKeys = other.getAttributeKeys();
		// If either array is null, both must be null to match. If both are present, their lengths
		// must agree before any element is compared; for example, lengths 2 and 3 give false at
		// once.
		if (attributeKeys == null || otherAttributeKeys == null) {
			if (attributeKeys != otherAttributeKeys) {
				return false;
			}
		} else if (attributeKeys.length != otherAttributeKeys.length) {
			return false;
		}
		// The null test in the loop condition skips the loop when both arrays were null. When the
		// loop runs, the checks above guarantee that the other array is non-null and the same
		// length, so index i stays in range. Order counts: [a, b] and [b, a] are unequal.
		for (int i = 0; attributeKeys != null && i < attributeKeys.length; i++) {
			if (!attributeKeys[i].equals(otherAttributeKeys[i])) {
				return false;
			}
		}

		if (getIsActive() != other.getIsActive()) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getNotes(), other.getNotes())) {
			return false;
		}
		return true;
	}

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

		// Unlike the other reference fields, this entry has no null check, so what the helper
		// returns for a null array decides what is written.
		json.put("AttributeKeys", JsonSerializationHelper.serializeModelArray(getAttributeKeys()));
		// Always present in the output, false unless setIsActive(true) was called.
		json.put("IsActive", getIsActive());

		if (getNotes() != null) {
			json.put("Notes", getNotes());
		}

		return json;
	}
}
