/*
 * Wraps the string that identifies one rating attribute, used as the key field of
 * ReviewRatingAttribute and ReviewRatingAttributeValue.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttributeKey implements BaseKey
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
        return "Models.Reactions.ReviewRatingAttributeKey";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewRatingAttributeKey)) return false;

        ReviewRatingAttributeKey o = (ReviewRatingAttributeKey)obj;
        // Only the key string decides equality; another key class holding the same string does not
        // match, because of the instanceof check above.
        if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), o.getKey())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Skipped when null, leaving only the ObjectType entry.
        if (this.getKey() != null) json.put("Key", this.getKey());
        return json;
    }
}
