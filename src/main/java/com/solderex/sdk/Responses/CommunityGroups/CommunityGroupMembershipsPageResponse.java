/*
 * Represents one page of community group memberships. It carries the key the page was requested
 * for, the paging figures, the sort type, the page's items, a membership-tier filter, a cached
 * flag and a response status. Setters fill the fields. equals walks them in declaration order and
 * stops at the first mismatch. toJson writes them under fixed keys after an ObjectType tag.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupMembership;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.MembershipTier;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembershipsPageResponse implements IResponse {

	// Backing fields
    private BaseKey _key;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private ISortType _sortType;
    private int _totalItems;
    private CommunityGroupMembership[] _items;
    /**
     * Stored and compared as given. Nothing here checks it against the tiers of the returned
     * items.
     */
    private MembershipTier _membershipFilter;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public BaseKey getKey() {
    	return _key;
    }
    public void setKey(BaseKey value) {
    	_key = value;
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
    public CommunityGroupMembership[] getItems() {
    	return _items;
    }
    public void setItems(CommunityGroupMembership[] value) {
    	_items = value;
    }
    public MembershipTier getMembershipFilter() {
    	return _membershipFilter;
    }
    public void setMembershipFilter(MembershipTier value) {
    	_membershipFilter = value;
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

    public String getObjectType() {
    	return "Responses.CommunityGroups.CommunityGroupMembershipsPageResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof CommunityGroupMembershipsPageResponse) {
            CommunityGroupMembershipsPageResponse communityGroupMembershipsPageResponse = (CommunityGroupMembershipsPageResponse)o;
            // A null key matches only another null key. Otherwise the stored key's equals decides.
            if (this.getKey() == null ? communityGroupMembershipsPageResponse.getKey() == null : this.getKey().equals(communityGroupMembershipsPageResponse.getKey())) {
                if (this.getItemsPerPage() == communityGroupMembershipsPageResponse.getItemsPerPage()) {
                    if (this.getOneBasedOnPage() == communityGroupMembershipsPageResponse.getOneBasedOnPage()) {
                        // Unlike the paging ints, the sort type is compared null-safely through
                        // its own equals.
                        if (this.getSortType() == null ? communityGroupMembershipsPageResponse.getSortType() == null : this.getSortType().equals(communityGroupMembershipsPageResponse.getSortType())) {
                            if (this.getTotalItems() == communityGroupMembershipsPageResponse.getTotalItems()) {
                                CommunityGroupMembership[] items = this.getItems();
                                CommunityGroupMembership[] items2 = communityGroupMembershipsPageResponse.getItems();
                                // Item arrays match when both are null, or when both are non-null
                                // and the same length. A null array never equals an empty one.
                                if (items == null ? items2 == null : items2 != null && items.length == items2.length) {
                                    // The null check in the loop condition skips the loop when
                                    // both arrays are null. Otherwise memberships are compared
                                    // pairwise by index, so the same memberships in another order
                                    // are unequal.
                                    for (int i = 0; items != null && i < items.length; i++) {
                                        if (items[i].equals(items2[i]) == false) {
                                            // isEqual is still false here, so this return reports
                                            // a mismatch without checking the remaining fields.
                                            return isEqual;
                                        }
                                    }
                                    // The filter is compared with ==, by reference. Two null
                                    // filters match, and no equals call is made on it.
                                    if (this.getMembershipFilter() == communityGroupMembershipsPageResponse.getMembershipFilter()) {
                                        if (this.getIsCachedResponse() == communityGroupMembershipsPageResponse.getIsCachedResponse()) {
                                            if (this.getResponseStatus() == null ? communityGroupMembershipsPageResponse.getResponseStatus() == null : this.getResponseStatus().equals(communityGroupMembershipsPageResponse.getResponseStatus())) {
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
        }
        return isEqual;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // The key, sort type and status are written only when set, so any of those JSON keys may
        // be missing.
        if (getKey() != null) {
        	json.put("Key", getKey().toJson());
        }
        // The int paging fields are always written, so unset values appear as 0.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());
        if (getSortType() != null) {
        	json.put("SortType", getSortType().toJson());
        }
        json.put("TotalItems", getTotalItems());
        // Items always pass through the shared helper, set or not.
        json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
        // The filter is put directly rather than through a toJson call. org.json's put removes the
        // key when the value is null, so an unset filter leaves MembershipFilter out of the
        // output.
        json.put("MembershipFilter", getMembershipFilter());
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
