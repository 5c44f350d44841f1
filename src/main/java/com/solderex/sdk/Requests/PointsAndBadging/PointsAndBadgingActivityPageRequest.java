/*
 * Asks for one page of a user's points-and-badging activity: a user key, page size and page
 * number. Instances compare field by field and serialize with a fixed ObjectType. Only the user
 * key is optional in the JSON; both counts are written even when left at their default of 0.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PointsAndBadgingActivityPageRequest implements IRequest {

    private UserKey _userKey;
    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    private int _itemsPerPage;
    public int getItemsPerPage() { return _itemsPerPage; }
    public void setItemsPerPage(int value) { _itemsPerPage = value; }

    /**
     * Named as one-based, but the value passes through unchecked, so page 1 must be set
     * explicitly.
     */
    private int _oneBasedOnPage;
    public int getOneBasedOnPage() { return _oneBasedOnPage; }
    public void setOneBasedOnPage(int value) { _oneBasedOnPage = value; }


    public String getObjectType() {
        return "Requests.PointsAndBadging.PointsAndBadgingActivityPageRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PointsAndBadgingActivityPageRequest)) return false;
        PointsAndBadgingActivityPageRequest other = (PointsAndBadgingActivityPageRequest) obj;
        // Null user keys are equal only to each other; the two int checks run after this one.
        if (getUserKey() == null) {
            if (other.getUserKey() != null) return false;
        } else if (!getUserKey().equals(other.getUserKey())) return false;
        if (getItemsPerPage() != other.getItemsPerPage()) return false;
        if (getOneBasedOnPage() != other.getOneBasedOnPage()) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }
        // For example, 10 items on page 3 yields "ItemsPerPage":10 and "OneBasedOnPage":3.
        json.put("ItemsPerPage", getItemsPerPage());
        json.put("OneBasedOnPage", getOneBasedOnPage());

        return json;
    }
}
