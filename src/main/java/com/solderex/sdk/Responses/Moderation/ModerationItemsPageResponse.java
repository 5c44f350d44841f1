/*
 * Holds one page of moderation items along with the paging values, sort order, total count and
 * queue that describe it, plus the caching flag and status every IResponse carries. Setters store
 * values as given with no checks, equals compares every field, and toJson writes each field under
 * a fixed key after a type tag. equals reads the item array's length directly, so the array must
 * be set on both sides before comparing.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.ModerationItem;
import com.solderex.sdk.Models.Moderation.ModerationQueue;
import com.solderex.sdk.Models.Moderation.ModerationSortOrder;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a response to fetching the moderation items
 */
public class ModerationItemsPageResponse implements IResponse {

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int itemsPerPage) {
        this._itemsPerPage = itemsPerPage;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int oneBasedOnPage) {
        this._oneBasedOnPage = oneBasedOnPage;
    }

    public ModerationSortOrder getSortOrder() {
        return _sortOrder;
    }

    public void setSortOrder(ModerationSortOrder sortOrder) {
        this._sortOrder = sortOrder;
    }

    public ModerationItem[] getItems() {
        return _items;
    }

    public void setItems(ModerationItem[] items) {
        this._items = items;
    }

    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int totalItems) {
        this._totalItems = totalItems;
    }

    public ModerationQueue getQueue() {
        return _queue;
    }

    public void setQueue(ModerationQueue queue) {
        this._queue = queue;
    }

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean cachedResponse) {
		_isCachedResponse = cachedResponse;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}
	
	public void setResponseStatus(ResponseStatus responseStatus) {
		_responseStatus = responseStatus;
	}

	@Override
	public String getObjectType() {
        // Constant type tag written first into the JSON; equals skips it because every instance
        // returns the same string.
        return "Responses.Moderation.ModerationItemsPageResponse";
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
            return true;
        else if (!(o instanceof ModerationItemsPageResponse))
            return false;

        ModerationItemsPageResponse r = (ModerationItemsPageResponse) o;

        // Scalar paging fields are checked first, so a mismatch returns before the item loop; the
        // sort order is compared with !=, so the two must be the same instance or both null.
        if (getItemsPerPage() != r.getItemsPerPage() || getOneBasedOnPage() != r.getOneBasedOnPage() || getSortOrder() != r.getSortOrder())
            return false;

        ModerationItem[] thisItems = getItems();
        ModerationItem[] thatItems = r.getItems();
        // Items are compared pairwise by position, so order counts: [a, b] against [b, a] fails at
        // index 0, lengths 3 and 2 fail without looping, and two empty arrays pass straight
        // through.
        if (thisItems.length == thatItems.length) {
            for (int i = 0; i < thisItems.length; i++) {
                if (!thisItems[i].equals(thatItems[i]))
                    return false;
            }
        } else {
        	return false;
        }

        if (getTotalItems() != r.getTotalItems())
        	return false;

        // Two null queues match, one null and one set do not, and otherwise the queue's own equals
        // decides.
        if (getQueue() == null ? r.getQueue() != null : !getQueue().equals(r.getQueue()))
            return false;

        // The cached flag takes part in equality, so a cached copy of a page does not equal a
        // fresh one with identical content.
        if (getIsCachedResponse() != r.getIsCachedResponse())
        	return false;

        if (getResponseStatus() == null ? r.getResponseStatus() != null : !getResponseStatus().equals(r.getResponseStatus()))
        	return false;

        return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
        jsonObject.put("ObjectType", getObjectType());
        jsonObject.put("ItemsPerPage", getItemsPerPage());
		jsonObject.put("OneBasedOnPage", getOneBasedOnPage());
		// org.json removes a key whose value is null, so a null sort order leaves SortOrder out
		// rather than writing a null entry.
		jsonObject.put("SortOrder", getSortOrder());
		jsonObject.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		jsonObject.put("TotalItems", getTotalItems());
		// Queue and status are nested as their own JSON objects and omitted when null, while the
		// ints and booleans are always written.
		if (getQueue() != null)
			jsonObject.put("Queue", getQueue().toJson());
		jsonObject.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObject.put("ResponseStatus", getResponseStatus().toJson());
		return jsonObject;
	}
	
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ModerationSortOrder _sortOrder;
    private ModerationItem[] _items;
    private int _totalItems;
    private ModerationQueue _queue;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;
}
