/*
 * Asks for a user's recent activity, carrying a single user key. toJson writes the type name and,
 * when a key is present, the key's own JSON under "UserKey". equals treats two requests as equal
 * when both keys are null or when the keys are equal by UserKey.equals.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationRecentUserActivityRequest implements IRequest {
    private UserKey _userKey;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.ModerationRecentUserActivityRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof ModerationRecentUserActivityRequest)) {
            return false;
        }

        ModerationRecentUserActivityRequest other = (ModerationRecentUserActivityRequest)o;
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

        // With no key set, the output holds only the "ObjectType" entry.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }

        return json;
    }
}
