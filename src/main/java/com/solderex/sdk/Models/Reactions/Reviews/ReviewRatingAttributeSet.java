/*
 * Describes a named set of rating attributes with a key, a description, an active flag and notes,
 * and can compare two sets field by field or write one as a JSON object. The attribute array is
 * stored and returned as the same reference, so changes a caller makes to that array after
 * setAttributes or getAttributes show through this object. The nested key and the attributes are
 * serialized through their own toJson and through the shared helper.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttribute;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewRatingAttributeSet implements IDaapiModel
{
    private ReviewRatingAttributeSetKey _key;
    private String _name;
    private String _description;
    /**
     * May be null; equals treats a null array as equal only to another null array.
     */
    private ReviewRatingAttribute[] _attributes;
    private boolean _active;
    private String _notes;

    public ReviewRatingAttributeSetKey getKey()
    {
        return _key;
    }

    public void setKey(ReviewRatingAttributeSetKey key)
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

    public ReviewRatingAttribute[] getAttributes()
    {
        return this._attributes;
    }

    public void setAttributes(ReviewRatingAttribute[] attributes)
    {
        _attributes = attributes;
    }

    public boolean getActive()
    {
        return this._active;
    }

    public void setActive(boolean active)
    {
        _active = active;
    }

    public String getNotes()
    {
        return this._notes;
    }

    public void setNotes(String notes)
    {
        _notes = notes;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.Reviews.ReviewRatingAttributeSet";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof ReviewRatingAttributeSet))
            return false;

        ReviewRatingAttributeSet other = (ReviewRatingAttributeSet)obj;

        if (this.getKey() == null)
        {
            if (other.getKey() != null)
                return false;
        }
        else if (!this.getKey().equals(other.getKey()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), other.getName()))
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), other.getDescription()))
            return false;

        // Check attribute arrays.
        ReviewRatingAttribute[] thisAttributes = this.getAttributes();
        ReviewRatingAttribute[] otherAttributes = other.getAttributes();

        // Handles the null cases first: if either array is null, both must be null, and the loop
        // below then skips on its null guard; two non-null arrays must have the same length before
        // their elements are compared.
        if (thisAttributes == null || otherAttributes == null)
        {
            if (thisAttributes != otherAttributes)
                return false;
        }
        else if (thisAttributes.length != otherAttributes.length)
            return false;

        // Elements are compared position by position with each element's equals, so the same
        // attributes in a different order make the sets unequal; the thisAttributes null guard
        // ends the loop at once when both arrays are null.
        for (int i = 0; thisAttributes != null && i < thisAttributes.length; i++)
        {
            if (!thisAttributes[i].equals(otherAttributes[i]))
                return false;
        }

        if (this.getActive() != other.getActive())
            return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getNotes(), other.getNotes()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        if (this.getKey() != null)
            output.put("Key", this.getKey().toJson());

        if (this.getName() != null)
            output.put("Name", this.getName());

        if (this.getDescription() != null)
            output.put("Description", this.getDescription());

        // Attributes and Active are put even when the array is null or the flag is false, unlike
        // Key, Name, Description and Notes, which are skipped when null; the value written for a
        // null array is whatever JsonSerializationHelper produces.
        output.put("Attributes", JsonSerializationHelper.serializeModelArray(this.getAttributes()));
        output.put("Active", this.getActive());

        if (this.getNotes() != null)
            output.put("Notes", this.getNotes());

        return output;
    }
}
