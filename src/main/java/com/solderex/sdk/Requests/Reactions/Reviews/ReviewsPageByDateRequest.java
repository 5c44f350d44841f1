package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request to retrieve a paged list of reviews by date.
 */
public class ReviewsPageByDateRequest implements IRequest
{

    //region Private Fields
    private Date _startDate;
    private int _itemsPerPage;
    private ISortType _sortType;
    /**
     * Pages count from 1. With ItemsPerPage 10, page 4 asks for items 31 to 40 after sorting.
     */
    private int _oneBasedOnPage;
    private IFilterType _filterType;
    //endregion

    /**
     * Gets the start date for the request
     *
     * @return The Date
     */
    public Date getStartDate()
    {
        return _startDate;
    }

    /**
     * Sets the start date for the request
     *
     * @param value The Date
     */
    public void setStartDate(Date value)
    {
        _startDate = value;
    }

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
     * Gets the {@link ISortType} this request should use
     *
     * @return The {@link ISortType}
     */
    public ISortType getSortType()
    {
        return _sortType;
    }

    /**
     * Sets the {@link ISortType} this request should use
     *
     * @param value The {@link ISortType}
     */
    public void setSortType(ISortType value)
    {
        _sortType = value;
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
     * Gets the {@link IFilterType} this request should use.
     *
     * @return The {@link IFilterType}
     */
    public IFilterType getFilterType()
    {
        return _filterType;
    }

    /**
     * Sets the {@link IFilterType} this request should use.
     *
     * @param value The {@link IFilterType}
     */
    public void setFilterType(IFilterType value)
    {
        _filterType = value;
    }

    /**
     * Every object field starts null and both ints start at 0. A request sent without setters asks
     * for page 0 with 0 items per page and carries no date, sort or filter.
     */
    public ReviewsPageByDateRequest()
    {
    }

    /**
     * Compares all five fields in declaration order. Dates are equal when java.util.Date.equals
     * finds the same millisecond value. A null on this side matches only a null on the other side.
     */
    @Override
    public boolean equals(Object obj)
    {
        boolean result;

        if(this == obj)
        {
            result = true;
        }
        else if(!(obj instanceof ReviewsPageByDateRequest))
        {
            result = false;
        }
        else
        {
            ReviewsPageByDateRequest object = (ReviewsPageByDateRequest)obj;

            if (getStartDate() == null && object.getStartDate() != null)
            {
                result = false;
            }
            else if (getStartDate() != null && !getStartDate().equals(object.getStartDate()))
            {
                result = false;
            }
            else if (getItemsPerPage() != object.getItemsPerPage())
            {
                result = false;
            }
            else if (getSortType() == null && object.getSortType() != null)
            {
                result = false;
            }
            else if (getSortType() != null && !getSortType().equals(object.getSortType()))
            {
                result = false;
            }
            else if (getOneBasedOnPage() != object.getOneBasedOnPage())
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
        if (getStartDate() != null)
        {
            // The Date goes out as a string built by the helper, not as a number. Its format is
            // whatever serializeDateToString produces.
            jsonObject.put("StartDate", JsonSerializationHelper.serializeDateToString(getStartDate()));
        }

        // The paging ints are always written and interleaved with the optional fields. An unset
        // page size or page goes out as 0.
        jsonObject.put("ItemsPerPage", getItemsPerPage());
        // SortType and FilterType are interfaces, so each serializes through the toJson of
        // whichever implementation is set. When either is null it is left out.
        if (getSortType() != null)
        {
            jsonObject.put("SortType", getSortType().toJson());
        }

        jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
        if (getFilterType() != null)
        {
            jsonObject.put("FilterType", getFilterType().toJson());
        }

        return jsonObject;
    }

    @Override
    public String getObjectType()
    {
        // This type name is sent as ObjectType. It follows the package path and class name, and
        // renaming the class does not update it.
        return "Requests.Reactions.Reviews.ReviewsPageByDateRequest";
    }

    //endregion
}
