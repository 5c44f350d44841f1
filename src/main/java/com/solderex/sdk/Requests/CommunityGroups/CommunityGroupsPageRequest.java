/*
 * Requests one page of community groups for a discovery section, with an optional sort, and
 * serializes it to JSON. The section and sort type are objects that serialize themselves. The page
 * size and page number are ints that are always written. equals checks the same four fields in
 * order, returning at the first difference.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Discovery.DiscoverySection;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupsPageRequest implements IRequest {
    /**
     * Section object; toJson nests its own JSON under Section and omits the entry when the section
     * is null.
     */
    private DiscoverySection _section;

    public DiscoverySection getSection() {
        return this._section;
    }

    public void setSection(DiscoverySection value) {
        this._section = value;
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
     * Page index is not range-checked; whatever was set is compared and serialized.
     */
    private int _oneBasedOnPage;

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        this._oneBasedOnPage = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupsPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupsPageRequest)) {
            return false;
        } else {
            CommunityGroupsPageRequest compare = (CommunityGroupsPageRequest) obj;
            // Null-safe section check: null matches only null, and otherwise the section's equals
            // decides.
            if (this.getSection() == null) {
                if (compare.getSection() != null) {
                    return false;
                }
            } else if (!this.getSection().equals(compare.getSection())) {
                return false;
            }
            // Page size, then the sort type null-safely, then the page number; each one is reached
            // only if the previous fields agreed.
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
     * Example: section null, 12 per page, a sort type set and page 1 give ObjectType, ItemsPerPage
     * 12, SortType and OneBasedOnPage 1.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getSection() != null) {
            json.put("Section", this.getSection().toJson());
        }
        json.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null) {
            json.put("SortType", this.getSortType().toJson());
        }
        json.put("OneBasedOnPage", this.getOneBasedOnPage());
        return json;
    }
}
