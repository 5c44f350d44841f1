/*
 * Carries a list of recent reviews with a cache flag and a response status, all filled through
 * setters. equals compares the three fields by value, and toJson writes them under fixed keys
 * after ObjectType.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentReviewsByCategoryResponse implements IResponse {
    /**
     * The getter returns this stored array itself rather than a copy, so edits by a caller show up
     * in this response.
     */
    private Review[] _recentReviews;
    public Review[] getRecentReviews() {
        return _recentReviews;
    }
    public void setRecentReviews(Review[] pValue) {
        _recentReviews = pValue;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean pValue) {
        _isCachedResponse = pValue;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus pValue) {
        _responseStatus = pValue;
    }

    @Override
	public String getObjectType() {
		return "Responses.Reactions.Reviews.RecentReviewsByCategoryResponse";
	}

    @Override
	public boolean equals(Object pObject) {
        boolean result = false;
        if (this == pObject) {
            result = true;
        } else if (pObject instanceof RecentReviewsByCategoryResponse) {
            RecentReviewsByCategoryResponse typedObject = (RecentReviewsByCategoryResponse)pObject;
            // Arrays.equals counts two null arrays as equal but a null and an empty array as
            // different; the status check is null-safe, so two null statuses match.
            result =
                java.util.Arrays.equals(getRecentReviews(), typedObject.getRecentReviews()) &&
                (getIsCachedResponse() == typedObject.getIsCachedResponse()) &&
                (getResponseStatus() == null ? typedObject.getResponseStatus() == null : getResponseStatus().equals(typedObject.getResponseStatus()));
        }
        return result;
    }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());

        // The review array goes to the helper even when null, whereas ResponseStatus below is
        // omitted when null; IsCachedResponse is a primitive and always present, false by default.
        obj.put("RecentReviews", JsonSerializationHelper.serializeModelArray(getRecentReviews()));
        obj.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            obj.put("ResponseStatus", getResponseStatus().toJson());

		return obj;
	}
}
