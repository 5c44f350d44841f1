/*
 * Records an integer percentage and an integer total for one reaction choice key, with value
 * equality over all three fields and a JSON form that nests the key. Both numbers are plain ints
 * stored as given; nothing here computes the percentage from the total or checks that it lies
 * between 0 and 100.
 */
package com.solderex.sdk.Models.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.IDaapiModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoiceRollup implements IDaapiModel
{
    private UserReactionChoiceKey _key;
    /**
     * Holds whole numbers only, so a fractional share must be rounded before it is passed to
     * setPercentage; no range is checked.
     */
    private int _percentage;
    private int _total;

    public UserReactionChoiceKey getKey()
    {
        return _key;
    }

    public void setKey(UserReactionChoiceKey key)
    {
        _key = key;
    }

    public int getPercentage()
    {
        return _percentage;
    }

    public void setPercentage(int percentage)
    {
        _percentage = percentage;
    }

    public int getTotal()
    {
        return _total;
    }

    public void setTotal(int total)
    {
        _total = total;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.UserReactions.UserReactionChoiceRollup";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UserReactionChoiceRollup))
            return false;

        UserReactionChoiceRollup other = (UserReactionChoiceRollup)obj;

        if (this.getKey() == null)
        {
            if (other.getKey() != null)
                return false;
        }
        else if (!this.getKey().equals(other.getKey()))
            return false;

        if (this.getPercentage() != other.getPercentage())
            return false;

        if (this.getTotal() != other.getTotal())
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        // Key is skipped when null, while Percentage and Total are always written, zeros included.
        if (this.getKey() != null)
            output.put("Key", this.getKey().toJson());

        output.put("Percentage", this.getPercentage());
        output.put("Total", this.getTotal());

        return output;
    }
}
