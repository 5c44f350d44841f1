/*
 * Wraps the string that identifies a badge family, so it can be compared and serialized as an
 * object of its own. equals compares only that string, via
 * JsonSerializationHelper.stringsAreNullOrEqual. toJson writes ObjectType plus Key, and leaves Key
 * out when it is null.
 */
package com.solderex.sdk.Models.PointsAndBadging;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeFamilyKey implements BaseKey {

    private String _key;

    public BadgeFamilyKey() {
    }

    public String getKey() {
        return _key;
    }

    public void setKey(String value) {
        _key = value;
    }

    @Override
    public String getObjectType() {
        return "Models.PointsAndBadging.BadgeFamilyKey";
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BadgeFamilyKey)) {
            return false;
        }

        BadgeFamilyKey otherObj = (BadgeFamilyKey)obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), otherObj.getKey())) {
            return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // When the key is null, the emitted object holds only ObjectType.
        if (getKey() != null) {
            json.put("Key", getKey());
        }
        return json;
    }
}
