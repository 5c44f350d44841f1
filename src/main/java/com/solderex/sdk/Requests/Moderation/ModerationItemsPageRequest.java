/*
 * Holds the settings for fetching one page of items from a moderation queue and turns them into a
 * JSON object through toJson. Callers fill the fields through the setters in any order. toJson
 * then reads them back through the getters, so a later setter call changes what the next toJson
 * emits. equals compares the same six values that toJson writes, so two requests that hold the
 * same values compare equal.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.ModerationSortOrder;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationItemsPageRequest implements IRequest {
    private String _queueId;
    private ModerationSortOrder _sortOrder;
    private int _itemsPerPage;
    /**
     * The page number is stored as given and nothing here checks its range, so zero or a negative
     * value is serialized unchanged.
     */
    private int _oneBasedOnPage;
    private boolean _includeLockedItems;
    private boolean _lockFetchedItems;

    public String getQueueId() {
        return _queueId;
    }

    public void setQueueId(String value) {
        _queueId = value;
    }

    public ModerationSortOrder getSortOrder() {
        return _sortOrder;
    }

    public void setSortOrder(ModerationSortOrder value) {
        _sortOrder = value;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    public boolean getIncludeLockedItems() {
        return _includeLockedItems;
    }

    public void setIncludeLockedItems(boolean value) {
        _includeLockedItems = value;
    }

    public boolean getLockFetchedItems() {
        return _lockFetchedItems;
    }

    public void setLockFetchedItems(boolean value) {
        _lockFetchedItems = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.ModerationItemsPageRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModerationItemsPageRequest)) {
            return false;
        }

        ModerationItemsPageRequest other = (ModerationItemsPageRequest)o;
        // The queue id is a String, so it goes through the helper rather than ==. The sort order
        // after it is compared with !=, which is enough for enum constants because each constant
        // is a single instance.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getQueueId(), other.getQueueId())) {
            return false;
        } else if (getSortOrder() != other.getSortOrder()) {
            return false;
        } else if (getItemsPerPage() != other.getItemsPerPage()) {
            return false;
        } else if (getOneBasedOnPage() != other.getOneBasedOnPage()) {
            return false;
        } else if (getIncludeLockedItems() != other.getIncludeLockedItems()) {
            return false;
        } else if (getLockFetchedItems() != other.getLockFetchedItems()) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());

        // A null queue id is left out of the output entirely rather than written as a JSON null.
        if (getQueueId() != null) {
            json.put("QueueId", getQueueId());
        }

        // org.json removes a key when put is given null, so an unset sort order also leaves no
        // "SortOrder" entry. The int and boolean fields below always appear, as 0 and false when
        // never set.
        json.put("SortOrder", getSortOrder());
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        json.put("IncludeLockedItems", getIncludeLockedItems());
        json.put("LockFetchedItems", getLockFetchedItems());
        return json;
    }
}
