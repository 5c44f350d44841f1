/*
 * Collects the group key, page size, sort type and page number for a page of a community group's
 * registrants, and serializes them to JSON. The fields are plain mutable state set through
 * setters. equals and toJson read every one of them, treating the key and the sort type as
 * optional.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupRegistrantsPageRequest implements IRequest {
    /**
     * Optional; a null key is skipped in toJson and matches only another null key in equals.
     */
    private CommunityGroupKey _communityGroupKey;

    public CommunityGroupKey getCommunityGroupKey() {
        return this._communityGroupKey;
    }

    public void setCommunityGroupKey(CommunityGroupKey value) {
        this._communityGroupKey = value;
    }

    private int _itemsPerPage;

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        this._itemsPerPage = value;
    }

    private ISortType _sortType;

    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType value) {
        _sortType = value;
    }

    /**
     * Sent unchanged; a default of 0 is written as 0 because nothing here validates it.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupRegistrantsPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupRegistrantsPageRequest)) {
            return false;
        } else {
            CommunityGroupRegistrantsPageRequest compare = (CommunityGroupRegistrantsPageRequest) obj;
            // Group key first: a difference here returns false before any paging field is looked
            // at.
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // Items per page must match exactly. Then the sort type is compared null-safely, and
            // the page number decides the final result.
            if (this.getItemsPerPage() != compare.getItemsPerPage()) {
                return false;
            } else {
                if (this.getSortType() == null) {
                    if (compare.getSortType() != null) {
                        return false;
                    }
                } else if (!this.getSortType().equals(compare.getSortType())) {
                    return false;
                }
                return this.getOneBasedOnPage() == compare.getOneBasedOnPage();
            }
        }

    }

    /**
     * Example: key set, 50 items per page, sort type null and page 3 give ObjectType,
     * CommunityGroupKey, ItemsPerPage 50 and OneBasedOnPage 3, with no SortType entry.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getCommunityGroupKey() != null) {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }
        json.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null) {
            json.put("SortType", this.getSortType().toJson());
        }
        json.put("OneBasedOnPage", this.getOneBasedOnPage());
        return json;
    }
}
