package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Forums.ForumCategory;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains a set of ForumCategorys. 
 */
public class ForumCategoriesPageResponse implements IResponse
{
    /** The maximum number of items on a page. */
    private int _itemsPerPage;
    
    /**
     * Gets the maximum number of items on a page.
     * @return The maximum number of items on a page.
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
     * @return The page number. First page is 1
     */
    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    /**
     * Sets the page number. First page is 1.
     * @param oneBasedOnPage The page number. First page is 1
     */
    public void setOneBasedOnPage(final int oneBasedOnPage)
    {
        // The value is stored as given; nothing here enforces the one-based range.
        this._oneBasedOnPage = oneBasedOnPage;
    }

    /** The total number of items in all pages. */
    private int _totalItems;
    
    /**
     * Gets the total number of items in all pages.
     * @return The total number of items in all pages
     */
    public int getTotalItems()
    {
        return _totalItems;
    }

    /**
     * Sets the total number of items in all pages.
     * @param totalItems The total number of items in all pages
     */
    public void setTotalItems(final int totalItems)
    {
        this._totalItems = totalItems;
    }

    /** The items on the page. */
    private ForumCategory[] _items;
    
    /**
     * Gets the items on the page.
     * @return The items on the page
     */
    public ForumCategory[] getItems()
    {
        // This returns the stored array itself, so changes to its elements are seen by this
        // response.
        return _items;
    }

    /**
     * Sets the items on the page.
     * @param items The items on the page
     */
    public void setItems(final ForumCategory[] items)
    {
        // This keeps a reference to the caller's array, not a copy.
        this._items = items;
    }

    /** Property indicating if this is a cached response. */
    private boolean _isCachedResponse;
    
    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getIsCachedResponse()
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    /**
     * Sets the property indicating if this is a cached response.
     * @param isCachedResponse The property indicating if this is a cached response
     */
    public void setIsCachedResponse(final boolean isCachedResponse)
    {
        this._isCachedResponse = isCachedResponse;
    }
    
    /** The ResponseStatus for this response. */
    private ResponseStatus _responseStatus;
    
    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getResponseStatus()
     */
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    /**
     * Sets the ResponseStatus for this response.
     * @param responseStatus The ResponseStatus for this response
     */
    public void setResponseStatus(final ResponseStatus responseStatus)
    {
        this._responseStatus = responseStatus;
    }

    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getObjectType()
     */
    @Override
    public String getObjectType()
    {
        // toJson writes this string under "ObjectType", so changing it changes every serialized
        // page of categories.
        return "Responses.Forums.ForumCategoriesPageResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two ForumCategoriesPageResponses are 
     * equivalent if and only if all of their properties are equivalent.
     * @param obj The object to compare
     * @return True if specified object is equal to the current object, false otherwise
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            // same instance
            return true;
        }
        if (!(obj instanceof ForumCategoriesPageResponse))
        {
            // different types
            return false;
        }

        final ForumCategoriesPageResponse objAsForumCategoriesPageResponse = (ForumCategoriesPageResponse)obj;
        
        // The paging ints must all match. An ItemsPerPage of 10 against 20 makes two responses
        // unequal even when their items are the same.
        if (getItemsPerPage() != objAsForumCategoriesPageResponse.getItemsPerPage())
        {
            return false;
        }
        if (getOneBasedOnPage() != objAsForumCategoriesPageResponse.getOneBasedOnPage())
        {
            return false;
        }
        if (getTotalItems() != objAsForumCategoriesPageResponse.getTotalItems())
        {
            return false;
        }
        
        // Items are compared by length first and then position by position, so order matters. A
        // null array on either side, or a null element in this one, throws NullPointerException.
        final ForumCategory[] items = getItems();
        final ForumCategory[] objAsForumCategoriesPageResponseItems = objAsForumCategoriesPageResponse.getItems();
        if (items.length != objAsForumCategoriesPageResponseItems.length)
        {
            return false;
        }
        for (int i = 0; i < items.length; i++)
        {
            if (!items[i].equals(objAsForumCategoriesPageResponseItems[i]))
            {
                return false;
            }
        }
        
        // The cached flag counts toward equality, so a cached page is not equal to a fresh copy of
        // it.
        if (getIsCachedResponse() != objAsForumCategoriesPageResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one. Otherwise ResponseStatus.equals
        // decides.
        return getResponseStatus() == null ? 
                objAsForumCategoriesPageResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsForumCategoriesPageResponse.getResponseStatus());
    }

    /**
     * Serializes this object to JSON.
     * @return The JSONObject representing this object
     * @throws JSONException An error occurred during the mapping from object to JSON
     */
    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject rtn = new JSONObject();
        // ObjectType always comes first.
        rtn.put("ObjectType", getObjectType());
        
        // The int fields are always written, so an unset page writes 0 for each of them.
        rtn.put("ItemsPerPage", getItemsPerPage());
        rtn.put("OneBasedOnPage", getOneBasedOnPage());
        rtn.put("TotalItems", getTotalItems());
        // The "Items" key is always put. How a null array is rendered is left to
        // JsonSerializationHelper.
        rtn.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted rather than written as null.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
