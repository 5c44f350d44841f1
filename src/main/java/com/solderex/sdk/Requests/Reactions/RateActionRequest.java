package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The RateActionRequest model represents a request to rate an item.
 */
public class RateActionRequest implements IRequest {
	private BaseKey _rateOnKey;

	/**
	 * The RateOnKey for the item that we want to rate.
	 */
	public BaseKey getRateOnKey() {
		return _rateOnKey;
	}
	public void setRateOnKey(BaseKey rateOnKey) {
		_rateOnKey = rateOnKey;
	}
	
	/**
	 * No range is enforced on the rating. Any int, including 0 from an unset field, is sent as
	 * given.
	 */
	private int _rating;

	/**
	 * This is the new rating for the item.
	 */
	public int getRating() {
		return _rating;
	}
	public void setRating(int rating) {
		_rating = rating;
	}
	
	/**
	 * This defaults to false and is always written, so the MultiRating key is present even when
	 * never set.
	 */
	private boolean _multiRating;

	/**
	 * This indicates whether we should allow multiple ratings by the same user.
	 */
	public boolean getMultiRating() {
		return _multiRating;
	}
	public void setMultiRating(boolean multiRating) {
		_multiRating = multiRating;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.RateActionRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof RateActionRequest)) {
			return false;
		}
		RateActionRequest otherRateActionRequest = (RateActionRequest)other;
		// A null RateOnKey matches only another null key. Rating and MultiRating are then compared
		// by value.
		if (!(getRateOnKey() == null ? otherRateActionRequest.getRateOnKey() == null : getRateOnKey().equals(otherRateActionRequest.getRateOnKey()))) {
			return false;
		}
		if (!(getRating() == otherRateActionRequest.getRating())) {
			return false;
		}
		if (!(getMultiRating() == otherRateActionRequest.getMultiRating())) {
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
		if (getRateOnKey() != null) {
			jsonObject.put("RateOnKey", getRateOnKey().toJson());
		}
		jsonObject.put("Rating", getRating());
		jsonObject.put("MultiRating", getMultiRating());
		
		return jsonObject;
	}
}
