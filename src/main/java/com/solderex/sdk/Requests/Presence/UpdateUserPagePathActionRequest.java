/*
 * Pairs a UserKey with a path string to record for that user. toJson writes the ObjectType tag and
 * adds UserKey and Path only when each is non-null. equals needs the keys to match by
 * UserKey.equals, or both be null, and the paths to pass
 * JsonSerializationHelper.stringsAreNullOrEqual.
 */
package com.solderex.sdk.Requests.Presence;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateUserPagePathActionRequest implements IRequest {
    public UserKey getUserKey() {
        return _userKey;
    }

    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public String getPath() {
        return _path;
    }

    public void setPath(String value) {
        _path = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Presence.UpdateUserPagePathActionRequest";
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof UpdateUserPagePathActionRequest) {
            UpdateUserPagePathActionRequest updateUserPagePathActionRequest = (UpdateUserPagePathActionRequest) object;
            if (getUserKey() == null) {
                if (updateUserPagePathActionRequest.getUserKey() != null)
                    return false;
            } else if (!getUserKey().equals(updateUserPagePathActionRequest.getUserKey()))
                return false;
            if (!JsonSerializationHelper.stringsAreNullOrEqual(getPath(), updateUserPagePathActionRequest.getPath()))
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
        // A null path is left out of the JSON rather than sent as a JSON null, so the receiver
        // gets no Path field at all.
        if(getPath() != null) jsonObject.put("Path", getPath());

        return jsonObject;
    }

    private UserKey _userKey;
    /**
     * Set only through setPath, with no format or emptiness check, so an empty path is stored and
     * sent as it is.
     */
    private String _path;
}
