/*
 * Summarizes reactions on one target: the target key, an overall total and an array of per-choice
 * rollups, with field-by-field equality and JSON output that nests each rollup's own JSON. The
 * total is stored as given; nothing here checks that it matches the sum of the choice totals.
 */
package com.solderex.sdk.Models.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionRollup implements IDaapiModel
{
    private BaseKey _targetKey;
    private int _total;
    /**
     * Held by reference without copying, so later edits to the array passed to setChoiceRollups
     * show up in equals and toJson.
     */
    private UserReactionChoiceRollup[] _choiceRollups;

    public BaseKey getTargetKey()
    {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey)
    {
        _targetKey = targetKey;
    }

    public int getTotal()
    {
        return _total;
    }

    public void setTotal(int total)
    {
        _total = total;
    }

    public UserReactionChoiceRollup[] getChoiceRollups()
    {
        return _choiceRollups;
    }

    public void setChoiceRollups(UserReactionChoiceRollup[] choiceRollups)
    {
        _choiceRollups = choiceRollups;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.UserReactions.UserReactionRollup";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UserReactionRollup))
            return false;

        UserReactionRollup other = (UserReactionRollup)obj;

        if (this.getTargetKey() == null)
        {
            if (other.getTargetKey() != null)
                return false;
        }
        else if (!this.getTargetKey().equals(other.getTargetKey()))
            return false;

        if (this.getTotal() != other.getTotal())
            return false;

        UserReactionChoiceRollup[] thisChoiceRollups = this.getChoiceRollups();
        UserReactionChoiceRollup[] otherChoiceRollups = other.getChoiceRollups();

        // The array is the last field compared, so the method can return here: when either side is
        // null, the result is true only if both are null.
        if (thisChoiceRollups == null || otherChoiceRollups == null)
            return thisChoiceRollups == otherChoiceRollups;

        if (thisChoiceRollups.length != otherChoiceRollups.length)
            return false;

        // Choice rollups are compared by position, each with UserReactionChoiceRollup.equals over
        // key, percentage and total, so reordering the array breaks equality.
        for (int i = 0; i < thisChoiceRollups.length; i++)
        {
            if (!thisChoiceRollups[i].equals(otherChoiceRollups[i]))
                return false;
        }

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        if (this.getTargetKey() != null)
            output.put("TargetKey", this.getTargetKey().toJson());

        output.put("Total", this.getTotal());
        // Total and ChoiceRollups are always put, even as zero or a null array, while TargetKey is
        // omitted when null.
        output.put("ChoiceRollups", JsonSerializationHelper.serializeModelArray(this.getChoiceRollups()));

        return output;
    }
}
