/*
 * Groups review author attributes under a set key, with a name, description, active flag and
 * notes, as a mutable model. equals checks the key, name, description, attribute array, flag and
 * notes in that order, stopping at the first mismatch. hashCode uses just the flag and the array
 * length, so sets with the same flag and size share a hash. toJson tags the output with
 * getObjectType and nests the attributes through serializeModelArray.
 */
package com.solderex.sdk.Models.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttribute;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeSet implements IDaapiModel {

    private ReviewAuthorAttributeSetKey _key;

    public ReviewAuthorAttributeSetKey getKey() {

        return _key;
    }

    public void setKey(final ReviewAuthorAttributeSetKey key) {

        _key = key;
    }

    private String _name;

    public String getName() {

        return _name;
    }

    public void setName(final String name) {

        _name = name;
    }

    private String _description;

    public String getDescription() {

        return _description;
    }

    public void setDescription(final String description) {

        _description = description;
    }

    /**
     * The getter and setter share the array reference without copying. toJson reads this
     * field with no null check.
     */
    private ReviewAuthorAttribute[] _attributes;

    public ReviewAuthorAttribute[] getAttributes() {

        return _attributes;
    }

    public void setAttributes(final ReviewAuthorAttribute[] attributes) {

        _attributes = attributes;
    }

    /**
     * Defaults to false until set; equals, hashCode and toJson all read it.
     */
    private boolean _active;

    public boolean getActive() {

        return _active;
    }

    public void setActive(final boolean active) {

        _active = active;
    }

    private String _notes;

    public String getNotes() {

        return _notes;
    }

    public void setNotes(final String notes) {

        _notes = notes;
    }

    @Override
    public String getObjectType() {
        return "Models.Reactions.Reviews.ReviewAuthorAttributeSet";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof ReviewAuthorAttributeSet))
            return false;
        final ReviewAuthorAttributeSet other = (ReviewAuthorAttributeSet) obj;
        // Keys are compared with the key type's own equals; two null keys match, and a null key
        // against a set one does not.
        if (getKey() == null ? other.getKey() != null : !getKey().equals(other.getKey()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getName(), other.getName()))
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), other.getDescription()))
            return false;
        {
            // Attributes are compared by length and then pairwise, in order. The same attributes
            // in another order do not match. Two null arrays match; all elements must be non-null,
            // because equals is called on them with no guard.
            final ReviewAuthorAttribute[] a1 = getAttributes(), a2 = other.getAttributes();
            // A null array and an empty one differ here, since the ternary then asks a1 != a2;
            // only once the lengths agree does the loop read a2[i].
            if (a1 == null || a2 == null ? a1 != a2 : a1.length != a2.length)
                return false;
            for (int i = 0; a1 != null && i < a1.length; i++)
                if (!a1[i].equals(a2[i]))
                    return false;
        }
        if (getActive() != other.getActive())
            return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getNotes(), other.getNotes()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Only fields whose equality is decided in this class feed the hash.
        final ReviewAuthorAttribute[] a = getAttributes();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: active
        // with three attributes gives 31*1231+3 = 38164; inactive with a null array gives 31*1237
        // = 38347.
        return 31 * (getActive() ? 1231 : 1237) + (a == null ? 0 : a.length);
    }

    @Override
    public JSONObject toJson() throws JSONException {
        final JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // Key, name, description and notes are left out when null rather than written as JSON
        // null.
        if (getKey() != null)
            json.put("Key", getKey().toJson());
        if (getName() != null)
            json.put("Name", getName());
        if (getDescription() != null)
            json.put("Description", getDescription());
        json.put("Attributes", JsonSerializationHelper.serializeModelArray(getAttributes()));
        // Active is written unconditionally, as false for a set whose flag was never set.
        json.put("Active", getActive());
        if (getNotes() != null)
            json.put("Notes", getNotes());
        return json;
    }
}
