/*
 * Wraps a single string as a key for reaction choices, with string-based equality and a JSON form;
 * because it implements BaseKey, it can be used wherever a BaseKey is accepted, such as a target
 * key.
 */
package com.solderex.sdk.Models.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoiceKey implements BaseKey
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

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.UserReactions.UserReactionChoiceKey";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UserReactionChoiceKey))
            return false;

        UserReactionChoiceKey other = (UserReactionChoiceKey)obj;

        // Only the wrapped string decides equality, checked with
        // JsonSerializationHelper.stringsAreNullOrEqual.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), other.getKey()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        // A null string leaves the Key entry out, so the JSON then holds only ObjectType.
        if (this.getKey() != null)
            output.put("Key", this.getKey());

        return output;
    }
}
