package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to retrieve all ReviewRatingAttributes in the system.
 */
public class ReviewRatingAttributesPageRequest implements IRequest
{

    //region Private Fields
    private int _itemsPerPage;
    /**
     * Pages count from 1. With ItemsPerPage 25, page 3 asks for items 51 to 75.
     */
    private int _oneBasedOnPage;
    //endregion

    /**
     * Gets the maximum number of items to be returned on that page
     *
     * @return Maximum number of items
     */
    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }

    /**
     * Sets the maximum number of items to be returned on that page
     *
     * @param value Maximum number of items
     */
    public void setItemsPerPage(int value)
    {
        _itemsPerPage = value;
    }

    /**
     * Gets the 1-based number of the page requested.
     *
     * @return Value
     */
    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    /**
     * Sets the 1-based number of the page requested.
     *
     * @param value Value
     */
    public void setOneBasedOnPage(int value)
    {
        _oneBasedOnPage = value;
    }

    /**
     * Both ints start at 0, so a request sent without setters asks for page 0 with 0 items per
     * page.
     */
    public ReviewRatingAttributesPageRequest()
    {
    }

    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewRatingAttributesPageRequest))
        {
            result = false;
        }
        else
        {
            ReviewRatingAttributesPageRequest object = (ReviewRatingAttributesPageRequest)obj;

            if (getItemsPerPage() != object.getItemsPerPage())
            {
                result = false;
            }
            else if (getOneBasedOnPage() != object.getOneBasedOnPage())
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
        // Both values are always written, unchecked. An unset page or page size goes out as 0.
        jsonObject.put("ItemsPerPage", getItemsPerPage());
        jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType and follows the package path and class name.
        return "Requests.Reactions.Reviews.ReviewRatingAttributesPageRequest";
    }

    //endregion
}
