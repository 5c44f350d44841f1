package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to record a Review form abandonment action.  This is an action taken by the one who does NOT complete the
 * Review form.
 */
public class ReviewFormAbandonmentActionRequest implements IRequest
{

    //region Private Fields
    private BaseKey _reviewedKey;
    private String _onPageTitle;
    private String _inputType;
    private ReviewRatingAttributeSetKey _reviewRatingAttributeSetKey;
    private ReviewAuthorAttributeSetKey _reviewAuthorAttributeSetKey;
    /**
     * These counts are plain ints, so they default to 0 and are always serialized. An unset count
     * cannot be told apart from a real zero.
     */
    private int _fieldsInteracted;
    private int _photosAbandoned;
    private int _videosAbandoned;
    private int _totalFieldCount;
    //endregion

    /**
     * Gets the Key of the object that was reviewed.
     *
     * @return the {@link BaseKey}
     */
    public BaseKey getReviewedKey()
    {
        return _reviewedKey;
    }

    /**
     * Sets the Key of the object that was reviewed.
     *
     * @param value The BaseKey
     */
    public void setReviewedKey(BaseKey value)
    {
        _reviewedKey = value;
    }

    /**
     * Gets The title of the page the consumer was on when the form was abandoned.
     *
     * @return the title of the page
     */
    public String getOnPageTitle()
    {
        return _onPageTitle;
    }

    /**
     * Sets The title of the page the consumer was on when the form was abandoned.
     *
     * @param value The title of the page
     */
    public void setOnPageTitle(String value)
    {
        _onPageTitle = value;
    }

    /**
     * Gets The sender of the abandonment action.
     *
     * @return The sender
     */
    public String getInputType()
    {
        return _inputType;
    }

    /**
     * Sets The sender of the abandonment action.
     *
     * @param value The sender
     */
    public void setInputType(String value)
    {
        _inputType = value;
    }

    /**
     * Gets the {@link ReviewRatingAttributeSetKey}
     *
     * @return the {@link ReviewRatingAttributeSetKey}
     */
    public ReviewRatingAttributeSetKey getReviewRatingAttributeSetKey()
    {
        return _reviewRatingAttributeSetKey;
    }

    /**
     * Sets the {@link ReviewRatingAttributeSetKey}
     *
     * @param value The {@link ReviewRatingAttributeSetKey}
     */
    public void setReviewRatingAttributeSetKey(ReviewRatingAttributeSetKey value)
    {
        _reviewRatingAttributeSetKey = value;
    }

    /**
     * Gets the {@link ReviewAuthorAttributeSetKey}
     *
     * @return The {@link ReviewAuthorAttributeSetKey}
     */
    public ReviewAuthorAttributeSetKey getReviewAuthorAttributeSetKey()
    {
        return _reviewAuthorAttributeSetKey;
    }

    /**
     * Sets the {@link ReviewAuthorAttributeSetKey}
     *
     * @param value The {@link ReviewAuthorAttributeSetKey}
     */
    public void setReviewAuthorAttributeSetKey(ReviewAuthorAttributeSetKey value)
    {
        _reviewAuthorAttributeSetKey = value;
    }

    /**
     * Gets number of fields the user has interacted with when abandoned.
     *
     * @return Number of fields
     */
    public int getFieldsInteracted()
    {
        return _fieldsInteracted;
    }

    /**
     * Sets the number of fields the user has interacted with when abandoned.
     *
     * @param value Number of fields
     */
    public void setFieldsInteracted(int value)
    {
        _fieldsInteracted = value;
    }

    /**
     * Gets number of photo upload actions the user has performed or attempted.
     *
     * @return Number of photo upload actions
     */
    public int getPhotosAbandoned()
    {
        return _photosAbandoned;
    }

    /**
     * Sets the number of photo upload actions the user has performed or attempted.
     *
     * @param value Number of photo upload actions
     */
    public void setPhotosAbandoned(int value)
    {
        _photosAbandoned = value;
    }

    /**
     * Gets the number of video upload actions the user has performed or attempted.
     *
     * @return Number of video upload actions
     */
    public int getVideosAbandoned()
    {
        return _videosAbandoned;
    }

    /**
     * Sets the number of video upload actions the user has performed or attempted.
     *
     * @param value Number of video upload actions
     */
    public void setVideosAbandoned(int value)
    {
        _videosAbandoned = value;
    }

