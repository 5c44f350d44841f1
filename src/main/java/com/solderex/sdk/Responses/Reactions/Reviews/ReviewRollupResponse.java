package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.ReviewRollup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// Represents a single review rollup response.
/// </summary>
public class ReviewRollupResponse implements IResponse
{
    private ReviewRollup _reviewRollup;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewRollupResponse() {}

    /**
     * Returns the ReviewRollup
     */
    public ReviewRollup getReviewRollup()
    {
        return _reviewRollup;
    }

    public void setReviewRollup(ReviewRollup value) {
        _reviewRollup = value;
    }

    /**
     * Indicates whether or not this response was cached.
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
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
        return "Responses.Reactions.Reviews.ReviewRollupResponse";
    }

    /**
     * Determines if the reviewRollup, isCachedResponse and responseStatus properties for the current object are the same as the
     * reviewRollup, isCachedResponse and responseStatus properties on another object.
     */
    @Override
    public boolean equals(Object other)
    {
        // Every branch assigns this. A mismatched rollup returns false directly instead of going
        // through it.
        boolean equal;
        if (this == other)
            equal = true;
        else if (!(other instanceof ReviewRollupResponse))
            equal = false;
        else
        {
            ReviewRollupResponse value = (ReviewRollupResponse)other;
            // A null rollup matches only a null rollup. Otherwise this side's ReviewRollup equals
            // decides.
            if (getReviewRollup() == null)
            {
                if (value.getReviewRollup() != null)
                    return false;
            }
            else if (!getReviewRollup().equals(value.getReviewRollup()))
                return false;
            // Reached only when the rollups matched. Two null statuses count as equal.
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
        // When there is no rollup the ReviewRollup key is omitted rather than written as null.
        // ResponseStatus follows the same rule, while IsCachedResponse is always written.
        if(getReviewRollup() != null)
            json.put("ReviewRollup", getReviewRollup().toJson());
        json.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());
        return json;
    }
}
