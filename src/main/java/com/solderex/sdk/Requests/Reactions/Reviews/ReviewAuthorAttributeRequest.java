/*
 * Wraps one ReviewAuthorAttributeKey as a request that serializes to JSON with an ObjectType tag.
 * equals counts two requests as equal when both keys are null or the keys compare equal, and
 * toJson leaves the key out when it is null.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeRequest implements IRequest {
	
	private ReviewAuthorAttributeKey _reviewAuthorAttributeKey;

	public ReviewAuthorAttributeKey getReviewAuthorAttributeKey() {
		return _reviewAuthorAttributeKey;
	}

	public void setReviewAuthorAttributeKey(
			ReviewAuthorAttributeKey reviewAuthorAttributeKey) {
		_reviewAuthorAttributeKey = reviewAuthorAttributeKey;
	}

	@Override
	public String getObjectType() {
		return "Requests.Reactions.Reviews.ReviewAuthorAttributeRequest";
	}

	@Override
	public boolean equals(Object obj) {
		// Starts true and is cleared by any failing check. This is the reverse of
		// ReviewActionRequest, which starts false.
		boolean result = true;
		if(this != obj) {
			if(!(obj instanceof ReviewAuthorAttributeRequest)) {
				result = false;
			} else {
				ReviewAuthorAttributeRequest comp = (ReviewAuthorAttributeRequest)obj;
				// A null key equals only a null key. A set key defers to its own equals, which
				// receives the other key even when that key is null.
				if(getReviewAuthorAttributeKey() == null) {
					if(comp.getReviewAuthorAttributeKey() != null) {
						result = false;
					}
				} else if(!getReviewAuthorAttributeKey().equals(comp.getReviewAuthorAttributeKey())) {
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
		if(getReviewAuthorAttributeKey() != null) {
			result.put("ReviewAuthorAttributeKey", getReviewAuthorAttributeKey().toJson());
		}
		return result;
	}

}
