package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewRatingAttributeSet;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/// <summary>
/// Represents a page of rating attribute sets.
/// </summary>
public class ReviewRatingAttributeSetsPageResponse implements IResponse {
    /**
     * Items of the current page in array order; equals treats the order as significant.
     */
    private ReviewRatingAttributeSet[] _items;
    private int _itemsPerPage;
    /**
     * One-based: the first page is 1, not 0. Stored as given; nothing here checks it against
     * itemsPerPage or totalItems.
     */
    private int _oneBasedOnPage;
    private ISortType _sortType;
    /**
     * Count over all pages, so it can exceed the length of items.
     */
    private int _totalItems;
    private IFilterType _filterType;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewRatingAttributeSetsPageResponse() {}

    /**
     * Gets the collection of items.
     */
    public ReviewRatingAttributeSet[] getItems() {
        return _items;
    }

    public void setItems(ReviewRatingAttributeSet[] value) {
        _items = value;
    }

    /**
     * Gets the number of items per page.
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    /**
     * Gets the page of items, starting with a value of 1.
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    /**
     * Gets the sort type used to sort the data.
     */
    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType value) {
        _sortType = value;
    }

    /**
     * Gets the total number of items.
     */
    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int value) {
        _totalItems = value;
    }

    /**
     * Gets the filter that was used to process the request.
     */
    public IFilterType getFilterType() {
        return _filterType;
    }

    public void setFilterType(IFilterType value) {
        _filterType = value;
    }

    /**
     * Indicates whether or not this response was cached.
     */
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Gets the response status.
     */
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    /**
     * Gets the current token that specifies the response object type
     */
    public String getObjectType() {
        // toJson writes this token under the ObjectType key, so changing it changes the serialized
        // form.
        return "Responses.Reactions.Reviews.ReviewRatingAttributeSetsPageResponse";
    }

    /**
     * Determines if the items, itemsPerPage, oneBasedOnPage, sortType, totalItems, filterType, isCachedResponse and responseStatus properties for the current object are the same as the
     * items, itemsPerPage, oneBasedOnPage, sortType, totalItems, filterType, isCachedResponse and responseStatus properties on another object.
     */
    @Override
    public boolean equals(Object other) {
        boolean equal;
        if (this == other)
            equal = true;
        else if (!(other instanceof ReviewRatingAttributeSetsPageResponse))
            equal = false;
        else {
            ReviewRatingAttributeSetsPageResponse value = (ReviewRatingAttributeSetsPageResponse)other;
            ReviewRatingAttributeSet[] thisItems = getItems();
            ReviewRatingAttributeSet[] otherItems = value.getItems();
            // Set to false first so that a length mismatch leaves the two pages unequal without
            // touching the other fields.
            equal = false;
            // Equal-length arrays are compared element by element in order, so the same items in
            // another order do not match.
            if(thisItems.length == otherItems.length) {
                //default to true, reset if one is false
                equal = true;

                for(int i=0;i<thisItems.length;i++){
                    if(!thisItems[i].equals(otherItems[i])){
                        equal = false;
                        // Stops at the first differing item. The scalar and reference fields are
                        // compared only when every item matched.
                        break;
                    }
                }

                //determine if primitive properties are same
                if(equal) {
                    // Int and boolean fields are compared with ==. SortType, filterType and
                    // responseStatus are compared null-safely, with two nulls equal. The chain
                    // stops at the first mismatch.
                    equal = getItemsPerPage() == value.getItemsPerPage() &&
                            getOneBasedOnPage() == value.getOneBasedOnPage() &&
                            (getSortType() == null
                                    ? value.getSortType() == null
                                    : getSortType().equals(value.getSortType()))
                            &&
                            getTotalItems() == value.getTotalItems() &&
                            (getFilterType() == null
                                    ? value.getFilterType() == null
                                    : getFilterType().equals(value.getFilterType()))
                            &&
                            getIsCachedResponse() == value.getIsCachedResponse() &&
                            (getResponseStatus() == null
                                    ? value.getResponseStatus() == null
                                    : getResponseStatus().equals(value.getResponseStatus()));
                }
            }
        }

        return equal;
    }

    /**
     * Converts the current object state to JSON
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Items is always written.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        // Int fields are always written, including zero values from an unset page.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        // SortType, FilterType and ResponseStatus keys are omitted when null rather than written
        // as null values.
        if(getSortType() != null)
            json.put("SortType", getSortType().toJson());
        json.put("TotalItems", getTotalItems());
        if(getFilterType() != null)
            json.put("FilterType", getFilterType().toJson());
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());
        return json;
    }
}
