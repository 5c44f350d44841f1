/*
 * Search request aimed at discussions, built from the same six values as the plain forum search:
 * key, search string, page size, page number, association string and sort. Setters fill it; equals
 * compares the six fields in order and toJson writes them under the type name
 * "Requests.Forums.ForumSearchForDiscussionsActionRequest". Null references are omitted from the
 * JSON and the two ints are always written, with no range checks.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumSearchForDiscussionsActionRequest implements IRequest {
    /**
     * Any BaseKey subclass may be stored. Its own equals and toJson decide how it compares and
     * serialises.
     */
    private BaseKey _searchKey;
    private String _searchString;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private String _urlAssociation;
    private ISortType _sortType;
    public BaseKey getSearchKey() {
        return this._searchKey;
    }
    public void setSearchKey(final BaseKey value) {
        this._searchKey = value;
    }

    public String getSearchString() {
        return this._searchString;
    }
    public void setSearchString(final String value) {
        this._searchString = value;
    }

    public int getItemsPerPage() {
        return this._itemsPerPage;
    }
    public void setItemsPerPage(final int value) {
        this._itemsPerPage = value;
    }

    public int getOneBasedOnPage() {
        return this._oneBasedOnPage;
    }
    public void setOneBasedOnPage(final int value) {
        this._oneBasedOnPage = value;
    }

    public String getUrlAssociation() {
        return this._urlAssociation;
    }
    public void setUrlAssociation(final String value) {
        this._urlAssociation = value;
    }

    public ISortType getSortType() {
        return this._sortType;
    }
    public void setSortType(final ISortType value) {
        this._sortType = value;
    }

    public String getObjectType() {
        return "Requests.Forums.ForumSearchForDiscussionsActionRequest";
    }
    /**
     * Same instance is equal, and a null or non-matching type is unequal. Otherwise the key is
     * compared first with early returns, then string, page size, page number and association
     * string in a chain that stops at the first mismatch. Strings go through
     * JsonSerializationHelper.stringsAreNullOrEqual.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof ForumSearchForDiscussionsActionRequest == false)
                result = false;
            else {
                final ForumSearchForDiscussionsActionRequest objLocal = (ForumSearchForDiscussionsActionRequest) obj;
                if (this.getSearchKey() == null) {
                    if (objLocal.getSearchKey() != null)
                        return false;
                } else if (!this.getSearchKey().equals(objLocal.getSearchKey()))
                    return false;

                if (JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), objLocal.getSearchString()) == false)
                    result = false;
                else if (this.getItemsPerPage() != objLocal.getItemsPerPage())
                    result = false;
                else if (this.getOneBasedOnPage() != objLocal.getOneBasedOnPage())
                    result = false;
                else if (JsonSerializationHelper.stringsAreNullOrEqual(this.getUrlAssociation(), objLocal.getUrlAssociation()) == false)
                    result = false;
                else {
                    // Reached only if all earlier fields matched. Both-null sort types count as
                    // equal, and otherwise the stored sort's equals decides.
                    if (this.getSortType() == null) {
                        if (objLocal.getSortType() != null)
                            result = false;
                    } else if (!this.getSortType().equals(objLocal.getSortType()))
                        result = false;
                }
            }
        }
        return result;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("ObjectType", this.getObjectType());
        if(this.getSearchKey() != null)
            obj.put("SearchKey", this.getSearchKey().toJson());
        // Null strings are left out of the JSON, but an empty string is still written.
        if(this.getSearchString() != null)
            obj.put("SearchString", this.getSearchString());
        // An unset page size and page number both go out as 0, because nothing here substitutes
        // defaults.
        obj.put("ItemsPerPage", this.getItemsPerPage());
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());
        if(this.getUrlAssociation() != null)
            obj.put("UrlAssociation", this.getUrlAssociation());
        if(this.getSortType() != null)
            obj.put("SortType", this.getSortType().toJson());
        return obj;
    }
}
