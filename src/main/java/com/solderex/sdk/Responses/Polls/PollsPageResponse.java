/*
 * Describes one page of polls: the key of what the polls are attached to, paging numbers (items
 * per page, current page, total items), a sort type, the Poll array for the page, a parallel-free
 * array of MemberSiteKey values, a cached flag and a status. equals checks the scalar and
 * single-object fields first, then compares both arrays element by element, then the flag and
 * status. toJson writes every field under a fixed key, nesting key, sort type and status objects
 * and turning both arrays into JSON through JsonSerializationHelper.serializeModelArray. The
 * object is a mutable bean with no validation, so nothing ties TotalItems, ItemsPerPage and the
 * array length together; callers set each value themselves.
 */
package com.solderex.sdk.Responses.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Polls.Poll;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PollsPageResponse implements IResponse
{
    //region Member Variables
    private BaseKey _pollOnKey;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    /**
     * Holds only the polls of the current page, not all TotalItems of them.
     */
    private Poll[] _items;
    private MemberSiteKey[] _memberSiteKeys;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
    //endregion

    //region Constructors
    public PollsPageResponse()
    {

    }
    //endregion

    //region Public Properties
    public BaseKey getPollOnKey()
    {
        return _pollOnKey;
    }

    /**
     * The key of the object that the polls belong to
     */
    public void setPollOnKey(BaseKey value)
    {
        _pollOnKey = value;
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

    public Poll[] getItems()
    {
        return _items;
    }

    public void setItems(Poll[] value)
    {
        _items = value;
    }

    public MemberSiteKey[] getMemberSiteKeys()
    {
        return _memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] message)
    {
        _memberSiteKeys = message;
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
    //endregion

    //region IResponse Methods
    public String getObjectType() { return "Responses.Polls.PollsPageResponse"; }

    /**
     * Null-aware checks guard the key, sort type and status, since each would throw if equals were
     * called on null; the two arrays get the reference-and-length check followed by a per-index
     * loop.
     */
    public boolean equals(Object o)
    {
        if(this == o)
        {
            return true;
        }

        else if (!(o instanceof PollsPageResponse))
        {
            return false;
        }

        PollsPageResponse res = (PollsPageResponse)o;

        if (this.getPollOnKey() == null)
        {
            if (res.getPollOnKey() != null)
            {
                return false;
            }
        }

        else if (!this.getPollOnKey().equals(res.getPollOnKey()))
        {
            return false;
        }

        if (this.getItemsPerPage() != res.getItemsPerPage())
        {
            return false;
        }

        else if (this.getOneBasedOnPage() != res.getOneBasedOnPage())
        {
            return false;
        }

        else if (this.getSortType() == null)
        {
            if (res.getSortType() != null)
            {
                return false;
            }
        }

        else if (!this.getSortType().equals(res.getSortType()))
        {
            return false;
        }

        if (this.getTotalItems() != res.getTotalItems())
        {
            return false;
        }

        Poll[] items = this.getItems();
        Poll[] itemsRes = res.getItems();

        // This fails when exactly one array is null or the lengths differ, and passes when both
        // are the same reference, both null included. For example, lengths 3 and 2 return false
        // here, while two distinct arrays of length 3 go on to the loop.
        if (items != itemsRes && (items == null || itemsRes == null || items.length != itemsRes.length))
        {
            return false;
        }

        else if (items != null)
        {
            // Polls are compared by position, so the same polls in a different order are unequal;
            // the lengths already match, so itemsRes[i] is always in range.
            for (int i = 0; i < items.length; i++)
            {
                if (!items[i].equals(itemsRes[i]))
                {
                    return false;
                }
            }
        }

        MemberSiteKey[] memberSiteKeys = this.getMemberSiteKeys();
        MemberSiteKey[] memberSiteKeysRes = res.getMemberSiteKeys();

        // Same reference, null and length rule as for the poll array, applied to the member site
        // keys.
        if (memberSiteKeys != memberSiteKeysRes && (memberSiteKeys == null || memberSiteKeysRes == null || memberSiteKeys.length != memberSiteKeysRes.length))
        {
            return false;
        }

        else if (memberSiteKeys != null)
        {
            for (int i = 0; i < memberSiteKeys.length; i++)
            {
                // Each key is compared at the same index, so order matters here as well.
                if (!memberSiteKeys[i].equals(memberSiteKeysRes[i]))
                {
                    return false;
                }
            }
        }

        if (this.getIsCachedResponse() != res.getIsCachedResponse())
        {
            return false;
        }

        else
        {
            // The status is the last field checked, so its null-aware comparison is the result of
            // the whole method.
            return this.getResponseStatus() == null
                    ? res.getResponseStatus() == null
                    : this.getResponseStatus().equals(res.getResponseStatus());
        }
    }

    /**
     * PollOnKey, SortType and ResponseStatus are omitted when null, but both arrays are passed to
     * serializeModelArray with no null check here, and the three int paging values are always
     * written.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getPollOnKey() != null)
        {
            // The key is written through its own toJson, so whatever BaseKey subtype is stored
            // decides the nested shape.
            jsonObject.put("PollOnKey", this.getPollOnKey().toJson());
        }

        jsonObject.put("ItemsPerPage", this.getItemsPerPage());
        jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());

        if (this.getSortType() != null)
        {
            // The sort type is nested as the JSONObject returned by its own toJson rather than
            // written as a plain string.
            jsonObject.put("SortType", this.getSortType().toJson());
        }

        jsonObject.put("TotalItems", this.getTotalItems());
        jsonObject.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        jsonObject.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if(this.getResponseStatus() != null)
        {
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return jsonObject;
    }
    //endregion
}
