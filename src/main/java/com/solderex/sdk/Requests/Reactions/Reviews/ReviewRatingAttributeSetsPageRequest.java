package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewRatingAttributeState;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for a paged list of ReviewRatingAttributeSets
 */
public class ReviewRatingAttributeSetsPageRequest implements IRequest
{

    //region Private Fields
    private int _itemsPerPage;
    /**
     * Pages count from 1. With ItemsPerPage 20, page 2 asks for items 21 to 40.
     */
    private int _oneBasedOnPage;
    private ReviewRatingAttributeState _state;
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
     * Gets the desired state of ReviewRatingAttributeSets.
     *
     * @return The desired state of ReviewRatingAttributeSets
     */
    public ReviewRatingAttributeState getState()
    {
        return _state;
    }

    /**
     * Sets the desired state of ReviewRatingAttributeSets.
     *
     * @param value The desired state of ReviewRatingAttributeSets
     */
    public void setState(ReviewRatingAttributeState value)
    {
        _state = value;
    }

    /**
     * Both ints start at 0 and the state starts null. A request sent without setters therefore
     * asks for page 0 with 0 items per page.
     */
    public ReviewRatingAttributeSetsPageRequest()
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
        else if(!(obj instanceof ReviewRatingAttributeSetsPageRequest))
        {
            result = false;
        }
        else
        {
            ReviewRatingAttributeSetsPageRequest object = (ReviewRatingAttributeSetsPageRequest)obj;

            if (getItemsPerPage() != object.getItemsPerPage())
            {
                result = false;
            }
            else if (getOneBasedOnPage() != object.getOneBasedOnPage())
            {
                result = false;
            }
            else if (getState() != object.getState())
            {
                // State is compared by reference with != and not through equals.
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
        // Paging values are sent as set, with no check that the page is at least 1 or that the
        // page size is positive.
        jsonObject.put("ItemsPerPage", getItemsPerPage());
        jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
        // Unlike the keys in sibling requests, State is put as the object itself, with no toJson
        // call and no null check.
        jsonObject.put("State", getState());

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType and follows the package path and class name.
        return "Requests.Reactions.Reviews.ReviewRatingAttributeSetsPageRequest";
    }

    //endregion
}
