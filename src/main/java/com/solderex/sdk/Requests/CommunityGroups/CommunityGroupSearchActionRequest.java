/*
 * Carries a search inside a community group, made up of group key, search type, search text and
 * paging values, and serializes it to JSON for sending. Setters fill the fields. equals compares
 * them in declaration order and stops at the first difference; toJson writes them in the same
 * order. Unlike the paged requests beside it, it has no sort type.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SearchTypeEnum;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupSearchActionRequest implements IRequest {
    private CommunityGroupKey _communityGroupKey;

    public CommunityGroupKey getCommunityGroupKey() {
        return this._communityGroupKey;
    }

    public void setCommunityGroupKey(CommunityGroupKey value) {
        this._communityGroupKey = value;
    }

    private SearchTypeEnum _searchType;

    public SearchTypeEnum getSearchType() {
        return _searchType;
    }

    public void setSearchType(SearchTypeEnum value) {
        _searchType = value;
    }

    /**
     * May be null; toJson then omits SearchString instead of writing an empty or null entry.
     */
    private String _searchString;

    public String getSearchString() {
        return this._searchString;
    }

    public void setSearchString(String value) {
        this._searchString = value;
    }

    private int _itemsPerPage;

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        this._itemsPerPage = value;
    }

    /**
     * Page number passed through unchanged; no range check is done here.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupSearchActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupSearchActionRequest)) {
            return false;
        } else {
            CommunityGroupSearchActionRequest compare = (CommunityGroupSearchActionRequest) obj;
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // Search type is compared by reference, so the same constant, or null on both sides,
            // passes.
            if (this.getSearchType() != compare.getSearchType()) {
                return false;
            } else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), compare.getSearchString())) {
                return false;
            } else if (this.getItemsPerPage() != compare.getItemsPerPage()) {
                return false;
            } else {
                return this.getOneBasedOnPage() == compare.getOneBasedOnPage();
            }
        }

    }

    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getCommunityGroupKey() != null) {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }
        // Put without a null check. If the search type is null, org.json's put drops the key, so
        // SearchType is simply absent.
        json.put("SearchType", this.getSearchType());
        if (this.getSearchString() != null) {
            json.put("SearchString", this.getSearchString());
        }
        json.put("ItemsPerPage", this.getItemsPerPage());
        // Example: group key set, search type null, text null, 10 per page and page 1 yield
        // ObjectType, CommunityGroupKey, ItemsPerPage 10 and OneBasedOnPage 1.
        json.put("OneBasedOnPage", this.getOneBasedOnPage());
        return json;
    }
}
