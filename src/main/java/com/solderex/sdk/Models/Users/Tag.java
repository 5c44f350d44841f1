/*
 * Pairs a tag name with an integer frequency. Equality uses both, while the hash uses frequency
 * alone. toJson writes the name only when it is non-null and always writes the frequency.
 */
package com.solderex.sdk.Models.Users;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Tag implements IDaapiModel {

    private String _name;
    /**
     * An int that defaults to zero until set.
     */
    private int _frequency;

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public int getFrequency() {
        return _frequency;
    }

    public void setFrequency(int frequency) {
        _frequency = frequency;
    }

    @Override
    public String getObjectType() {
        return "Models.Users.Tag";
    }

    @Override
    public boolean equals(Object other) {
        boolean eq;
        if(this == other) {
            eq = true;
        }
        else if (!(other instanceof Tag)) {
            eq = false;
        } else {
            Tag o = (Tag)other;
            eq = JsonSerializationHelper.stringsAreNullOrEqual(getName(), o.getName());
            if(!eq) {
                return eq;
            }
            // Equal tags always share a frequency, so hashCode agrees with equals. Tags "a" and
            // "b" with frequency 3 both hash to 3 and still compare unequal.
            eq = getFrequency() == o.getFrequency();
            if(!eq) {
                return eq;
            }
        }
        return eq;
    }

    @Override
    public int hashCode() {
        // Name equality rests on the shared helper, so only the frequency is hashed.
        return getFrequency();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());
        if(getName() != null) {
            obj.put("Name", getName());
        }
        // Always written; it is 0 if never set.
        obj.put("Frequency", getFrequency());
        return obj;
    }
}
