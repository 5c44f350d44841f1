/*
 * Wraps a single string key. equals compares it through the string helper, hashCode maps a null
 * key to 0 and any other key to String.hashCode, and toJson writes the ObjectType tag plus Key
 * when the key is non-null.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

public class CommentKey implements BaseKey {
    public CommentKey() {
    }

    private String _key;

    public String getKey() {
        return _key;
    }

    public void setKey(String value) {
        _key = value;
    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.CommentKey";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CommentKey)) {
            return false;
        }

        CommentKey anotherObj = (CommentKey) obj;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), anotherObj.getKey())) {
            return false;
        }

        return true;
    }

    /**
     * Two keys built from the same string hash alike, which lets CommentKey serve in hash-based
     * collections. A null key always hashes to 0.
     */
    @Override
    public int hashCode() {
        return getKey() == null ? 0 : getKey().hashCode();
    }

    /**
     * A null key produces a JSON object with only ObjectType and no Key entry.
     */
    @Override
    public org.json.JSONObject toJson() throws org.json.JSONException {
        org.json.JSONObject jsonObj = new org.json.JSONObject();
        jsonObj.put("ObjectType", this.getObjectType());

        if (getKey() != null) {
            jsonObj.put("Key", getKey());
        }

        return jsonObj;
    }
}
