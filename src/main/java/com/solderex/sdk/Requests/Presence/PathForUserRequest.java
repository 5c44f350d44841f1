/*
 * Asks for the path tied to one user, who is identified by a UserKey. toJson writes the ObjectType
 * tag and, when a key is set, the key's JSON under UserKey. equals holds when both keys are null
 * or the keys match by UserKey.equals.
 */
package com.solderex.sdk.Requests.Presence;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PathForUserRequest implements IRequest {
    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Presence.PathForUserRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof PathForUserRequest) {
            PathForUserRequest pathOnForUserRequest = (PathForUserRequest) object;
            if (getUserKey() == null) {
                if (pathOnForUserRequest.getUserKey() != null)
                    return false;
            } else if (!getUserKey().equals(pathOnForUserRequest.getUserKey()))
                return false;
            return true;
        } else {
            return false;
        }
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", getObjectType());

        if(getUserKey() != null) jsonObject.put("UserKey", getUserKey().toJson());

        return jsonObject;
    }

    /**
     * Declared after the methods, but only getUserKey and setUserKey touch it; it stays null until
     * a key is set.
     */
    private UserKey _userKey;
}
