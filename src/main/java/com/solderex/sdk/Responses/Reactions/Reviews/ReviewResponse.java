package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single review response.
 */
public class ReviewResponse implements IResponse{
    private Review _review;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewResponse() { }

    /**
     * Returns the Review
     */
    public Review getReview()
    {
        return _review;
    }

    public void setReview(Review value)
    {
        _review = value;
    }

    /**
     * Indicates whether or not this response was cached.
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Gets the response status.
     */
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    {
        _responseStatus = value;
    }

    /**
     * Gets the current token that specifies the response object type
     */
    public String getObjectType()
    {
        // toJson writes this token under the ObjectType key, so changing it changes the serialized
        // form.
        return "Responses.Reactions.Reviews.ReviewResponse";
    }

    /**
     * Determines if the review, isCachedResponse and responseStatus properties for the current object are the same as the
     * review, isCachedResponse and responseStatus properties on another object.
     */
    @Override
    public boolean equals(Object other)
    {
        // Every branch assigns this. A mismatched review returns false directly instead of going
        // through it.
        boolean equal;
        if (this == other)
            equal = true;
        else if (!(other instanceof ReviewResponse))
            equal = false;
        else
        {
            ReviewResponse value = (ReviewResponse)other;
            // A null review matches only a null review. Otherwise this side's Review equals
            // decides.
            if (getReview() == null)
            {
                if (value.getReview() != null)
                    return false;
            }
            else if (!getReview().equals(value.getReview()))
                return false;
            // Reached only when the reviews matched. Two null statuses count as equal.
            equal = getIsCachedResponse() == value.getIsCachedResponse() &&
                (getResponseStatus() == null
                ? value.getResponseStatus() == null
                : getResponseStatus().equals(value.getResponseStatus()));
        }
        return equal;
    }

    /**
     * Converts the current object state to JSON
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Only the next put is conditional despite its indentation. A missing review leaves the
        // Review key out rather than writing null.
        if(getReview() != null)
        json.put("Review", getReview().toJson());
        json.put("IsCachedResponse", getIsCachedResponse());
        // ResponseStatus is likewise omitted when null. IsCachedResponse is always written.
        if(getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());

        return json;
    }
}
