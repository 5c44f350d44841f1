package com.solderex.sdk.Models.Blogs;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keyname identifier for a Blog object
 */
public class BlogKey implements BaseKey {
    private String _key;

    /**
     * Holds Blog key value
     *
     * @return String
     */
    public String getKey() {
        return _key;
    }

    /**
     * Holds Blog key value
     *
     * @param value String
     */
    public void setKey(String value) {
        _key = value;
    }

    // IDaapiModel

    /**
     * @return Type name of the object (model) that implements this interface
     */
    @Override
    public String getObjectType() {
        // Written as the ObjectType field by toJson, identifying this key model.
        return "Models.Blogs.BlogKey";
    }

    /**
     * @param o blog to compare
     * @return a boolean indicating whether the blogKeys are equal
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;

        if (this == o) {
            return result;
        }

        // Make sure check attempting to be compared is of the same type and that it's in fact a keyname.
        // This will ensure that processing later on isn't going to fault.
        if (!(o instanceof BlogKey)) {
            result = false;
            return result;
        }

        BlogKey keyName = (BlogKey) o;

        // Equality rests on the key string alone, since every BlogKey shares one object type.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), keyName.getKey())) {
            result = false;
        }

        return result;
    }

    /**
     * @return a hash code consistent with equals, based on the key string alone
     */
    @Override
    public int hashCode() {
        String key = getKey();
        return key == null ? 0 : key.hashCode();
    }

    /**
     * Serializes this object to JSONObject
     *
     * @return JSONObject
     * @throws JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());

        // A null key is left out, so the JSON then holds only ObjectType.
        if (getKey() != null) {
            json.put("Key", getKey());
        }

        return json;
    }
}
