/*
 * Represents one page of KeywordWatchList results: page size, page number, overall total, the
 * lists in the array, a cache flag and a ResponseStatus. Setters fill it after the empty
 * constructor. equals checks the three numbers first, then the array element by element, then the
 * flag and the status. toJson writes the same fields under fixed keys.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Moderation.KeywordWatchList;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class KeywordWatchListsPageResponse implements IResponse {
    /**
     * The paging ints are 0 until set, and 0 is compared and written like any other value.
     */
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    /**
     * Not tied to the items array: a TotalItems of 57 with a 10-entry array is stored as is.
     */
    private int _totalItems;
    private KeywordWatchList[] _items;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public KeywordWatchListsPageResponse() { }



    /* Getters / Setters */

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }

    public void setItemsPerPage(int val) {
        this._itemsPerPage = val;
    }


    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int val) {
        this._oneBasedOnPage = val;
    }


    public int getTotalItems() {
        return this._totalItems;
    }

    public void setTotalItems(int val) {
        this._totalItems = val;
    }


    public KeywordWatchList[] getItems() {
        return this._items;
    }

    public void setItems(KeywordWatchList[] val) {
        this._items = val;
    }


    public boolean getIsCachedResponse() {
        return this._isCachedResponse;
    }

    public void setIsCachedResponse(boolean val) {
        this._isCachedResponse = val;
    }


    public ResponseStatus getResponseStatus() {
        return this._responseStatus;
    }

    public void setResponseStatus(ResponseStatus val) {
        this._responseStatus = val;
    }




    /* Utilities */

    public String getObjectType() {
        return "Responses.Moderation.KeywordWatchListsPageResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof KeywordWatchListsPageResponse)) {
            return false;
        }

        KeywordWatchListsPageResponse other = (KeywordWatchListsPageResponse) obj;

        // The cheap int checks run before the array walk, so pages that differ in their paging
        // numbers stop here.
        if(this.getItemsPerPage() != other.getItemsPerPage()) {
            return false;
        }

        if(this.getOneBasedOnPage() != other.getOneBasedOnPage()) {
            return false;
        }

        if(this.getTotalItems() != other.getTotalItems()) {
            return false;
        }

        // Both responses need a non-null items array with non-null entries, since the length and
        // each element are read directly.
        KeywordWatchList[] collection = this.getItems();
        KeywordWatchList[] otherCollection = other.getItems();
        if(collection.length != otherCollection.length) {
            return false;
        }
        // The same lists in another order count as different, because each index must match its
        // counterpart.
        for(int i = 0; i < collection.length; i++) {
            if(!collection[i].equals(otherCollection[i])) {
                return false;
            }
        }

        if(this.getIsCachedResponse() != other.getIsCachedResponse()) {
            return false;
        }

        // The status comparison allows both sides to be null.
        if(this.getResponseStatus() == null) {
            if(other.getResponseStatus() != null) {
                return false;
            }
        }
        else if(!this.getResponseStatus().equals(other.getResponseStatus())) {
            return false;
        }

        return true;
    }



    /* Serialization */

    public JSONObject toJson() throws org.json.JSONException {
        JSONObject rv = new JSONObject();
        rv.put("ObjectType", this.getObjectType());
        rv.put("ItemsPerPage", this.getItemsPerPage());
        rv.put("OneBasedOnPage", this.getOneBasedOnPage());
        // The numbers are written as set, with no check that they agree with each other.
        rv.put("TotalItems", this.getTotalItems());
        // Items is put on every call, unlike the optional ResponseStatus below.
        rv.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
