package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A key wrapping a single string; equality and JSON depend on that string alone.
 */
public class ReviewAuthorAttributeOptionKey implements BaseKey {
    private String _key;

    public String getKey() {
        return _key;
    }

    public void setKey(String key) {
        _key = key;
    }

    /**
     * The OBJECT TYPE for ReviewAuthorAttributeOptionKey.
     */
    public String getObjectType() {
        return "Models.Reactions.ReviewAuthorAttributeOptionKey";
    }

    /**
     * Compares this instance of ReviewAuthorAttributeOptionKey with the specified object.
     *
     * @param obj The object to compare the current instance to.
     */
    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof ReviewAuthorAttributeOptionKey)) {
                result = false;
            } else {
                ReviewAuthorAttributeOptionKey toCompare = (ReviewAuthorAttributeOptionKey) obj;

                // Compared through JsonSerializationHelper.stringsAreNullOrEqual. An attribute key
                // or set key holding the same string is still unequal, because the instanceof
                // check fails first.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), toCompare.getKey())) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Converts this model to JsonObject format used in Daapi
     *
     * @return Json object representation of this model
     * @throws org.json.JSONException
     */
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();

        result.put("ObjectType", getObjectType());
        // Key is left out when null, so an unset key serializes as ObjectType only.
        if (this.getKey() != null)
            result.put("Key", this.getKey());

        return result;
    }
}
