/*
 * Wraps a single user key for a moderation request about that user. The key is the only state.
 * equals compares it, counting null on both sides as a match, and toJson nests the key's own JSON
 * under "UserKey".
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationUserRequest implements IRequest {
    private UserKey _userKey;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.ModerationUserRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModerationUserRequest)) {
            return false;
        }

        ModerationUserRequest other = (ModerationUserRequest)o;
        // A null key here equals only another null key. A set key is compared with UserKey.equals,
        // so equality follows that class's rules.
        if (getUserKey() == null) {
            if (other.getUserKey() != null) {
                return false;
            }
        } else {
            if (!getUserKey().equals(other.getUserKey())) {
                return false;
            }
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());

        // An unset key is omitted, leaving just the "ObjectType" entry.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }

        return json;
    }
}
