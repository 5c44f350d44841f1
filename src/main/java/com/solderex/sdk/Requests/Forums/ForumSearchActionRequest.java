/*
 * Search request carrying a key, a search string, a page size and page number, an association
 * string and an optional sort. It is filled through setters and read back by equals, which
 * compares all six fields, and by toJson, which builds the outgoing JSON tagged with the type
 * name. No value is validated, so empty strings and a page of 0 pass through unchanged.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumSearchActionRequest implements IRequest {
    /**
     * Typed as the general BaseKey, so any key subclass can be set. Equality and JSON output both
     * defer to that object's own equals and toJson.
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
        return "Requests.Forums.ForumSearchActionRequest";
    }
    /**
     * Checks the search key first, with early returns. The remaining fields then run through an
     * if-else chain that stops at the first mismatch. Strings are compared with
     * JsonSerializationHelper.stringsAreNullOrEqual, and a false answer from it makes the requests
     * unequal.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if(this != obj) {
            if(obj instanceof ForumSearchActionRequest == false)
               result = false;
            else {
                final ForumSearchActionRequest objLocal = (ForumSearchActionRequest)obj;
                if(this.getSearchKey() == null) {
                    if(objLocal.getSearchKey() != null)
                       return false;
                } else if(!this.getSearchKey().equals(objLocal.getSearchKey()))
                          return false;

                if(JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), objLocal.getSearchString()) == false)
                   result = false;
                else if(this.getItemsPerPage() != objLocal.getItemsPerPage())
                        result = false;
                     else if(this.getOneBasedOnPage() != objLocal.getOneBasedOnPage())
                             result = false;
                          else if(JsonSerializationHelper.stringsAreNullOrEqual(this.getUrlAssociation(), objLocal.getUrlAssociation()) == false)
                                  result = false;
                               else {
                                 // The sort type is reached only when every earlier field matched,
                                 // so it alone settles the result. It matches when both are null
                                 // or equal by its own equals.
                                 if(this.getSortType() == null){
                                    if(objLocal.getSortType() != null)
                                       result = false;
                                 } else if(!this.getSortType().equals(objLocal.getSortType()))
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
        // A null search string is skipped entirely, while an empty string is still written as an
        // empty value.
        if(this.getSearchString() != null)
           obj.put("SearchString", this.getSearchString());
        // Page size and page number are always present, as 0 when never set.
        obj.put("ItemsPerPage", this.getItemsPerPage());
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());
        if(this.getUrlAssociation() != null)
           obj.put("UrlAssociation", this.getUrlAssociation());
        if(this.getSortType() != null)
            obj.put("SortType", this.getSortType().toJson());
        return obj;
    }

}
