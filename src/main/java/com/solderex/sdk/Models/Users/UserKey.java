/*
 * Wraps a single key string that identifies a user. equals compares that string through
 * JsonSerializationHelper.stringsAreNullOrEqual, hashCode uses the string's own hash, and toJson
 * writes the ObjectType tag plus a Key entry when a key is set.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*:
Unique identifier for a user on this site.

@see User
*/
public class UserKey implements BaseKey {
    private String _key;
    
    /*:
    User key.
    */
    public String getKey() {
        return _key;
    }
    public void setKey(String key) {
        _key = key;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.UserKey";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof UserKey))
            return false;

        UserKey otherUserKey = (UserKey) other;

        return JsonSerializationHelper.stringsAreNullOrEqual(getKey(), otherUserKey.getKey());
    }

    @Override
    public int hashCode() {
        String key = getKey();
        // A null key hashes to 0, so hashCode never dereferences null.
        return key == null ? 0 : key.hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject node = new JSONObject();

        node.put("ObjectType", getObjectType());

        if (getKey() != null)
            node.put("Key", getKey());

        return node;
    }
}
