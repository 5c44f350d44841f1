/*
 * Describes a rating attribute by its key, name and description: equals compares all three, and
 * toJson writes each one that is set.
 */
package com.solderex.sdk.Models.Reactions;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttribute implements IDaapiModel
{
    /**
     * A ReviewRatingAttributeKey whose own equals and toJson are used below.
     */
    private ReviewRatingAttributeKey _key;
    private String _name;
    private String _description;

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
        // Fixed tag that toJson writes first, under "ObjectType".
        return "Models.Reactions.ReviewRatingAttribute";
    }

    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        else if (! (obj instanceof ReviewRatingAttribute)) return false;

        ReviewRatingAttribute o = (ReviewRatingAttribute)obj;
        // A null key equals only another null key; otherwise the check goes to
        // ReviewRatingAttributeKey.equals, which compares the key strings.
        if (this.getKey() == null ? o.getKey() != null : ! this.getKey().equals(o.getKey())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), o.getName())) return false;
        else if (! JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), o.getDescription())) return false;
        return true;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        // The key is nested as a JSONObject with its own ObjectType, and fields left null are
        // omitted rather than written as JSON null.
        if (this.getKey() != null) json.put("Key", this.getKey().toJson());
        if (this.getName() != null) json.put("Name", this.getName());
        if (this.getDescription() != null) json.put("Description", this.getDescription());
        return json;
    }
}
