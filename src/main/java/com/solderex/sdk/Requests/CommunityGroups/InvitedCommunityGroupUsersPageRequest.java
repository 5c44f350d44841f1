/*
 * Holds the parameters for one page of users invited to a community group: group key, page size,
 * sort type and page number. toJson turns them into JSON, and equals compares them. The fields are
 * plain mutable state. The key and sort type are optional in both methods, while the two ints are
 * always compared and written.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitedCommunityGroupUsersPageRequest implements IRequest {
    /**
     * Left null, it is simply skipped by toJson and matches only a null key in equals.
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
     * Written as is, so a value of 0 is written as 0; nothing here rejects it.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.InvitedCommunityGroupUsersPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof InvitedCommunityGroupUsersPageRequest)) {
            return false;
        } else {
            InvitedCommunityGroupUsersPageRequest compare = (InvitedCommunityGroupUsersPageRequest) obj;
            // A null key on one side only makes the requests unequal; with both keys set, the
            // key's equals decides.
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // Ints compare by value. The sort type is then checked null-safely, and the page
            // number is the last test.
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
     * Example: key set, 20 per page, no sort type and page 4 give ObjectType, CommunityGroupKey,
     * ItemsPerPage 20 and OneBasedOnPage 4.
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
