/*
 * Has the same fields and logic as the grant request (user key, badge family key, badge key) and
 * differs only in its ObjectType tag. Set the fields, then call toJson. equals compares all three
 * fields, and toJson leaves out any that are null.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RevokeBadgeActionRequest implements IRequest {

    private UserKey _userKey;
    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    private BadgeFamilyKey _badgeFamilyKey;
    public BadgeFamilyKey getBadgeFamilyKey() {
        return _badgeFamilyKey;
    }
    public void setBadgeFamilyKey(BadgeFamilyKey value) {
        _badgeFamilyKey = value;
    }

    private String _badgeKey;
    public String getBadgeKey() {
        return _badgeKey;
    }
    public void setBadgeKey(String value) {
        _badgeKey = value;
    }


    public String getObjectType() {
        return "Requests.PointsAndBadging.RevokeBadgeActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RevokeBadgeActionRequest)) return false;
        RevokeBadgeActionRequest other = (RevokeBadgeActionRequest) obj;
        // Both keys follow the same pattern: null matches only null, otherwise the key class's
        // equals is used.
        if (getUserKey() == null) {
            if (other.getUserKey() != null) return false;
        } else if (!getUserKey().equals(other.getUserKey())) return false;
        if (getBadgeFamilyKey() == null) {
            if (other.getBadgeFamilyKey() != null) return false;
        } else if (!getBadgeFamilyKey().equals(other.getBadgeFamilyKey())) return false;
        // The badge key string goes through the shared helper rather than a direct equals call on
        // a value that may be null.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeKey(), other.getBadgeKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Each key that is present nests as its own JSON object, and a JSONException from those
        // calls propagates to the caller.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }
        if (getBadgeFamilyKey() != null) {
            json.put("BadgeFamilyKey", getBadgeFamilyKey().toJson());
        }
        if (getBadgeKey() != null) {
            json.put("BadgeKey", getBadgeKey());
        }

        return json;
    }
}
