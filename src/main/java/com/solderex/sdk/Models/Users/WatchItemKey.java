/*
 * Wraps the key string for a watch item. equals compares the key strings through
 * JsonSerializationHelper.stringsAreNullOrEqual, and toJson writes the ObjectType tag plus the Key
 * entry only when a key is set.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*:
Unique identifier for a watch item on this site.
*/
public class WatchItemKey implements BaseKey {
    private String _key;
    
    /*:
    Watch item key.
    */
    public String getKey() {
        return _key;
    }
    public void setKey(String key) {
        _key = key;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.WatchItemKey";
    }

    /**
     * Only another WatchItemKey can match, so a UserKey holding the same string is still unequal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof WatchItemKey))
            return false;

        WatchItemKey otherWatchItemKey = (WatchItemKey) other;

        return JsonSerializationHelper.stringsAreNullOrEqual(getKey(), otherWatchItemKey.getKey());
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
