/*
 * Names the user whose avatar is to be removed, through one UserKey, and serializes that choice to
 * JSON. equals and toJson both read the key through getUserKey, so both reflect the most recent
 * setUserKey call.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveUserAvatarRequest implements IRequest {
    private UserKey _userKey;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Moderation.RemoveUserAvatarRequest";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof RemoveUserAvatarRequest)) {
            return false;
        }

        RemoveUserAvatarRequest other = (RemoveUserAvatarRequest)o;
        // Null on both sides matches. Otherwise UserKey.equals decides, and the null guard ensures
        // equals is never called on a null key.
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

        // An unset key is simply not written, so the JSON then carries only the type name.
        if (getUserKey() != null) {
            json.put("UserKey", getUserKey().toJson());
        }

        return json;
    }
}
