/*
 * Wraps a single string key that identifies an event, with value equality, a hash code and JSON
 * output. equals and hashCode both read only the key, and toJson writes the type tag followed by
 * the key when it is present.
 */
package com.solderex.sdk.Models.Events;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class EventKey implements BaseKey {
    final static String MODEL_NAME = "Models.Events.EventKey";
    private String _key;

    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        this._key = key;
    }

    public String getObjectType() {
        return MODEL_NAME;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventKey)) return false;

        EventKey that = (EventKey)o;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), that.getKey())) return false;

        return true;
    }

    /**
     * The hash depends only on the key string. A null key hashes to 0, so keyless instances all
     * fall into the same bucket.
     */
    @Override
    public int hashCode() {
        return getKey() == null ? 0 : getKey().hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        // When the key is null, the "Key" entry is left out, and the output holds only ObjectType.
        if (getKey() != null) {
            json.put("Key", getKey());
        }

        return json;
    }
}
