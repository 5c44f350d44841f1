/*
 * Holds the inputs for updating a photo attached to a review (the review key, a title, a
 * description and the photo key) and turns them into a JSONObject through toJson. The object is
 * built with the empty constructor and filled through setters, and nothing is checked, so any
 * field may stay null. toJson writes a fixed ObjectType tag and then each field that is set,
 * converting both keys through their own toJson. equals compares the same four fields in the same
 * order.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.PhotoKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewPhotoActionRequest implements IRequest {
	private ReviewKey _reviewKey;

	public ReviewKey getReviewKey() {
		return _reviewKey;
	}
	public void setReviewKey(ReviewKey value) {
		_reviewKey = value;
	}
	private String _title;

	public String getTitle() {
		return _title;
	}
	public void setTitle(String value) {
		_title = value;
	}
	private String _description;

	public String getDescription() {
		return _description;
	}
	public void setDescription(String value) {
		_description = value;
	}
	private PhotoKey _photoKey;

	public PhotoKey getPhotoKey() {
		return _photoKey;
	}
	public void setPhotoKey(PhotoKey value) {
		_photoKey = value;
	}

	public UpdateReviewPhotoActionRequest() {

	}

	/**
	 * Constant type tag that toJson writes as the first entry, so it appears even when every other
	 * field is null.
	 */
	public String getObjectType() {
		return "Requests.Reactions.Reviews.UpdateReviewPhotoActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof UpdateReviewPhotoActionRequest)) {
			return false;
		}

		UpdateReviewPhotoActionRequest other = (UpdateReviewPhotoActionRequest) obj;

		// Null-safe key check: two null review keys match, a null and a non-null key never do, and
		// otherwise ReviewKey.equals decides.
		if (getReviewKey() == null) {
			if (other.getReviewKey() != null) {
				return false;
			}
		} else if (!getReviewKey().equals(other.getReviewKey())) {
			return false;
		}

		if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), other.getTitle())) {
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription())) {
			return false;
		}

		if (getPhotoKey() == null) {
			if (other.getPhotoKey() != null) {
				return false;
			}
		} else if (!getPhotoKey().equals(other.getPhotoKey())) {
			return false;
		}

		return true;
	}

	/**
	 * Null fields are left out instead of being written as JSON null; for example, a request with
	 * only Title set serialises to exactly two entries, ObjectType and Title.
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		
		if (getReviewKey() != null) {
			json.put("ReviewKey", getReviewKey().toJson());
		}

		if (getTitle() != null) {
			json.put("Title", getTitle());
		}

		if (getDescription() != null) {
			json.put("Description", getDescription());
		}

		if (getPhotoKey() != null) {
			json.put("PhotoKey", getPhotoKey().toJson());
		}

		return json;
	}
}
