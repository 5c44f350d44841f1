/*
 * Pairs an integer rating with the attribute it scores, carrying that attribute's key, name and
 * description. equals checks the value first and then the key and strings. toJson writes the value
 * in every case but omits null fields.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttributeValue implements IDaapiModel
{
    /**
     * A plain int, so an unset value reads as 0 and cannot be told apart from a real rating of 0
     * in equals or JSON.
     */
    private int _value;
    private ReviewRatingAttributeKey _key;
    private String _name;
    private String _description;

    public int getValue()
    {
        return _value;
    }

    public void setValue(int value)
    {
        _value = value;
    }

    public ReviewRatingAttributeKey getKey()
    {
        return _key;
    }

    public void setKey(ReviewRatingAttributeKey key)
    {
        _key = key;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String name)
    {
        _name = name;
    }

    public String getDescription()
    {
        return _description;
    }

    public void setDescription(String description)
    {
        _description = description;
    }

    public String getObjectType()
    {
        return "Models.Reactions.ReviewRatingAttributeValue";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewRatingAttributeValue)) return false;

        ReviewRatingAttributeValue o = (ReviewRatingAttributeValue)obj;
        // The cheap int comparison runs first, so values 4 and 5, for example, return false
        // without touching the key or strings.
        if (this.getValue() != o.getValue()) return false;
        else if (this.getKey() == null ? o.getKey() != null : ! this.getKey().equals(o.getKey())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), o.getName())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), o.getDescription())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // Always written, even when never set, so the JSON then holds "Value": 0.
        json.put("Value", this.getValue());
        if (this.getKey() != null) json.put("Key", this.getKey().toJson());
        if (this.getName() != null) json.put("Name", this.getName());
        if (this.getDescription() != null) json.put("Description", this.getDescription());
        return json;
    }
}
