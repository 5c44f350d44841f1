package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttribute;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// Represents a single rating attribute response.
/// </summary>
public class ReviewRatingAttributeResponse implements IResponse
{
    private ReviewRatingAttribute _attribute;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewRatingAttributeResponse() {}

    /// <summary>
    /// Returns the Rating Attribute
    /// </summary>
    public ReviewRatingAttribute getAttribute()
    {
        return _attribute;
    }

    public void setAttribute(ReviewRatingAttribute value) { _attribute = value; }

    /// <summary>
    /// Indicates whether or not this response was cached.
    /// </summary>
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
        _isCachedResponse = value;
    }

    /// <summary>
    /// Gets the response status.
    /// </summary>
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    { _responseStatus = value; }

    /// <summary>
    /// Gets the current token that specifies the response object type
    /// </summary>
    public String getObjectType()
    {
        // toJson writes this token under the ObjectType key, so changing it changes the serialized
        // form.
        return "Responses.Reactions.Reviews.ReviewRatingAttributeResponse";
    }

    /// <summary>
    /// Determines if the attribute, isCachedResponse and responseStatus properties for the current object are the same as the
    /// attribute, isCachedResponse and responseStatus properties on another object.
    /// </summary>
    @Override
    public boolean equals(Object other)
    {
        // Every branch assigns this. A mismatched attribute returns false directly instead of
        // going through it.
        boolean equal;
        if (this == other)
            equal = true;
        else if (!(other instanceof ReviewRatingAttributeResponse))
            equal = false;
        else
        {
            ReviewRatingAttributeResponse value = (ReviewRatingAttributeResponse)other;
            // A null attribute matches only a null attribute. Otherwise this side's attribute
            // equals decides.
            if (getAttribute() == null)
            {
                if (value.getAttribute() != null)
                    return false;
            }
            else if (!getAttribute().equals(value.getAttribute()))
                return false;
            // Reached only when the attributes matched. Two null statuses count as equal.
            equal = getIsCachedResponse() == value.getIsCachedResponse() &&
                (getResponseStatus() == null
                ? value.getResponseStatus() == null
                : getResponseStatus().equals(value.getResponseStatus()));
        }

        return equal;
    }

    /// <summary>
    /// Converts the current object state to JSON
    /// </summary>
    /// <returns>a JSON object that represents the current object.</returns>
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // When there is no attribute the Attribute key is omitted rather than written as null.
        // ResponseStatus follows the same rule, while IsCachedResponse is always written.
        if(getAttribute() != null)
            json.put("Attribute", getAttribute().toJson());
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());
        return json;
    }
}
