package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewRatingAttributeSet;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// Represents a single rating attribute set response.
/// </summary>
public class ReviewRatingAttributeSetResponse implements IResponse
{
    private ReviewRatingAttributeSet _attributeSet;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewRatingAttributeSetResponse(){}

    /**
     * Returns the Rating Attribute Set
     */
    public ReviewRatingAttributeSet getAttributeSet()
    {
        return _attributeSet;
    }

    public void setAttributeSet(ReviewRatingAttributeSet value) { _attributeSet = value; }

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
    { _responseStatus = value; }

    /**
     * Gets the current token that specifies the response object type
     */
    public String getObjectType()
    {
        // toJson writes this token under the ObjectType key, so changing it changes the serialized
        // form.
        return "Responses.Reactions.Reviews.ReviewRatingAttributeSetResponse";
    }

    /**
     * Determines if the attributeSet, isCachedResponse and responseStatus properties for the current object are the same as the
     * attributeSet, isCachedResponse and responseStatus properties on another object.
     */
    @Override
    public boolean equals(Object other)
    {
        // Every branch assigns this. A mismatched attribute set returns false directly instead of
        // going through it.
        boolean equal;
        if (this == other)
            equal = true;
        else if (!(other instanceof ReviewRatingAttributeSetResponse))
            equal = false;
        else
        {
            ReviewRatingAttributeSetResponse value = (ReviewRatingAttributeSetResponse)other;
            // A null attribute set matches only a null one. Otherwise this side's equals decides.
            if (getAttributeSet() == null)
            {
                if (value.getAttributeSet() != null)
                    return false;
            }
            else if (!getAttributeSet().equals(value.getAttributeSet()))
                return false;
            // Reached only when the attribute sets matched. Two null statuses count as equal.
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
        // When there is no attribute set the AttributeSet key is omitted rather than written as
        // null. ResponseStatus follows the same rule, while IsCachedResponse is always written.
        if(getAttributeSet() != null)
            json.put("AttributeSet", getAttributeSet().toJson());
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());
        return json;
    }
}
