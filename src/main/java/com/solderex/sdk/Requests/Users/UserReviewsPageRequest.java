/*
 * Describes one page of a user's reviews by user, page size, sort order and page number, and
 * serializes it with a fixed ObjectType tag. It has the same shape as the comments page request
 * without that request's two boolean filters. UserKey and SortType are written only when set, and
 * the two ints always. equals compares the four fields in order and returns at the first mismatch.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewsPageRequest implements IRequest {

    private UserKey _userKey;
    private int _itemsPerPage;
    private ISortType _sortType;
    /**
     * The page fields have no range checks; for example, setItemsPerPage(-1) is stored and sent as
     * -1, and an unset field is 0.
     */
    private int _oneBasedOnPage;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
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

    public String getObjectType() {
        return "Requests.Users.UserReviewsPageRequest";
    }

    /**
     * Only the OneBasedOnPage comparison, reached after the other three fields match, can return
     * true. A null UserKey or SortType matches only another null.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserReviewsPageRequest) {
            UserReviewsPageRequest UserReviewsPageRequest = (UserReviewsPageRequest) obj;
            if (this.getUserKey() == null ? UserReviewsPageRequest
                    .getUserKey() != null : !this.getUserKey().equals(
                    UserReviewsPageRequest.getUserKey()))
                return result;
            if (this.getItemsPerPage() != UserReviewsPageRequest
                    .getItemsPerPage()) return result;
            if (this.getSortType() == null ? UserReviewsPageRequest
                    .getSortType() != null : !this.getSortType().equals(
                    UserReviewsPageRequest.getSortType()))
                return result;
            if (this.getOneBasedOnPage() == UserReviewsPageRequest
                    .getOneBasedOnPage()) result = true;
        }

        return result;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }
        // ItemsPerPage and OneBasedOnPage are always written, even when they hold the default 0.
        result.put("ItemsPerPage", this.getItemsPerPage());
        if (this.getSortType() != null) {
            result.put("SortType", this.getSortType().toJson());
        }
        result.put("OneBasedOnPage", this.getOneBasedOnPage());

        return result;
    }
}
