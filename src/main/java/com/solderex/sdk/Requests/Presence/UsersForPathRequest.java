/*
 * Asks for the users at a path, capped at a maximum count, with a flag for whether paths beneath
 * it also count. All three fields come from setters with no validation. toJson always writes the
 * count and the flag, and writes Path only when it is non-null. equals compares the path through
 * JsonSerializationHelper.stringsAreNullOrEqual and the two primitives by value.
 */
package com.solderex.sdk.Requests.Presence;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersForPathRequest implements IRequest {
    public String getPath() {
        return _path;
    }

    public void setPath(String value) {
        _path = value;
    }

    public int getMaxUsersToFetch() {
        return _maxUsersToFetch;
    }

    public void setMaxUsersToFetch(int value) {
        _maxUsersToFetch = value;
    }

    public boolean getIncludeSubPaths() {
        return _includeSubPaths;
    }

    public void setIncludeSubPaths(boolean value) {
        _includeSubPaths = value;
    }

    @Override
    public String getObjectType() {
        return "Requests.Presence.UsersForPathRequest";
    }

    @Override
    public boolean equals(Object object) {
        // Checks identity first, then type, then each field in turn, and returns false at the
        // first field that differs.
        if (this == object)
            return true;
        if (!(object instanceof UsersForPathRequest))
            return false;

        final UsersForPathRequest usersForPathRequest = (UsersForPathRequest) object;

        if(!JsonSerializationHelper.stringsAreNullOrEqual(getPath(), usersForPathRequest.getPath()))
            return false;
        if(getMaxUsersToFetch() != usersForPathRequest.getMaxUsersToFetch())
            return false;
        if(getIncludeSubPaths() != usersForPathRequest.getIncludeSubPaths())
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", getObjectType());

        if(getPath() != null) jsonObject.put("Path", getPath());
        jsonObject.put("MaxUsersToFetch", getMaxUsersToFetch());
        jsonObject.put("IncludeSubPaths", getIncludeSubPaths());

        return jsonObject;
    }

    private String _path;
    /**
     * When never set, the count is 0 and the flag is false, and toJson still writes both, so an
     * untouched request sends MaxUsersToFetch 0 and IncludeSubPaths false.
     */
    private int _maxUsersToFetch;
    private boolean _includeSubPaths;
}
