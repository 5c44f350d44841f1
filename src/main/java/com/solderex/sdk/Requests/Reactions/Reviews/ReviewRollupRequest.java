package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a ReviewRollup
 */
public class ReviewRollupRequest implements IRequest
{

    //region Private Fields
    private BaseKey _reviewedKey;
    /**
     * Category and filter type are optional. When either one is null it is simply not sent.
     */
    private DiscoveryCategory _category;
    private IFilterType _filterType;
    //endregion

    /**
     * Gets the key of the object that was reviewed.
     *
     * @return The {@link BaseKey}
     */
    public BaseKey getReviewedKey()
    {
        return _reviewedKey;
    }

    /**
     * Sets the key of the object that was reviewed.
     *
     * @param value The {@link BaseKey}
     */
    public void setReviewedKey(BaseKey value)
    {
        _reviewedKey = value;
    }

    /**
     * Gets the DiscoveryCategory to filter for, if any.
     *
     * @return The {@link DiscoveryCategory }
     */
    public DiscoveryCategory getCategory()
    {
        return _category;
    }

    /**
     * Sets the DiscoveryCategory to filter for, if any.
     *
     * @param value The {@link DiscoveryCategory }
     */
    public void setCategory(DiscoveryCategory value)
    {
        _category = value;
    }

    /**
     * Gets the IFilterType by which to filter the DiscoveryObject Reviews, if any
     *
     * @return The {@link IFilterType}
     */
    public IFilterType getFilterType()
    {
        return _filterType;
    }

    /**
     * Sets the IFilterType by which to filter the DiscoveryObject Reviews, if any
     *
     * @param value The {@link IFilterType}
     */
    public void setFilterType(IFilterType value)
    {
        _filterType = value;
    }

    /**
     * All three fields start null, so a request sent without setters carries only ObjectType.
     */
    public ReviewRollupRequest()
    {
    }

    /**
     * Compares all three fields in order. A null on this side matches only a null on the other
     * side. A non-null value decides through its own equals.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewRollupRequest))
        {
            result = false;
        }
        else
        {
            ReviewRollupRequest object = (ReviewRollupRequest)obj;

            if (getReviewedKey() == null && object.getReviewedKey() != null)
            {
                result = false;
            }
            else if (getReviewedKey() != null && !getReviewedKey().equals(object.getReviewedKey()))
            {
                result = false;
            }
            else if (getCategory() == null && object.getCategory() != null)
            {
                result = false;
            }
            else if (getCategory() != null && !getCategory().equals(object.getCategory()))
            {
                result = false;
            }
            else if (getFilterType() == null && object.getFilterType() != null)
            {
                result = false;
            }
            else if (getFilterType() != null && !getFilterType().equals(object.getFilterType()))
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
        // Each of the three values is omitted when null rather than written as JSON null.
        if (getReviewedKey() != null)
        {
            jsonObject.put("ReviewedKey", getReviewedKey().toJson());
        }

        if (getCategory() != null)
        {
            jsonObject.put("Category", getCategory().toJson());
        }

        // FilterType is an interface, so the shape of this value comes from whichever
        // implementation's toJson is set.
        if (getFilterType() != null)
        {
            jsonObject.put("FilterType", getFilterType().toJson());
        }

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType and follows the package path and class name.
        return "Requests.Reactions.Reviews.ReviewRollupRequest";
    }

    //endregion
}
