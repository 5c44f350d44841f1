/*
 * Holds a page of top-rated items of any model type together with the total, the paging numbers, a
 * cache flag and a status, and renders it as JSON. The items are typed only as IDaapiModel, so how
 * each element compares and serializes comes from its own class. The fields are plain getter and
 * setter pairs with no checks.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class TopRatedItemsByCategoryResponse implements IResponse {
    /**
     * Stored by reference as passed; the concrete models placed here are compared and serialized
     * only through the interface.
     */
    private IDaapiModel[] _items;
    public IDaapiModel[] getItems(){
        return this._items;
    }
    public void setItems(IDaapiModel[] items){
        this._items = items;
    }

    private int _totalItems;
    public int getTotalItems(){
        return this._totalItems;
    }
    public void setTotalItems(int totalItems){
        this._totalItems = totalItems;
    }

    private int _itemsPerPage;
    public int getItemsPerPage(){
        return this._itemsPerPage;
    }
    public void setItemsPerPage(int itemsPerPage){
        this._itemsPerPage = itemsPerPage;
    }

    private int _oneBasedOnPage;
    public int getOneBasedOnPage(){
        return this._oneBasedOnPage;
    }
    public void setOneBasedOnPage(int oneBasedOnPage){
        this._oneBasedOnPage = oneBasedOnPage;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse(){
        return this._isCachedResponse;
    }
    public void setIsCachedResponse(boolean isCachedResponse){
        this._isCachedResponse = isCachedResponse;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus(){
        return this._responseStatus;
    }
    public void setResponseStatus(ResponseStatus responseStatus){
        this._responseStatus = responseStatus;
    }

    public String getObjectType() {
        return "Responses.Reactions.Reviews.TopRatedItemsByCategoryResponse";
    }

    /**
     * Unlike the review page responses, the items array is compared before any scalar field. Both
     * arrays and each element on this side must be non-null. A mismatch at any position returns
     * false at once, and the counts, page, cache flag and status are checked only after every
     * element matched.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if (obj instanceof TopRatedItemsByCategoryResponse) {
            TopRatedItemsByCategoryResponse other = (TopRatedItemsByCategoryResponse)obj;
            IDaapiModel[] thisItems = getItems(), otherItems = other.getItems();
            // Equal lengths come first, so a page of 3 items never equals one of 4, even when
            // those first 3 match.
            if (thisItems.length == otherItems.length) {
                for (int i = 0; i < thisItems.length; i++) {
                    if (!thisItems[i].equals(otherItems[i])) return result;
                }

                // The status uses a null-aware test in which two nulls match and otherwise this
                // side's equals decides.
                if (getTotalItems() == other.getTotalItems() &&
                    getItemsPerPage() == other.getItemsPerPage() &&
                    getOneBasedOnPage() == other.getOneBasedOnPage() &&
                    getIsCachedResponse() == other.getIsCachedResponse() &&
                    (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus()))) {
                    result = true;
                }
            }
        }

        return result;
    }

    public TopRatedItemsByCategoryResponse() {
    }

    /**
     * Every field except the status is always written, so unset counts show as 0 and the cache
     * flag as false; the status is added only when it is set.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ObjectType", this.getObjectType());
        result.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        result.put("TotalItems", this.getTotalItems());
        result.put("ItemsPerPage", this.getItemsPerPage());
        result.put("OneBasedOnPage", this.getOneBasedOnPage());
        result.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            result.put("ResponseStatus", (this.getResponseStatus() != null ? this.getResponseStatus().toJson() : null));

        return result;
    }
}
