package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ItemRatingRollupRequest model represents a request to get a rating rollup for an item.
 */
public class ItemRatingRollupRequest implements IRequest {
	/**
	 * This is the sole field. A null TargetKey gives JSON holding only ObjectType.
	 */
	private BaseKey _targetKey;

	/**
	 * The TargetKey that we want to look at rating for.
	 */
	public BaseKey getTargetKey() {
		return _targetKey;
	}
	public void setTargetKey(BaseKey targetKey) {
		_targetKey = targetKey;
	}
	
	@Override
	public String getObjectType() {
		return "Requests.Reactions.ItemRatingRollupRequest";
	}
	
	/**
	 * Verifies that two instances are equal
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof ItemRatingRollupRequest)) {
			return false;
		}
		ItemRatingRollupRequest otherItemRatingRollupRequest = (ItemRatingRollupRequest)other;
		// Equality rests entirely on the TargetKey's own equals, and a null key equals only a null
		// key.
		if (!(getTargetKey() == null ? otherItemRatingRollupRequest.getTargetKey() == null : getTargetKey().equals(otherItemRatingRollupRequest.getTargetKey()))) {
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
		if (getTargetKey() != null) {
			jsonObject.put("TargetKey", getTargetKey().toJson());
		}
		
		return jsonObject;
	}
}
