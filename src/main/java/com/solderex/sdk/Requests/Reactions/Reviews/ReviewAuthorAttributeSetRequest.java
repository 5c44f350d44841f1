/*
 * Wraps one ReviewAuthorAttributeSetKey as a request that serializes to JSON with an ObjectType
 * tag. equals counts two requests as equal when both keys are null or the keys compare equal, and
 * toJson leaves the key out when it is null.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeSetRequest implements IRequest {
	
	private ReviewAuthorAttributeSetKey _reviewAuthorAttributeSetKey;
	
	public ReviewAuthorAttributeSetKey getReviewAuthorAttributeSetKey() {
		return _reviewAuthorAttributeSetKey;
	}

	public void setReviewAuthorAttributeSetKey(
			ReviewAuthorAttributeSetKey reviewAuthorAttributeSetKey) {
		_reviewAuthorAttributeSetKey = reviewAuthorAttributeSetKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewAuthorAttributeSetRequest";
	}

	@Override
	public boolean equals(Object obj) {
		// Starts true and is cleared by any failing check, so the same instance or two requests
		// with matching keys return true.
		boolean result = true;
		if(this != obj) {
			if(!(obj instanceof ReviewAuthorAttributeSetRequest)) {
				result = false;
			} else {
				ReviewAuthorAttributeSetRequest comp = (ReviewAuthorAttributeSetRequest)obj;
				// A null key equals only a null key. A set key defers to its own equals, which
				// gets the other key as it is, null or not.
				if(getReviewAuthorAttributeSetKey() == null) {
					if(comp.getReviewAuthorAttributeSetKey() != null) {
						result = false;
					}
				} else if(!getReviewAuthorAttributeSetKey().equals(comp.getReviewAuthorAttributeSetKey())) {
					result = false;
				}
			}
		}
		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject result = new JSONObject();
		result.put("ObjectType", getObjectType());
		// When the key is null, only ObjectType is written.
		if(getReviewAuthorAttributeSetKey() != null) {
			result.put("ReviewAuthorAttributeSetKey", getReviewAuthorAttributeSetKey().toJson());
		}
		return result;
	}

}
