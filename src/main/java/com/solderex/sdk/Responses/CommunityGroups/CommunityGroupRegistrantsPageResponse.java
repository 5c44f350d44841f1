/*
 * Represents one page of registrants for a community group. It carries the group key, the paging
 * figures, the sort type, the page's registrants, a cached flag and a response status. Setters
 * fill the fields. equals compares them in declaration order and stops at the first mismatch.
 * toJson writes them under fixed keys after an ObjectType tag.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupRegistrant;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupRegistrantsPageResponse implements IResponse {

	// Backing fields
    private CommunityGroupKey _communityGroupKey;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    private CommunityGroupRegistrant[] _items;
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
    public ISortType getSortType() {
    	return _sortType;
    }
    public void setSortType(ISortType value) {
    	_sortType = value;
    }
    public int getTotalItems() {
    	return _totalItems;
    }
    public void setTotalItems(int value) {
    	_totalItems = value;
    }
    public CommunityGroupRegistrant[] getItems() {
    	return _items;
    }
    public void setItems(CommunityGroupRegistrant[] value) {
    	_items = value;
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
     * toJson writes this string under ObjectType, so it names the type in the serialized form.
     */
    public String getObjectType() {
    	return "Responses.CommunityGroups.CommunityGroupRegistrantsPageResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof CommunityGroupRegistrantsPageResponse) {
            CommunityGroupRegistrantsPageResponse communityGroupRegistrantsPageResponse = (CommunityGroupRegistrantsPageResponse)o;
            // Two null group keys match, and a null key never matches a non-null one. Otherwise
            // the key's equals decides.
            if (this.getCommunityGroupKey() == null ? communityGroupRegistrantsPageResponse.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(communityGroupRegistrantsPageResponse.getCommunityGroupKey())) {
                // Page size and page number must match exactly as stored ints.
                if (this.getItemsPerPage() == communityGroupRegistrantsPageResponse.getItemsPerPage()) {
                    if (this.getOneBasedOnPage() == communityGroupRegistrantsPageResponse.getOneBasedOnPage()) {
                        // The sort type is compared null-safely, before the total and the items.
                        if (this.getSortType() == null ? communityGroupRegistrantsPageResponse.getSortType() == null : this.getSortType().equals(communityGroupRegistrantsPageResponse.getSortType())) {
                            if (this.getTotalItems() == communityGroupRegistrantsPageResponse.getTotalItems()) {
                                CommunityGroupRegistrant[] items = this.getItems();
                                CommunityGroupRegistrant[] items2 = communityGroupRegistrantsPageResponse.getItems();
                                // Registrant arrays match when both are null, or when both are
                                // non-null and the same length. For example, null against an empty
                                // array is unequal.
                                if (items == null ? items2 == null : items2 != null && items.length == items2.length) {
                                    // The null check in the loop condition skips the loop when
                                    // both arrays are null. Otherwise registrants are compared
                                    // pairwise by index.
                                    for (int i = 0; items != null && i < items.length; i++) {
                                        // Null elements are handled. Two nulls at the same index
                                        // match, and a null against a non-null does not. So [a,
                                        // null] equals [a, null] but not [a, b].
                                        if (items[i] == null ? items2[i] != null : items[i].equals(items2[i]) == false) {
                                            // isEqual is still false here, so the early return
                                            // reports the mismatch.
                                            return isEqual;
                                        }
                                    }
                                    // The cached flag and status are checked only after all
                                    // registrants have matched.
                                    if (this.getIsCachedResponse() == communityGroupRegistrantsPageResponse.getIsCachedResponse()) {
                                        if (this.getResponseStatus() == null ? communityGroupRegistrantsPageResponse.getResponseStatus() == null : this.getResponseStatus().equals(communityGroupRegistrantsPageResponse.getResponseStatus())) {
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
        // The group key is written only when set, so CommunityGroupKey may be missing from the
        // output.
        if (getCommunityGroupKey() != null) {
        	json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        }
        // The paging ints are always written, so unset values appear as 0.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        if (getSortType() != null) {
        	json.put("SortType", getSortType().toJson());
        }
        json.put("TotalItems", getTotalItems());
        // Items always go through the shared helper, whether the array is set or not.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        json.put("IsCachedResponse", getIsCachedResponse());
        // The status is omitted when null.
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
