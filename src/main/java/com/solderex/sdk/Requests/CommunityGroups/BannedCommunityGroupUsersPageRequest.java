/*
 * Holds the parameters for one page of a community group's banned-user list and turns them into a
 * JSON object. A caller fills the four fields through the setters, in any order, then calls
 * toJson, which reads them back through the getters. The object keeps no other state. equals
 * compares the same four fields that toJson writes, and a null reference field matches only null.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

public class BannedCommunityGroupUsersPageRequest implements IRequest {
    /**
     * May stay null; toJson then leaves out the CommunityGroupKey entry instead of failing.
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
     * Page index is sent exactly as set. Nothing here checks its range, so 0 or a negative number
     * reaches the JSON unchanged.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    /**
     * Fixed type name that toJson writes under ObjectType, the first entry it adds.
     */
    public String getObjectType() {
        return "Requests.CommunityGroups.BannedCommunityGroupUsersPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof BannedCommunityGroupUsersPageRequest)) {
            return false;
        } else {
            BannedCommunityGroupUsersPageRequest compare = (BannedCommunityGroupUsersPageRequest) obj;
            // Null-safe check: a null key matches only another null key; otherwise the key's own
            // equals decides.
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // The ints compare by value. Checks run in field order and return at the first
            // mismatch, so later fields are not read once one differs.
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
     * Example: key null, 25 items per page, no sort type and page 2 give {ObjectType,
     * ItemsPerPage: 25, OneBasedOnPage: 2}. The two ints are always written; the two objects are
     * written only when set.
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
