package com.solderex.sdk.Models.Abuse;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A unique editor comment on user identifier
 */
public class EditorCommentOnUserKey implements BaseKey {
    /**
     * The only state; equals and toJson both depend on this field alone.
     */
    private String _key;

    /**
     * This is the tag that uniquely identifies the editor comment on user record to a site.
     *
     * @return String
     */
    public String getKey() {
        return _key;
    }

    /**
     * This is the tag that uniquely identifies the editor comment on user record to a site.
     *
     * @param value String
     */
    public void setKey(String value) {
        _key = value;
    }

    // IDaapi

    /**
     * @return Type name of the object (model) that implements this interface
     */
    @Override
    public String getObjectType() {
        // Written as the ObjectType field by toJson, identifying this key model.
        return "Models.Abuse.EditorCommentOnUserKey";
    }

    /**
     * @param o the EditorCommentOnUserKey to compare to
     * @return a boolean indicating whether the EditorCommentOnUserKeys are equal
     */
    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return result;
        }

        // Make sure check attempting to be compared is of the same type and that it's in fact a keyname.
        // This will ensure that processing later on isn't going to fault.
        if (!(o instanceof EditorCommentOnUserKey)) {
            result = false;
            return result;
        }

        EditorCommentOnUserKey editorCommentOnUserKey = (EditorCommentOnUserKey) o;

        // Only the key string is compared; the object type is the same for every instance.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getKey(), editorCommentOnUserKey.getKey())) {
            result = false;
        }

        return result;
    }

    /**
     * @return a hash code consistent with equals, based on the key string
     */
    @Override
    public int hashCode() {
        return getKey() == null ? 0 : getKey().hashCode();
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

        // A null key is omitted, leaving ObjectType as the sole field in the JSON.
        if (getKey() != null) {
            json.put("Key", getKey());
        }

        return json;
    }
}
