/*
 * Wraps the string key of a rating attribute set, with equality and JSON form based on that string
 * only.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttributeSetKey implements BaseKey
{
    private String _key;

    public String getKey()
    {
        return _key;
    }

    public void setKey(String key)
    {
        _key = key;
    }

    public String getObjectType()
    {
        // This tag is what tells its JSON apart from the other single-string keys, whose entries
        // otherwise have the same shape.
        return "Models.Reactions.ReviewRatingAttributeSetKey";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewRatingAttributeSetKey)) return false;

        ReviewRatingAttributeSetKey o = (ReviewRatingAttributeSetKey)obj;
        // Compared through stringsAreNullOrEqual; a ReviewRatingAttributeKey holding the same
        // string is still unequal.
        if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), o.getKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getKey() != null) json.put("Key", this.getKey());
        return json;
    }
}
