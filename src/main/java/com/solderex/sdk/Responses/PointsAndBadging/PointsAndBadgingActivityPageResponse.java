package com.solderex.sdk.Responses.PointsAndBadging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.PointsAndBadgingActivity;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One page of points and badging activity, together with the paging values that locate it within
 * the full result.
 */
public class PointsAndBadgingActivityPageResponse implements IResponse {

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
     * (because there are 20 total items and only 4 on each page (ItemsPerPage) then the
     * first page will be 1 and the last page will be 5.
     */
    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    /**
     * This counts items across all pages, while Items holds only the current page. For example,
     * with 20 total and 4 per page, Items has at most 4 entries.
     */
    private int _totalItems;

    /**
     * The total number of items.
     */
    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int value) {
        _totalItems = value;
    }

    private PointsAndBadgingActivity[] _items;

    public PointsAndBadgingActivity[] getItems() {
        return _items;
    }

    public void setItems(PointsAndBadgingActivity[] value) {
        _items = value;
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

    public PointsAndBadgingActivityPageResponse() { super(); }

    @Override
    public String getObjectType() {
        return "Responses.PointsAndBadging.PointsAndBadgingActivityPageResponse";
    }

    @Override
    public boolean equals(Object other) {
        // This stays false unless every check below passes, so each early "return returnValue"
        // returns false.
        boolean returnValue = false;
        if (this == other) { returnValue = true; }
        else if (other instanceof PointsAndBadgingActivityPageResponse) {
            PointsAndBadgingActivityPageResponse _this = (PointsAndBadgingActivityPageResponse)other;
            // Paging values take part in equality, so the same activity reported as a different
            // page or page size makes the responses unequal.
            if (this.getItemsPerPage() != _this.getItemsPerPage()) { return returnValue; }
            if (this.getOneBasedOnPage() != _this.getOneBasedOnPage()) { return returnValue; }
            if (this.getTotalItems() != _this.getTotalItems()) { return returnValue; }
            PointsAndBadgingActivity[] _itemsArray = this.getItems();
            PointsAndBadgingActivity[] _itemsArrayOther = _this.getItems();
            // Activities are compared pairwise by index, so the order of the array matters to
            // equality.
            if ((_itemsArray == null) != (_itemsArrayOther == null)) { return returnValue; }
            if (_itemsArray != null && _itemsArray.length != _itemsArrayOther.length) { return false; }
            for (int i = 0; _itemsArray != null && i < _itemsArray.length; i++) {
                PointsAndBadgingActivity _itemsArrayElement = _itemsArray[i];
                PointsAndBadgingActivity _itemsArrayElementOther = _itemsArrayOther[i];
                if (_itemsArrayElement.equals(_itemsArrayElementOther) == false) { return returnValue; }
            }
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
        // The int paging fields are always written and hold 0 when never set, because Java
        // defaults them to 0.
        json.put("ItemsPerPage", this._itemsPerPage);
        json.put("OneBasedOnPage", this._oneBasedOnPage);
        json.put("TotalItems", this._totalItems);
        // Items is always written. Only ResponseStatus is optional in this JSON.
        json.put("Items", JsonSerializationHelper.serializeModelArray(this._items));
        json.put("IsCachedResponse", this._isCachedResponse);

        if (this._responseStatus != null) {
            json.put("ResponseStatus", this._responseStatus.toJson());
        }

        return json;
    }

}
