/*
 * Wraps one UserKey, the only field, and turns it into JSON tagged with a fixed ObjectType,
 * leaving UserKey out when it is null.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserRequest implements IRequest {

    private UserKey _userKey;

    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public String getObjectType() {
        return "Requests.Users.UserRequest";
    }

    /**
     * A single ternary decides the result: a null key matches only a null key, and otherwise
     * UserKey.equals compares the two.
     */
    public boolean equals(Object obj) {
        boolean result = false;
        if (this == obj) {
            result = true;
        } else if (obj instanceof UserRequest) {
            UserRequest UserRequest = (UserRequest) obj;
            if (this.getUserKey() == null ? UserRequest.getUserKey() == null
                    : this.getUserKey()
                    .equals(UserRequest.getUserKey()))
                result = true;
        }

        return result;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", this.getObjectType());
        // The key appears as the nested object that UserKey.toJson returns.
        if (this.getUserKey() != null) {
            result.put("UserKey", this.getUserKey().toJson());
        }

        return result;
    }
}
