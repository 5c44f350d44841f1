package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RecommendActionRequest model represents a request to recommend an item.
 */
public class RecommendActionRequest implements IRequest {
	/**
	 * With a null RecommendedKey, the request serializes to ObjectType plus, at most, Title.
	 */
	private BaseKey _recommendedKey;

	/**
	 * The RecommendedKey for the item that we want to recommend.
	 */
	public BaseKey getRecommendedKey() {
		return _recommendedKey;
	}
	public void setRecommendedKey(BaseKey recommendedKey) {
		_recommendedKey = recommendedKey;
	}
	
	/**
	 * Title is optional. A null title is left out of the JSON entirely, while an empty string is
	 * sent as an empty Title.
	 */
	private String _title;

	/**
	 * This is the optional title of the activity that will describe the recommendation.
	 */
	public String getTitle() {
		return _title;
	}
	public void setTitle(String title) {
		_title = title;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.RecommendActionRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RecommendActionRequest)) {
			return false;
		}
		RecommendActionRequest otherRecommendActionRequest = (RecommendActionRequest)other;
		if (!(getRecommendedKey() == null ? otherRecommendActionRequest.getRecommendedKey() == null : getRecommendedKey().equals(otherRecommendActionRequest.getRecommendedKey()))) {
			return false;
		}
		// Only the key and the title take part in equality, so two requests differing only in
		// identity are equal.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), otherRecommendActionRequest.getTitle())) {
			return false;
		}
		return true;
	}

	/** 
	 * Serialize this object as a json object
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", getObjectType());
		if (getRecommendedKey() != null) {
			jsonObject.put("RecommendedKey", getRecommendedKey().toJson());
		}
		if (getTitle() != null) {
			jsonObject.put("Title", getTitle());
		}
		
		return jsonObject;
	}
}
