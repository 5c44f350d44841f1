package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a specific ReviewRatingAttributeSet
 */
public class ReviewRatingAttributeSetRequest implements IRequest
{

    //region Private Fields
    private ReviewRatingAttributeSetKey _reviewRatingAttributeSetKey;
    //endregion

    /**
     * Gets the {@link ReviewRatingAttributeSetKey} that describes the rating attribute set that this request is for.
     *
     * @return The {@link ReviewRatingAttributeSetKey}
     */
    public ReviewRatingAttributeSetKey getReviewRatingAttributeSetKey()
    {
        return _reviewRatingAttributeSetKey;
    }

    /**
     * Sets the {@link ReviewRatingAttributeSetKey} that describes the rating attribute set that this request is for.
     *
     * @param value The {@link ReviewRatingAttributeSetKey}
     */
    public void setReviewRatingAttributeSetKey(ReviewRatingAttributeSetKey value)
    {
        _reviewRatingAttributeSetKey = value;
    }

    /**
     * The key starts null. A request sent in that state carries only ObjectType.
     */
    public ReviewRatingAttributeSetRequest()
    {
    }

    /**
     * Two requests are equal when their set keys are both null or are equal by the key's own
     * equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewRatingAttributeSetRequest))
        {
            result = false;
        }
        else
        {
            ReviewRatingAttributeSetRequest object = (ReviewRatingAttributeSetRequest)obj;

            if (getReviewRatingAttributeSetKey() == null && object.getReviewRatingAttributeSetKey() != null)
            {
                result = false;
            }
            else if (getReviewRatingAttributeSetKey() != null && !getReviewRatingAttributeSetKey().equals(object.getReviewRatingAttributeSetKey()))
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
        if (getReviewRatingAttributeSetKey() != null)
        {
            jsonObject.put("ReviewRatingAttributeSetKey", getReviewRatingAttributeSetKey().toJson());
        }

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType. It follows the package path and class name, and
        // renaming the class does not update it.
        return "Requests.Reactions.Reviews.ReviewRatingAttributeSetRequest";
    }

    //endregion
}
