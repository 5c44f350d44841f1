/*
 * Describes one page of community group memberships, filtered by membership tier and optionally
 * sorted, and serializes it to JSON. The key is typed as BaseKey, so any key subtype can be
 * stored, and its own equals and toJson are used. Setters fill the five fields. equals compares
 * them in declaration order, and toJson writes them in the same order after ObjectType.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Users.MembershipTier;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembershipsPageRequest implements IRequest {
    /**
     * Held as the general BaseKey type; toJson writes it under Key whatever its concrete type.
     */
    private BaseKey _key;

    public BaseKey getKey() {
        return this._key;
    }

    public void setKey(BaseKey value) {
        this._key = value;
    }

    private MembershipTier _membershipFilter;

    public MembershipTier getMembershipFilter() {
        return _membershipFilter;
    }

    public void setMembershipFilter(MembershipTier value) {
        _membershipFilter = value;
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
     * Page index with no range check here; the value set is the value serialized.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupMembershipsPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupMembershipsPageRequest)) {
            return false;
        } else {
            CommunityGroupMembershipsPageRequest compare = (CommunityGroupMembershipsPageRequest) obj;
            if (this.getKey() == null) {
                if (compare.getKey() != null) {
                    return false;
                }
            } else if (!this.getKey().equals(compare.getKey())) {
                return false;
            }
            // Tiers are compared with != on references, so only the same tier constant, or null on
            // both sides, passes.
            if (this.getMembershipFilter() != compare.getMembershipFilter()) {
                return false;
            } else if (this.getItemsPerPage() != compare.getItemsPerPage()) {
                return false;
            } else {
                if (this.getSortType() == null) {
                    if (compare.getSortType() != null) {
                        return false;
                    }
                } else if (!this.getSortType().equals(compare.getSortType())) {
                    return false;
                }
                // Reached only after key, filter, items per page and sort type all match. For
                // example, two requests that differ only in page 1 versus page 2 end here as
                // unequal.
                return this.getOneBasedOnPage() == compare.getOneBasedOnPage();
            }
        }

    }

    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getKey() != null) {
            json.put("Key", this.getKey().toJson());
        }
        // Unlike the keys, the filter is put directly rather than through a toJson call. When it
        // is null, org.json's put removes the entry, so no MembershipFilter key appears.
        json.put("MembershipFilter", this.getMembershipFilter());
        json.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null) {
            json.put("SortType", this.getSortType().toJson());
        }
        // Both ints are written unconditionally; even a default 0 appears in the output.
        json.put("OneBasedOnPage", this.getOneBasedOnPage());
        return json;
    }
}
