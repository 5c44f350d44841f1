/*
 * Advanced forum search request. Besides key, text, paging, association and sort, it carries a
 * username search, start and end dates, and boolean switches for how the text and the username are
 * matched. Callers set what they need; toJson turns it into a JSON object tagged with its type
 * name, and equals compares all fourteen fields. Booleans default to false and ints to 0 and are
 * always sent, while null references are left out.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumSearchAdvancedActionRequest implements IRequest {
    private BaseKey _searchKey;
    /**
     * Sent as IsSearchDiscussionsOnly. Like every boolean here it is always written, as false when
     * unset.
     */
    private boolean _isSearchDiscussionsOnly;
    private String _searchString;
    private boolean _isSearchStringTitleOnly;
    private boolean _isSearchStringFuzzy;
    private String _searchUsername;
    private boolean _isSearchUsernameDiscussionsOnly;
    private boolean _isSearchUsernameFuzzy;
    /**
     * The start and end bounds are independent: either may be null and is then left out of the
     * JSON, and nothing here checks that start comes before end.
     */
    private Date _searchStartDate;
    private Date _searchEndDate;
    private ISortType _sortType;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    private String _urlAssociation;

    public BaseKey getSearchKey() {
        return this._searchKey;
    }
    public void setSearchKey(final BaseKey value) {
        this._searchKey = value;
    }

    public boolean getIsSearchDiscussionsOnly() {
        return this._isSearchDiscussionsOnly;
    }
    public void setIsSearchDiscussionsOnly(final boolean value) {
        this._isSearchDiscussionsOnly = value;
    }

    public String getSearchString() {
        return this._searchString;
    }
    public void setSearchString(final String value) {
        this._searchString = value;
    }

    public boolean getIsSearchStringTitleOnly() {
        return this._isSearchStringTitleOnly;
    }
    public void setIsSearchStringTitleOnly(final boolean value) {
        this._isSearchStringTitleOnly = value;
    }

    public boolean getIsSearchStringFuzzy() {
        return this._isSearchStringFuzzy;
    }
    public void setIsSearchStringFuzzy(final boolean value) {
        this._isSearchStringFuzzy = value;
    }

    public String getSearchUsername() {
        return this._searchUsername;
    }
    public void setSearchUsername(final String value) {
        this._searchUsername = value;
    }

    public boolean getIsSearchUsernameDiscussionsOnly() {
        return this._isSearchUsernameDiscussionsOnly;
    }
    public void setIsSearchUsernameDiscussionsOnly(final boolean value) {
        this._isSearchUsernameDiscussionsOnly = value;
    }

    public boolean getIsSearchUsernameFuzzy() {
        return this._isSearchUsernameFuzzy;
    }
    public void setIsSearchUsernameFuzzy(final boolean value) {
        this._isSearchUsernameFuzzy = value;
    }

    public Date getSearchStartDate() {
        return this._searchStartDate;
    }
    /**
     * Stores the caller's Date object itself, so changing that Date afterwards also changes this
     * request and its JSON. The same holds for the end date.
     */
    public void setSearchStartDate(final Date value) {
        this._searchStartDate = value;
    }

    public Date getSearchEndDate() {
        return this._searchEndDate;
    }
    public void setSearchEndDate(final Date value) {
        this._searchEndDate = value;
    }

    public ISortType getSortType() {
        return this._sortType;
    }
    public void setSortType(final ISortType value) {
        this._sortType = value;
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

    public String getObjectType() {
        return "Requests.Forums.ForumSearchAdvancedActionRequest";
    }
    /**
     * Compares the search key with early returns, then the seven text and flag fields in an
     * if-else chain that stops at the first mismatch. Only when all of those match does it go on
     * to the dates, the sort and the paging fields.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if(this != obj) {
            if(obj instanceof ForumSearchAdvancedActionRequest == false)
               result = false;
            else {
                final ForumSearchAdvancedActionRequest objLocal = (ForumSearchAdvancedActionRequest)obj;
                if(this.getSearchKey() == null) {
                    if(objLocal.getSearchKey() != null)
                       return false;
                } else if(!this.getSearchKey().equals(objLocal.getSearchKey()))
                          return false;

                if(this.getIsSearchDiscussionsOnly() != objLocal.getIsSearchDiscussionsOnly())
                   result = false;
                else if(JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchString(), objLocal.getSearchString()) == false)
                        result = false;
                     else if(this.getIsSearchStringTitleOnly() != objLocal.getIsSearchStringTitleOnly())
                             result = false;
                          else if(this.getIsSearchStringFuzzy() != objLocal.getIsSearchStringFuzzy())
                                  result = false;
                               else if(JsonSerializationHelper.stringsAreNullOrEqual(this.getSearchUsername(), objLocal.getSearchUsername()) == false)
                                       result = false;
                                    else if(this.getIsSearchUsernameDiscussionsOnly() != objLocal.getIsSearchUsernameDiscussionsOnly())
                                            result = false;
                                         else if(this.getIsSearchUsernameFuzzy() != objLocal.getIsSearchUsernameFuzzy())
                                                 result = false;
                                              else{
                                                 // Dates use Date.equals, which compares millisecond
                                                 // values, so two instances for the same instant
                                                 // match. A null on only one side is a mismatch.
                                                 if(this.getSearchStartDate() == null) {
                                                     if(objLocal.getSearchStartDate() != null)
                                                        return false;
                                                 } else if(!this.getSearchStartDate().equals(objLocal.getSearchStartDate()))
                                                           return false;

                                                 if(this.getSearchEndDate() == null) {
                                                     if(objLocal.getSearchEndDate() != null)
                                                        return false;
                                                 } else if(!this.getSearchEndDate().equals(objLocal.getSearchEndDate()))
                                                           return false;

                                                 // A sort mismatch returns false at once; otherwise
                                                 // page size, page number and association string
                                                 // decide the result.
                                                 if(this.getSortType() == null) {
                                                     if(objLocal.getSortType() != null)
                                                        return false;
                                                 } else if(!this.getSortType().equals(objLocal.getSortType()))
                                                           return false;
                                                 // Checked in order: page size, then page number,
                                                 // then association string through
                                                 // JsonSerializationHelper.stringsAreNullOrEqual. The
                                                 // first mismatch sets false and the rest are
                                                 // skipped.
                                                 if(this.getItemsPerPage() != objLocal.getItemsPerPage())
                                                    result = false;
                                                 else if(this.getOneBasedOnPage() != objLocal.getOneBasedOnPage())
                                                         result = false;
                                                      else if(JsonSerializationHelper.stringsAreNullOrEqual(this.getUrlAssociation(), objLocal.getUrlAssociation()) == false)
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
        // Null values for the key, strings, dates and sort are skipped, while the five booleans
        // and two ints are always emitted.
        obj.put("IsSearchDiscussionsOnly", this.getIsSearchDiscussionsOnly());
        if(this.getSearchString() != null)
           obj.put("SearchString", this.getSearchString());
        obj.put("IsSearchStringTitleOnly", this.getIsSearchStringTitleOnly());
        obj.put("IsSearchStringFuzzy", this.getIsSearchStringFuzzy());
        if (this.getSearchUsername() != null)
            obj.put("SearchUsername", this.getSearchUsername());
        obj.put("IsSearchUsernameDiscussionsOnly", this.getIsSearchUsernameDiscussionsOnly());
        obj.put("IsSearchUsernameFuzzy", this.getIsSearchUsernameFuzzy());
        // Dates go in as strings produced by JsonSerializationHelper.serializeDateToString, not as
        // Date objects, so that helper sets their text format.
        if(this.getSearchStartDate() != null)
           obj.put("SearchStartDate", JsonSerializationHelper.serializeDateToString(this.getSearchStartDate()));
        if(this.getSearchEndDate() != null)
           obj.put("SearchEndDate", JsonSerializationHelper.serializeDateToString(this.getSearchEndDate()));
        if(this.getSortType() != null)
           obj.put("SortType", this.getSortType().toJson());
        // For example, a request with only the search string "solder", a page size of 10 and a
        // page of 1 yields ObjectType, the five flags as false, SearchString, ItemsPerPage 10 and
        // OneBasedOnPage 1. It has no SearchKey, SearchUsername, dates, SortType or
        // UrlAssociation.
        obj.put("ItemsPerPage", this.getItemsPerPage());
        obj.put("OneBasedOnPage", this.getOneBasedOnPage());
        if(this.getUrlAssociation() != null)
           obj.put("UrlAssociation", this.getUrlAssociation());
        return obj;
    }
}
