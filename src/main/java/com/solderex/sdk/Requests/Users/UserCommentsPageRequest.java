/*
 * Describes one page of a user's comments: the user, whether to restrict to comments, page size,
 * sort order, page number and whether deleted comments are included. toJson always emits the
 * ObjectType tag and every int and boolean. It emits UserKey and SortType only when they are set,
 * each nested through its own toJson. equals walks the six fields in declaration order and stops
 * at the first mismatch.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCommentsPageRequest implements IRequest {

    private UserKey _userKey;
    private boolean _commentsOnly;
    /**
     * _itemsPerPage and _oneBasedOnPage have no range checks: zero or negative values are stored
     * and sent unchanged, and an unset value is 0.
     */
    private int _itemsPerPage;
    /**
     * _sortType is an interface type, so equals relies on the implementation's equals and toJson
     * relies on the implementation's toJson.
     */
    private ISortType _sortType;
    private int _oneBasedOnPage;
    private boolean _includeDeletedComments;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public boolean getCommentsOnly() {
        return _commentsOnly;
    }

    public void setCommentsOnly(boolean value) {
        _commentsOnly = value;
    }

    public int getItemsPerPage() {
        return _itemsPerPage;
    }

    public void setItemsPerPage(int value) {
        _itemsPerPage = value;
    }

    public ISortType getSortType() {
        return _sortType;
    }

    public void setSortType(ISortType value) {
        _sortType = value;
    }

    public int getOneBasedOnPage() {
        return _oneBasedOnPage;
    }

    public void setOneBasedOnPage(int value) {
        _oneBasedOnPage = value;
    }

    public boolean getIncludeDeletedComments() {
        return _includeDeletedComments;
    }

    public void setIncludeDeletedComments(boolean value) {
        _includeDeletedComments = value;
    }

    public String getObjectType() {
        return "Requests.Users.UserCommentsPageRequest";
    }

    /**
     * Returns false at the first field that differs. Only the IncludeDeletedComments comparison,
     * checked last, can set true, and a null UserKey or SortType matches only another null.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserCommentsPageRequest) {
            UserCommentsPageRequest UserCommentsPageRequest = (UserCommentsPageRequest) obj;
            if (this.getUserKey() == null ? UserCommentsPageRequest
                    .getUserKey() != null : !this.getUserKey().equals(
                    UserCommentsPageRequest.getUserKey()))
                return result;
            if (this.getCommentsOnly() != UserCommentsPageRequest
                    .getCommentsOnly()) return result;
            if (this.getItemsPerPage() != UserCommentsPageRequest
                    .getItemsPerPage()) return result;
            if (this.getSortType() == null ? UserCommentsPageRequest
                    .getSortType() != null : !this.getSortType().equals(
                    UserCommentsPageRequest.getSortType()))
                return result;
            if (this.getOneBasedOnPage() != UserCommentsPageRequest
                    .getOneBasedOnPage()) return result;
            if (this.getIncludeDeletedComments() == UserCommentsPageRequest
                    .getIncludeDeletedComments()) result = true;
        }

        return result;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }
        // Primitive fields are always written, so a request with nothing set still sends
        // CommentsOnly false, ItemsPerPage 0 and OneBasedOnPage 0.
        result.put("CommentsOnly", this.getCommentsOnly());
        result.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null) {
            result.put("SortType", this.getSortType().toJson());
        }
        result.put("OneBasedOnPage", this.getOneBasedOnPage());
        result.put("IncludeDeletedComments", this
                .getIncludeDeletedComments());

        return result;
    }
}
