/*
 * Represents one page of banned users for a single community group. It carries the group key, the
 * paging figures (items per page, page number and total item count), the page's items, the sort
 * type, a cached flag and a response status. Callers fill it through the setters. equals compares
 * every field in a fixed order and stops at the first mismatch. toJson writes the same fields
 * under fixed key names, with an ObjectType tag first.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.BannedCommunityGroupUser;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BannedCommunityGroupUsersPageResponse implements IResponse {

	// Backing fields
    private CommunityGroupKey _communityGroupKey;
    private int _itemsPerPage;
    /**
     * Each paging setter stores its value as given; no code here ties the page number, page size
     * and total to one another or to the length of the items array.
     */
    private int _oneBasedOnPage;
    private int _totalItems;
    private BannedCommunityGroupUser[] _items;
    private ISortType _sortType;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public CommunityGroupKey getCommunityGroupKey() {
    	return _communityGroupKey;
    }
    public void setCommunityGroupKey(CommunityGroupKey value) {
    	_communityGroupKey = value;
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
    public int getTotalItems() {
    	return _totalItems;
    }
    public void setTotalItems(int value) {
    	_totalItems = value;
    }
    public BannedCommunityGroupUser[] getItems() {
    	return _items;
    }
    public void setItems(BannedCommunityGroupUser[] value) {
    	_items = value;
    }
    public ISortType getSortType() {
    	return _sortType;
    }
    public void setSortType(ISortType value) {
    	_sortType = value;
    }
    public boolean getIsCachedResponse() {
    	return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean value) {
    	_isCachedResponse = value;
    }
    public ResponseStatus getResponseStatus() {
    	return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus value) {
    	_responseStatus = value;
    }    

    /**
     * This string is what toJson writes under ObjectType, so changing it changes the serialized
     * form of every instance.
     */
    public String getObjectType() {
    	return "Responses.CommunityGroups.BannedCommunityGroupUsersPageResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof BannedCommunityGroupUsersPageResponse) {
            BannedCommunityGroupUsersPageResponse bannedCommunityGroupUsersPageResponse = (BannedCommunityGroupUsersPageResponse)o;
            // The group key is compared null-safely. Two null keys match, a null key never matches
            // a non-null one, and otherwise the key's own equals decides.
            if (this.getCommunityGroupKey() == null ? bannedCommunityGroupUsersPageResponse.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(bannedCommunityGroupUsersPageResponse.getCommunityGroupKey())) {
                // The three int paging fields must match exactly. With 10 per page on page 2, a
                // response on page 3 is unequal even if everything else agrees.
                if (this.getItemsPerPage() == bannedCommunityGroupUsersPageResponse.getItemsPerPage()) {
                    if (this.getOneBasedOnPage() == bannedCommunityGroupUsersPageResponse.getOneBasedOnPage()) {
                        if (this.getTotalItems() == bannedCommunityGroupUsersPageResponse.getTotalItems()) {
                            BannedCommunityGroupUser[] items = this.getItems();
                            BannedCommunityGroupUser[] items2 = bannedCommunityGroupUsersPageResponse.getItems();
                            // Item arrays match when both are null, or when both are non-null and
                            // the same length. A null array and an empty array are treated as
                            // different.
                            if (items == null ? items2 == null : items2 != null && items.length == items2.length) {
                                // The null check in the loop condition skips the loop when both
                                // arrays are null. Otherwise banned users are compared pairwise by
                                // index, so order matters.
                                for (int i = 0; items != null && i < items.length; i++) {
                                    if (items[i].equals(items2[i]) == false) {
                                        // Returning here yields false, because isEqual has not
                                        // been set yet.
                                        return isEqual;
                                    }
                                }
                                // The sort type, cached flag and status are checked only after
                                // every item has matched. The sort type and status use the same
                                // null-safe rule as the group key.
                                if (this.getSortType() == null ? bannedCommunityGroupUsersPageResponse.getSortType() == null : this.getSortType().equals(bannedCommunityGroupUsersPageResponse.getSortType())) {
                                    if (this.getIsCachedResponse() == bannedCommunityGroupUsersPageResponse.getIsCachedResponse()) {
                                        if (this.getResponseStatus() == null ? bannedCommunityGroupUsersPageResponse.getResponseStatus() == null : this.getResponseStatus().equals(bannedCommunityGroupUsersPageResponse.getResponseStatus())) {
                                            isEqual = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isEqual;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Nested objects are written only when present, so a reader may find CommunityGroupKey,
        // SortType or ResponseStatus missing from the output.
        if (getCommunityGroupKey() != null) {
        	json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        }
        // Primitive fields are always written, so an unset page size, page number or total appears
        // as 0.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        json.put("TotalItems", getTotalItems());
        // Items always pass through the shared helper, whether or not the array is set.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        if (getSortType() != null) {
        	json.put("SortType", getSortType().toJson());
        }
        // The cached flag is always present, false by default.
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
