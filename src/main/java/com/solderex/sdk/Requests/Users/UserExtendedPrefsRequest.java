/*
 * Wraps a single UserKey for the extended preferences request and serializes it under a fixed
 * ObjectType tag, leaving UserKey out when it is null.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserExtendedPrefsRequest implements IRequest {

    private UserKey _userKey;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public String getObjectType() {
        return "Requests.Users.UserExtendedPrefsRequest";
    }

    /**
     * Equal when both keys are null or the first key's equals accepts the other; a null key never
     * equals a set one.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserExtendedPrefsRequest) {
            UserExtendedPrefsRequest UserExtendedPrefsRequest = (UserExtendedPrefsRequest) obj;
            if (this.getUserKey() == null ? UserExtendedPrefsRequest
                    .getUserKey() == null : this.getUserKey().equals(
                    UserExtendedPrefsRequest.getUserKey()))
                result = true;
        }

        return result;
    }

    /**
     * The key is nested as the JSON that UserKey.toJson produces, so the output is just the tag
     * when no key is set.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }

        return result;
    }
}
