package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a specific ReviewRatingAttribute
 */
public class ReviewRatingAttributeRequest implements IRequest
{

    //region Private Fields
    private ReviewRatingAttributeKey _reviewRatingAttributeKey;
    //endregion

    /**
     * Gets the ReviewRatingAttributeKey that describes the rating attribute that this request is for.
     *
     * @return the {@link ReviewRatingAttributeKey}
     */
    public ReviewRatingAttributeKey getReviewRatingAttributeKey()
    {
        return _reviewRatingAttributeKey;
    }

    /**
     * Sets the ReviewRatingAttributeKey that describes the rating attribute that this request is for.
     *
     * @param value The {@link ReviewRatingAttributeKey}
     */
    public void setReviewRatingAttributeKey(ReviewRatingAttributeKey value)
    {
        _reviewRatingAttributeKey = value;
    }

    /**
     * The key starts null. A request sent in that state carries only ObjectType.
     */
    public ReviewRatingAttributeRequest()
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
        else if(!(obj instanceof ReviewRatingAttributeRequest))
        {
            result = false;
        }
        else
        {
            ReviewRatingAttributeRequest object = (ReviewRatingAttributeRequest)obj;

            if (getReviewRatingAttributeKey() == null && object.getReviewRatingAttributeKey() != null)
            {
                result = false;
            }
            else if (getReviewRatingAttributeKey() != null && !getReviewRatingAttributeKey().equals(object.getReviewRatingAttributeKey()))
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
        // A null key is omitted rather than written as JSON null, so the payload then holds
        // ObjectType alone.
        if (getReviewRatingAttributeKey() != null)
        {
            jsonObject.put("ReviewRatingAttributeKey", getReviewRatingAttributeKey().toJson());
        }

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType. It follows the package path and class name, and
        // renaming the class does not update it.
        return "Requests.Reactions.Reviews.ReviewRatingAttributeRequest";
    }

    //endregion
}
