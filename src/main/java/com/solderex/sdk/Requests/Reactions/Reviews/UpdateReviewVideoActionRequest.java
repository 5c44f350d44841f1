/*
 * Holds the inputs for updating a video attached to a review (the review key, a title, a
 * description and the video key) and turns them into a JSONObject. An instance is made with the
 * empty constructor and filled through setters, with no required fields. toJson writes the
 * ObjectType tag and then every non-null field, converting the two keys through their own toJson.
 * equals compares the four fields in that same order, treating two nulls as a match.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateReviewVideoActionRequest implements IRequest {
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
	private VideoKey _videoKey;

	public VideoKey getVideoKey() {
		return _videoKey;
	}
	public void setVideoKey(VideoKey value) {
		_videoKey = value;
	}

	public UpdateReviewVideoActionRequest() {

	}

	/**
	 * Fixed tag that toJson writes first, so it is the one entry present even in an otherwise
	 * empty request.
	 */
	public String getObjectType() {
		return "Requests.Reactions.Reviews.UpdateReviewVideoActionRequest";
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof UpdateReviewVideoActionRequest)) {
			return false;
		}

		UpdateReviewVideoActionRequest other = (UpdateReviewVideoActionRequest) obj;

		// Two null review keys count as equal, null against non-null does not, and otherwise
		// ReviewKey.equals decides.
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

		// The same null-safe pattern for the video key, the last field compared.
		if (getVideoKey() == null) {
			if (other.getVideoKey() != null) {
				return false;
			}
		} else if (!getVideoKey().equals(other.getVideoKey())) {
			return false;
		}

		return true;
	}

	/**
	 * Unset fields are skipped rather than written as JSON null; for example, setting only
	 * VideoKey yields the entries ObjectType and VideoKey.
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

		if (getVideoKey() != null) {
			json.put("VideoKey", getVideoKey().toJson());
		}

		return json;
	}
}
