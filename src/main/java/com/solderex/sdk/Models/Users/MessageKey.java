/*
 * Wraps a single key string as a BaseKey; equality and JSON output both depend only on that
 * string. Two separately built keys holding the same string are equal. PersonaMessage uses it to
 * compare and serialize its message key.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageKey implements BaseKey {

    private String _key;

    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        _key = key;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.MessageKey";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            eq = true;
        }
        else if (!(other instanceof MessageKey)) {
            eq = false;
        } else {
            MessageKey o = (MessageKey)other;
            eq = JsonSerializationHelper.stringsAreNullOrEqual(getKey(), o.getKey());
        }
        return eq;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        // When the key is null, the JSON holds only ObjectType.
        if(getKey() != null) {
            obj.put("Key", getKey());
        }
        return obj;
    }
}
