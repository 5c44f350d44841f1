/*
 * Holds one page of blog posts from an archive listing, together with the query values echoed back
 * with it (blog key, month, year, page size, page number, sort type) and the total item count.
 * Callers fill it through the setters. equals compares every field, including the cached flag and
 * the status. toJson writes the same fields into a JSONObject headed by the type tag from
 * getObjectType, and the private array helper serves equals alone.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Blogs.BlogKey;
import com.solderex.sdk.Models.Blogs.BlogPost;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostArchiveContentsPageResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private BlogKey _blogKey;
    /**
     * Setters store month and year exactly as given with no range check, so values such as 0 or 13
     * pass unchanged into equals and toJson.
     */
    private int _month;
    private int _year;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    /**
     * Stored and returned as the same array reference, so writing into the array from getItems
     * changes what equals and toJson later see.
     */
    private BlogPost[] _items;
    /**
     * Part of equality, so a cached copy and a fresh copy carrying identical data are not equal.
     */
    private boolean _isCachedResponse;

    public BlogKey getBlogKey()
    {
        return _blogKey;
    }

    public void setBlogKey(BlogKey value)
    {
        _blogKey = value;
    }

    public int getMonth()
    {
        return _month;
    }

    public void setMonth(int value)
    {
        _month = value;
    }

    public int getYear()
    {
        return _year;
    }

    public void setYear(int value)
    {
        _year = value;
    }

    public int getItemsPerPage()
    {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value)
    {
        _itemsPerPage = value;
    }

    public int getOneBasedOnPage()
    {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value)
    {
        _oneBasedOnPage = value;
    }

    public ISortType getSortType()
    {
        return _sortType;
    }

    public void setSortType(ISortType value)
    {
        _sortType = value;
    }

    public int getTotalItems()
    {
        return _totalItems;
    }

    public void setTotalItems(int value)
    {
        _totalItems = value;
    }

    public BlogPost[] getItems()
    {
        return _items;
    }

    public void setItems(BlogPost[] value)
    {
        _items = value;
    }

    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
        _isCachedResponse = value;
    }

    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    {
        _responseStatus = value;
    }

    public String getObjectType()
    {
        // Type tag written as the first key by toJson; changing it changes the ObjectType value in
        // every serialized instance.
        return "Responses.Blogs.BlogPostArchiveContentsPageResponse";
    }

    // Element-wise comparison; two missing arrays count as equal
    private static boolean validateObjectArraysEqual(Object[] first, Object[] second)
    {
        if (first == null || second == null)
        {
            // Reached when at least one side is null: two nulls give true, while null against an
            // empty array gives false.
            return first == second;
        }
        // The length check comes before the loop so the index never runs past the shorter array;
        // two empty arrays pass it, skip the loop and are equal.
        if (first.length != second.length)
        {
            return false;
        }
        // Order matters because elements are compared position by position with the first array's
        // equals, so [a, b] and [b, a] differ at index 0.
        for (int i = 0; i < first.length; i++)
        {
            if (!first[i].equals(second[i]))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj instanceof BlogPostArchiveContentsPageResponse)
        {
            BlogPostArchiveContentsPageResponse other = (BlogPostArchiveContentsPageResponse) obj;
            // Short-circuit chain checked in field order that stops at the first mismatch; object
            // fields use a null-aware pattern where two nulls match and otherwise this side's
            // equals decides.
            return (getBlogKey() == null ? other.getBlogKey() == null : getBlogKey().equals(other.getBlogKey()))
                    && getMonth() == other.getMonth() && getYear() == other.getYear()
                    && getItemsPerPage() == other.getItemsPerPage() && getOneBasedOnPage() == other.getOneBasedOnPage() &&
                    (getSortType() == null ? other.getSortType() == null : getSortType().equals(other.getSortType()))
                    && getTotalItems() == other.getTotalItems()
                    && validateObjectArraysEqual(getItems(), other.getItems())
                    && getIsCachedResponse() == other.getIsCachedResponse()
                    && (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(
                            other.getResponseStatus()));
        }

        // Any other type gives false, and so does null, since instanceof is false for null.
        return false;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject retVal = new JSONObject();
        retVal.put("ObjectType", this.getObjectType());
        // Object-valued fields are written only when non-null, so a missing BlogKey, SortType or
        // ResponseStatus leaves the key absent rather than present with null.
        if (this.getBlogKey() != null)
        {
            retVal.put("BlogKey", this.getBlogKey().toJson());
        }
        // Int and boolean fields are always written, zero and false included.
        retVal.put("Month", this.getMonth());
        retVal.put("Year", this.getYear());
        retVal.put("ItemsPerPage", this.getItemsPerPage());
        retVal.put("OneBasedOnPage", this.getOneBasedOnPage());
        if (this.getSortType() != null)
        {
            retVal.put("SortType", this.getSortType().toJson());
        }
        retVal.put("TotalItems", this.getTotalItems());
        // Items is passed to JsonSerializationHelper.serializeModelArray with no null check here,
        // unlike the single-object fields above.
        retVal.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