    /**
     * Gets the total number of fields available until the user submits or abandons the form.
     *
     * @return Total number of fields
     */
    public int getTotalFieldCount()
    {
        return _totalFieldCount;
    }

    /**
     * Sets the total number of fields available until the user submits or abandons the form.
     *
     * @param value Total number of fields
     */
    public void setTotalFieldCount(int value)
    {
        _totalFieldCount = value;
    }

    /**
     * Every key and string starts null and every count starts at 0. The request is filled through
     * the setters.
     */
    public ReviewFormAbandonmentActionRequest()
    {
    }

    /**
     * Compares every field that toJson writes, in declaration order. A null key on this side
     * matches only a null on the other side. A non-null key decides through its own equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewFormAbandonmentActionRequest))
        {
            result = false;
        }
        else
        {
            ReviewFormAbandonmentActionRequest object = (ReviewFormAbandonmentActionRequest)obj;

            // When both keys are null they count as equal, and the check moves on to the next
            // field.
            if (getReviewedKey() == null && object.getReviewedKey() != null)
            {
                result = false;
            }
            else if (getReviewedKey() != null && !getReviewedKey().equals(object.getReviewedKey()))
            {
                result = false;
            }
            else if (!JsonSerializationHelper.stringsAreNullOrEqual(getOnPageTitle(), object.getOnPageTitle()))
            {
                result = false;
            }
            else if (!JsonSerializationHelper.stringsAreNullOrEqual(getInputType(), object.getInputType()))
            {
                result = false;
            }
            else if (getReviewRatingAttributeSetKey() == null && object.getReviewRatingAttributeSetKey() != null)
            {
                result = false;
            }
            else if (getReviewRatingAttributeSetKey() != null && !getReviewRatingAttributeSetKey().equals(object.getReviewRatingAttributeSetKey()))
            {
                result = false;
            }
            else if (getReviewAuthorAttributeSetKey() == null && object.getReviewAuthorAttributeSetKey() != null)
            {
                result = false;
            }
            else if (getReviewAuthorAttributeSetKey() != null && !getReviewAuthorAttributeSetKey().equals(object.getReviewAuthorAttributeSetKey()))
            {
                result = false;
            }
            else if (getFieldsInteracted() != object.getFieldsInteracted())
            {
                result = false;
            }
            else if (getPhotosAbandoned() != object.getPhotosAbandoned())
            {
                result = false;
            }
            else if (getVideosAbandoned() != object.getVideosAbandoned())
            {
                result = false;
            }
            else if (getTotalFieldCount() != object.getTotalFieldCount())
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
        // ObjectType is written first in every request of this package and holds the type name
        // from getObjectType.
        jsonObject.put("ObjectType", getObjectType());
        // A null key or string is left out of the object rather than written as JSON null.
        if (getReviewedKey() != null)
        {
            jsonObject.put("ReviewedKey", getReviewedKey().toJson());
        }

        if (getOnPageTitle() != null)
        {
            jsonObject.put("OnPageTitle", getOnPageTitle());
        }

        if (getInputType() != null)
        {
            jsonObject.put("InputType", getInputType());
        }

        if (getReviewRatingAttributeSetKey() != null)
        {
            jsonObject.put("ReviewRatingAttributeSetKey", getReviewRatingAttributeSetKey().toJson());
        }

        if (getReviewAuthorAttributeSetKey() != null)
        {
            jsonObject.put("ReviewAuthorAttributeSetKey", getReviewAuthorAttributeSetKey().toJson());
        }

        // The counts are written unconditionally, so an unset count goes out as 0. They are sent
        // as set, with no range check. For example, FieldsInteracted 3 with TotalFieldCount 8 is
        // sent as is, and so is 12 with 8.
        jsonObject.put("FieldsInteracted", getFieldsInteracted());
        jsonObject.put("PhotosAbandoned", getPhotosAbandoned());
        jsonObject.put("VideosAbandoned", getVideosAbandoned());
        jsonObject.put("TotalFieldCount", getTotalFieldCount());

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This fixed type name is sent as ObjectType. It matches the package path and class name
        // below com.solderex.sdk, and renaming the class does not change it.
        return "Requests.Reactions.Reviews.ReviewFormAbandonmentActionRequest";
    }

    //endregion
}
