/*
 * Holds one page of review author attribute sets with its paging values (page size, page number,
 * total count), the sort and filter applied, a cache flag and a status. Setters fill it; equals
 * compares every field and toJson writes them under fixed keys after ObjectType. No paging value
 * is checked or derived from another: TotalItems, ItemsPerPage and OneBasedOnPage are stored
 * independently, and the array length is never compared with ItemsPerPage.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeSet;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeSetsPageResponse implements IResponse {
    /**
     * The getter returns this stored array itself, not a copy, so edits by a caller change this
     * response and its JSON.
     */
    private ReviewAuthorAttributeSet[] _items;
    public ReviewAuthorAttributeSet[] getItems() {
        return _items;
    }
    public void setItems(ReviewAuthorAttributeSet[] pValue) {
        _items = pValue;
    }

    private int _itemsPerPage;
    public int getItemsPerPage() {
        return _itemsPerPage;
    }
    public void setItemsPerPage(int pValue) {
        _itemsPerPage = pValue;
    }

    /**
     * Nothing here checks the range; a fresh instance holds 0, and toJson writes whatever value
     * was set.
     */
    private int _oneBasedOnPage;
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }
    public void setOneBasedOnPage(int pValue) {
        _oneBasedOnPage = pValue;
    }

    /**
     * Sort and filter are interface types, so equals relies on the concrete class's equals and
     * toJson on its toJson; each is omitted from the JSON when null.
     */
    private ISortType _sortType;
    public ISortType getSortType() {
        return _sortType;
    }
    public void setSortType(ISortType pValue) {
        _sortType = pValue;
    }

    /**
     * Set separately from the items, so it can differ from the length of the Items array, which
     * holds one page.
     */
    private int _totalItems;
    public int getTotalItems() {
        return _totalItems;
    }
    public void setTotalItems(int pValue) {
        _totalItems = pValue;
    }

    private IFilterType _filterType;
    public IFilterType getFilterType() {
        return _filterType;
    }
    public void setFilterType(IFilterType pValue) {
        _filterType = pValue;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean pValue) {
        _isCachedResponse = pValue;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus pValue) {
        _responseStatus = pValue;
    }

    @Override
	public String getObjectType() {
		return "Responses.Reactions.Reviews.ReviewAuthorAttributeSetsPageResponse";
	}

    @Override
	public boolean equals(Object pObject) {
        boolean result = false;
        if (this == pObject) {
            result = true;
        } else if (pObject instanceof ReviewAuthorAttributeSetsPageResponse) {
            ReviewAuthorAttributeSetsPageResponse typedObject = (ReviewAuthorAttributeSetsPageResponse)pObject;
            // Example: two pages with equal Items arrays but OneBasedOnPage 1 and 2 are unequal.
            // Ints and the flag use ==, object fields are null-safe, and Items uses Arrays.equals,
            // where null and an empty array differ.
            result =
                java.util.Arrays.equals(getItems(), typedObject.getItems()) &&
                (getItemsPerPage() == typedObject.getItemsPerPage()) &&
                (getOneBasedOnPage() == typedObject.getOneBasedOnPage()) &&
                (getSortType() == null ? typedObject.getSortType() == null : getSortType().equals(typedObject.getSortType())) &&
                (getTotalItems() == typedObject.getTotalItems()) &&
                (getFilterType() == null ? typedObject.getFilterType() == null : getFilterType().equals(typedObject.getFilterType())) &&
                (getIsCachedResponse() == typedObject.getIsCachedResponse()) &&
                (getResponseStatus() == null ? typedObject.getResponseStatus() == null : getResponseStatus().equals(typedObject.getResponseStatus()));
        }
        return result;
    }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());

        // Items is handed to the helper null or not; the three int fields are always written, so a
        // default instance emits 0 for ItemsPerPage, OneBasedOnPage and TotalItems.
        obj.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        obj.put("ItemsPerPage", getItemsPerPage());
        obj.put("OneBasedOnPage", getOneBasedOnPage());
        if (getSortType() != null)
            obj.put("SortType", getSortType().toJson());
        obj.put("TotalItems", getTotalItems());
        if (getFilterType() != null)
            obj.put("FilterType", getFilterType().toJson());
        obj.put("IsCachedResponse", getIsCachedResponse());
        // The status is written last and only when present; IsCachedResponse before it always
        // appears.
        if (getResponseStatus() != null)
            obj.put("ResponseStatus", getResponseStatus().toJson());

		return obj;
	}
}
