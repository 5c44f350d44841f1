package com.solderex.sdk.Responses.Events;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Events.Event;
import com.solderex.sdk.Models.Events.EventSetKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains a page of Events.
 */
public class EventsPageResponse implements IResponse
{
    /** The key of the set of Events that were requested */
    private EventSetKey _eventSetKey;

    /** Gets the key of the set of Events that were requested.
     *
     * @return The key of the set of Events that were requested
     */
    public EventSetKey getEventSetKey()
    {
        return _eventSetKey;
    }

    /**
     * Sets the key of the set of Events that were requested.
     *
     * @param eventSetKey The key of the set of Events that were requested
     */
    public void setEventSetKey(final EventSetKey eventSetKey)
    {
        this._eventSetKey = eventSetKey;
    }

    /** The maximum number of items on a page. */
    private int _itemsPerPage;
    
    /** Gets the maximum number of items on a page. 
     *
     * @return The maximum number of items on a page
     */
    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }

    /**
     * Sets the maximum number of items on a page.
     *
     * @param itemsPerPage The maximum number of items on a page
     */
    public void setItemsPerPage(final int itemsPerPage)
    {
        this._itemsPerPage = itemsPerPage;
    }

    /** The page number. First page is 1. */
    private int _oneBasedOnPage;
    
    /**
     * Gets the page number. First page is 1. 
     *
     * @return The page number
     */
    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    /**
     * Sets the page number. First page is 1. 
     *
     * @param oneBasedOnPage The page number
     */
    public void setOneBasedOnPage(final int oneBasedOnPage)
    {
        // The value is stored as given; nothing here enforces the one-based range.
        this._oneBasedOnPage = oneBasedOnPage;
    }

    /** The sort type for the page of Events. */
    private ISortType _sortType; 
    
    /** Gets the sort type for the page of Events. 
     *
     * @return The sort type for the page of Events
     */
    public ISortType getSortType()
    {
        return _sortType;
    }

    /** Sets the sort type for the page of Events. 
     *
     * @param sortType The sort type for the page of Events
     */
    public void setSortType(final ISortType sortType)
    {
        this._sortType = sortType;
    }

    /** The total number of items in all pages. */
    private int _totalItems;
    
    /** Gets the total number of items in all pages. 
     *
     * @return The total number of items in all pages
     */
    public int getTotalItems()
    {
        return _totalItems;
    }

    /** Sets the total number of items in all pages. 
     *
     * @param totalItems The total number of items in all pages
     */
    public void setTotalItems(final int totalItems)
    {
        this._totalItems = totalItems;
    }

    /** The items on the page. */
    private Event[] _items;
    
    /** Gets the items on the page. 
     *
     * @return The items on the page
     */
    public Event[] getItems()
    {
        // This returns the stored array itself, so a caller that changes its elements changes this
        // response.
        return _items;
    }

    /** Sets the items on the page. 
     *
     * @param items The items on the page
     */
    public void setItems(final Event[] items)
    {
        // This keeps a reference to the caller's array, not a copy.
        this._items = items;
    }

    /** Property indicating if this is a cached response. */
    private boolean _isCachedResponse;
    
    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getIsCachedResponse()
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    /**
     * Sets the property indicating if this is a cached response.
     *
     * @param isCachedResponse The property indicating if this is a cached response
     */
    public void setIsCachedResponse(final boolean isCachedResponse)
    {
        this._isCachedResponse = isCachedResponse;
    }

    /** The ResponseStatus for the response. */
    private ResponseStatus _responseStatus;
    
    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getResponseStatus()
     */
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    /**
     * Sets the ResponseStatus for the response.
     *
     * @param responseStatus The ResponseStatus for the response
     */
    public void setResponseStatus(final ResponseStatus responseStatus)
    {
        this._responseStatus = responseStatus;
    }

    /* (non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getObjectType()
     */
    @Override
    public String getObjectType()
    {
        // toJson writes this string under "ObjectType", so changing it changes the serialized form
        // of every page response.
        return "Responses.Events.EventsPageResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two EventsPageResponses are equal if and 
     * only if all of their properties are equivalent. 
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            // same instance
            return true;
        }
        if (!(obj instanceof EventsPageResponse))
        {
            // different types
            return false;
        }

        final EventsPageResponse objAsEventsPageResponse = (EventsPageResponse)obj;
        
        // A null key matches only another null key. Otherwise EventSetKey.equals decides.
        if (getEventSetKey() == null ? 
                objAsEventsPageResponse.getEventSetKey() != null: 
                !getEventSetKey().equals(objAsEventsPageResponse.getEventSetKey()))
        {
            return false;
        }
        // The paging numbers are compared as plain ints. Page 2 and page 3 of the same set are
        // unequal even when their items match.
        if (getItemsPerPage() != objAsEventsPageResponse.getItemsPerPage())
        {
            return false;
        }
        if (getOneBasedOnPage() != objAsEventsPageResponse.getOneBasedOnPage())
        {
            return false;
        }
        // The sort type is compared with its own equals, and null matches only null.
        if (getSortType() == null ? 
                objAsEventsPageResponse.getSortType() != null: 
                !getSortType().equals(objAsEventsPageResponse.getSortType()))
        {
            return false;
        }
        if (getTotalItems() != objAsEventsPageResponse.getTotalItems())
        {
            return false;
        }
        
        // Items are compared by length first and then position by position, so the same Events in
        // another order make the responses unequal. A null array matches only another null array,
        // and a null element in this one throws NullPointerException here.
        final Event[] items = getItems();
        final Event[] objAsEventsPageResponseItems = objAsEventsPageResponse.getItems();
        if (items == null ? objAsEventsPageResponseItems != null : objAsEventsPageResponseItems == null)
        {
            return false;
        }
        if (items != null && items.length != objAsEventsPageResponseItems.length)
        {
            return false;
        }
        for (int i = 0; items != null && i < items.length; i++)
        {
            if (!items[i].equals(objAsEventsPageResponseItems[i]))
            {
                return false;
            }
        }
        
        // The cached flag counts toward equality, so a cached copy of the same page is not equal
        // to a fresh one.
        if (getIsCachedResponse() != objAsEventsPageResponse.getIsCachedResponse())
        {
            return false;
        }
        
        return getResponseStatus() == null ? 
                objAsEventsPageResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsEventsPageResponse.getResponseStatus());
    }

    
    /**
     * Serializes this object to JSON.
     *
     * @return The JSONObject representing this object
     * @throws JSONException An error occurred during the mapping from object to JSON
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject rtn = new JSONObject();
        // ObjectType always comes first.
        rtn.put("ObjectType", getObjectType());
        
        // When the key is null, the "EventSetKey" entry is omitted rather than written as null.
        if (getEventSetKey() != null)
        {
            rtn.put("EventSetKey", getEventSetKey().toJson());
        }
        // The int fields are always written. A response whose setters were never called writes 0
        // for ItemsPerPage, OneBasedOnPage and TotalItems.
        rtn.put("ItemsPerPage", getItemsPerPage());
        rtn.put("OneBasedOnPage", getOneBasedOnPage());
        if (getSortType() != null)
        {
            rtn.put("SortType", getSortType().toJson());
        }
        rtn.put("TotalItems", getTotalItems());
        // The "Items" key is always put. How a null array is rendered is left to
        // JsonSerializationHelper.
        rtn.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
