/*
 * Wraps a single string that identifies a review, and compares and serializes it by that string
 * alone.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewKey implements BaseKey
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
        return "Models.Reactions.ReviewKey";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewKey)) return false;

        ReviewKey o = (ReviewKey)obj;
        // Two ReviewKeys match when their strings pass stringsAreNullOrEqual; a key of another
        // BaseKey class never matches, even with the same string.
        if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), o.getKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // A null key yields only the ObjectType entry.
        if (this.getKey() != null) json.put("Key", this.getKey());
        return json;
    }
}
