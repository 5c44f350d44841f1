/*
 * Holds the user key, badge family key and badge key for granting a badge. Callers fill these
 * through the setters and then call toJson. equals compares the three fields one by one, and
 * toJson writes each non-null field next to a fixed ObjectType tag, leaving null fields out rather
 * than writing them as null.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class GrantBadgeActionRequest implements IRequest {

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


    /**
     * Fixed tag that toJson writes under "ObjectType". It is the only difference from the revoke
     * request's output for the same field values, so it is what tells the two payloads apart.
     */
    public String getObjectType() {
        return "Requests.PointsAndBadging.GrantBadgeActionRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof GrantBadgeActionRequest)) return false;
        GrantBadgeActionRequest other = (GrantBadgeActionRequest) obj;
        // A null key matches only a null key; otherwise the key class's own equals decides.
        if (getUserKey() == null) {
            if (other.getUserKey() != null) return false;
        } else if (!getUserKey().equals(other.getUserKey())) return false;
        if (getBadgeFamilyKey() == null) {
            if (other.getBadgeFamilyKey() != null) return false;
        } else if (!getBadgeFamilyKey().equals(other.getBadgeFamilyKey())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeKey(), other.getBadgeKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Each key is nested as its own toJson output, and any JSONException from that call
        // propagates to the caller.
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
