package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of the users holding a badge, together with the paging, sort and filter settings that
 * produced the page.
 */
public class BadgeHoldersPageResponse implements IResponse {

    private BadgeFamilyKey _badgeFamilyKey;

    /**
     * Use this to get info about the badge family of the badge requested.
     */
    public BadgeFamilyKey getBadgeFamilyKey() {
        return _badgeFamilyKey;
    }

    public void setBadgeFamilyKey(BadgeFamilyKey value) {
        _badgeFamilyKey = value;
    }

    private String _badgeKey;

    /**
     * Gets the badge key that was requested.
     */
    public String getBadgeKey() {
        return _badgeKey;
    }

    public void setBadgeKey(String value) {
        _badgeKey = value;
    }

    private int _itemsPerPage;

    /**
     * The page size for the results.
     */
    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    private int _oneBasedOnPage;

    /**
     * The page of results.  The paging is 1 based.  This means if there are 5 pages of results
     * (because there are 20 total recipients and only 4 on each page (ItemsPerPage) then the
     * first page will be 1 and the last page will be 5.
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    private ISortType _sortType;

    /**
     * The sort type used for generating the results.
     */
    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType value) {
        _sortType = value;
    }

    /**
     * This counts recipients across all pages, while Items holds only the current page.
     * Items.length is therefore normally no larger than ItemsPerPage, not TotalItems.
     */
    private int _totalItems;

    /**
     * The total recipients with the applied filters.
     */
    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int value) {
        _totalItems = value;
    }

    private User[] _items;

    /**
     * A page of the recipients for the badge.
     */
    public User[] getItems() {
        return _items;
    }

    public void setItems(User[] value) {
        _items = value;
    }

    private IFilterType _filterType;

    /**
     * The filter type that was used to generate the current response.
     */
    public IFilterType getFilterType() {
        return _filterType;
    }

    public void setFilterType(IFilterType value) {
        _filterType = value;
    }

    private boolean _isCachedResponse;

    /**
     * This will be true if this came from the local cache.  It will be false if it came from the server.
     */
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    private ResponseStatus _responseStatus;

    /**
     * The ResponseStatus that came with this response, which can be used to inspect the service status.
     */
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public BadgeHoldersPageResponse() { super(); }

    @Override
    public String getObjectType() {
        return "Responses.PointsAndBadging.BadgeHoldersPageResponse";
    }

    @Override
    public boolean equals(Object other) {
        // This stays false unless every check below passes, so each early "return returnValue"
        // returns false.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof BadgeHoldersPageResponse) {
            BadgeHoldersPageResponse _this = (BadgeHoldersPageResponse)other;
            // Null-safe comparison: a null key equals only another null key.
            if (!( this.getBadgeFamilyKey() == null ? _this.getBadgeFamilyKey() == null : this.getBadgeFamilyKey().equals(_this.getBadgeFamilyKey()) )) { return returnValue; }
            if (JsonSerializationHelper.stringsAreNullOrEqual(this.getBadgeKey(), _this.getBadgeKey()) == false) { return returnValue; }
            // Paging values are part of equality, so the same users reported as a different page
            // or page size make the responses unequal.
            if (this.getItemsPerPage() != _this.getItemsPerPage()) { return returnValue; }
            if (this.getOneBasedOnPage() != _this.getOneBasedOnPage()) { return returnValue; }
            // Sort and filter types take part in equality, so the same users fetched under a
            // different sort or filter are different responses.
            if (!( this.getSortType() == null ? _this.getSortType() == null : this.getSortType().equals(_this.getSortType()) )) { return returnValue; }
            if (this.getTotalItems() != _this.getTotalItems()) { return returnValue; }
            User[] _itemsArray = this.getItems();
            User[] _itemsArrayOther = _this.getItems();
            // Users are compared pairwise by index, so the same holders in a different order are
            // not equal.
            if (_itemsArray == null || _itemsArrayOther == null) { if (_itemsArray != _itemsArrayOther) { return returnValue; } }
            else if (_itemsArray.length != _itemsArrayOther.length) { return false; }
            for (int i = 0; _itemsArray != null && i < _itemsArray.length; i++) {
                User _itemsArrayElement = _itemsArray[i];
                User _itemsArrayElementOther = _itemsArrayOther[i];
                if (_itemsArrayElement.equals(_itemsArrayElementOther) == false) { return returnValue; }
            }
            if (!( this.getFilterType() == null ? _this.getFilterType() == null : this.getFilterType().equals(_this.getFilterType()) )) { return returnValue; }
            // The cached flag is part of equality, so a cached page never equals the server copy
            // of that page.
            if (this.getIsCachedResponse() != _this.getIsCachedResponse()) { return returnValue; }
            if (this.getResponseStatus() == null) {
                if (_this.getResponseStatus() != null) { return returnValue; }
            }
            else if (this.getResponseStatus().equals(_this.getResponseStatus()) == false) { return returnValue; }
            returnValue = true;
        }
        return returnValue;
    }

    /**
     * Returns a JSON representation of the current object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Reference fields are written only when non-null, so a missing key means null. An empty
        // badge key string is still written.
        if (this._badgeFamilyKey != null) {
            json.put("BadgeFamilyKey", this._badgeFamilyKey.toJson());
        }

        if (this._badgeKey != null) {
            json.put("BadgeKey", this._badgeKey);
        }
        // The int fields are always written and hold 0 when never set, because Java defaults them
        // to 0.
        json.put("ItemsPerPage", this._itemsPerPage);
        json.put("OneBasedOnPage", this._oneBasedOnPage);
        if (this._sortType != null) {
            json.put("SortType", this._sortType.toJson());
        }

        json.put("TotalItems", this._totalItems);
        // Items is always written, unlike the optional nested values around it.
        json.put("Items", JsonSerializationHelper.serializeModelArray(this._items));
        if (this._filterType != null) {
            json.put("FilterType", this._filterType.toJson());
        }

        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
