/*
 * Holds a review author attribute option as a key plus a string value, as a mutable model. equals
 * needs both to match, hashCode uses only the value, and toJson tags the output with getObjectType
 * and then writes each of the two only when it is non-null.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeOptionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeOption implements IDaapiModel {

    private ReviewAuthorAttributeOptionKey _key;

    public ReviewAuthorAttributeOptionKey getKey() {

        return _key;
    }

    public void setKey(final ReviewAuthorAttributeOptionKey key) {

        _key = key;
    }

    /**
     * Both equals and hashCode depend on it, so changing it while the option sits in a hash-based
     * set or map leaves the entry filed under the old hash.
     */
    private String _value;

    public String getValue() {

        return _value;
    }

    public void setValue(final String value) {

        _value = value;
    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.Reviews.ReviewAuthorAttributeOption";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ReviewAuthorAttributeOption))
            return false;
        final ReviewAuthorAttributeOption other = (ReviewAuthorAttributeOption) obj;
        // The key is compared with its own equals; two null keys match, while a null key against a
        // set one does not.
        if (getKey() == null ? other.getKey() != null : !getKey().equals(other.getKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getValue(), other.getValue()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only the value is hashed, and null and empty hash alike, so the hash stays consistent with
        // equals whatever the key's own hashCode does.
        final String value = getValue();
        return value == null || value.isEmpty() ? 0 : value.hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A missing key or value leaves its name out of the JSON entirely rather than writing a
        // JSON null.
        if (getKey() != null)
            json.put("Key", getKey().toJson());
        if (getValue() != null)
            json.put("Value", getValue());
        return json;
    }
}
