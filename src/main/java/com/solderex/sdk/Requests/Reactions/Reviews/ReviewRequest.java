package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a specific review
 */
public class ReviewRequest implements IRequest
{

    //region Private Fields
    private ReviewKey _reviewKey;
    //endregion

    /**
     * Gets the {@link ReviewKey} of the review being requested
     *
     * @return the {@link ReviewKey}
     */
    public ReviewKey getReviewKey()
    {
        return _reviewKey;
    }

    /**
     * Sets the {@link ReviewKey} of the review being requested
     *
     * @param value The {@link ReviewKey}
     */
    public void setReviewKey(ReviewKey value)
    {
        _reviewKey = value;
    }

    /**
     * The key starts null. A request sent in that state carries only ObjectType.
     */
    public ReviewRequest()
    {
    }

    /**
     * Two requests are equal when their keys are both null or are equal by the key's own equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewRequest))
        {
            result = false;
        }
        else
        {
            ReviewRequest object = (ReviewRequest)obj;

            if (getReviewKey() == null && object.getReviewKey() != null)
            {
                result = false;
            }
            else if (getReviewKey() != null && !getReviewKey().equals(object.getReviewKey()))
            {
                result = false;
            }
            else
            {
                result = true;
            }
        }

        return result;
    }

    //region Serialization/Deserialization

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());
        // A null key is omitted rather than written as JSON null.
        if (getReviewKey() != null)
        {
            jsonObject.put("ReviewKey", getReviewKey().toJson());
        }

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType and follows the package path and class name.
        return "Requests.Reactions.Reviews.ReviewRequest";
    }

    //endregion
}
