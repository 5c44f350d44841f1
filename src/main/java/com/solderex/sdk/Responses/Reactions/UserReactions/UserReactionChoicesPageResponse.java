/*
 * Carries one page of UserReactionChoice results with the paging figures that describe it: items
 * per page, the one-based page number and the total item count, plus the cached flag and the
 * status. equals compares the item arrays element by element and then the numbers, the flag and
 * the status. toJson writes the items through JsonSerializationHelper and every number and the
 * flag without condition. Each field is declared next to its accessors rather than at the top of
 * the class.
 */
package com.solderex.sdk.Responses.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.UserReactions.UserReactionChoice;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoicesPageResponse implements IResponse {
    public UserReactionChoice[] getItems() {
        return _items;
    }

    public void setItems(UserReactionChoice[] value) {
        _items = value;
    }
    private UserReactionChoice[] _items;

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }
    private int _itemsPerPage;

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }
    private int _oneBasedOnPage;

    public int getTotalItems() {
        return _totalItems;
    }

    public void setTotalItems(int value) {
        _totalItems = value;
    }
    private int _totalItems;

    @Override
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }
    private boolean _isCachedResponse;

    @Override
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }
    private ResponseStatus _responseStatus;

    @Override
    public String getObjectType() {
        return "Responses.Reactions.UserReactions.UserReactionChoicesPageResponse";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj instanceof UserReactionChoicesPageResponse) {
            UserReactionChoicesPageResponse test = (UserReactionChoicesPageResponse)obj;
            UserReactionChoice[] thisList = this.getItems();
            UserReactionChoice[] testList = test.getItems();
            if (thisList.length != testList.length)
                return false;

            for ( int i = 0; i < thisList.length; i++ )
            {
                if (!thisList[i].equals(testList[i]))
                    return false;
            }

            // Any one differing number or flag ends the comparison here; only after all of them
            // match is the status compared, with two null statuses counting as equal.
            if ((this.getItemsPerPage() != test.getItemsPerPage()) ||
                    (this.getOneBasedOnPage() != test.getOneBasedOnPage()) ||
                    (this.getTotalItems() != test.getTotalItems()) ||
                    (this.getIsCachedResponse() != test.getIsCachedResponse()))
                return false;

            return this.getResponseStatus() == null ? test.getResponseStatus() == null : this.getResponseStatus().equals(test.getResponseStatus());
        }

        return false;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());
        // Items, the page numbers and the flag are always written, unlike ResponseStatus, which is
        // left out when null.
        jsonObject.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
        jsonObject.put("ItemsPerPage", this.getItemsPerPage());
        jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());
        jsonObject.put("TotalItems", this.getTotalItems());
        jsonObject.put("IsCachedResponse", this.getIsCachedResponse());

        if ( this.getResponseStatus() != null )
            jsonObject.put("ResponseStatus", this.getResponseStatus().toJson());

        return jsonObject;
    }
}
