/*
 * Records which reaction choices one user picked for one target: a user key, a target key typed
 * only as BaseKey, an array of chosen choice keys and a last-updated timestamp. equals checks the
 * fields in that order and stops at the first difference, and toJson writes each key that is
 * present as a nested object built by its own toJson. Because the target key is typed as BaseKey,
 * any key type can be the target, and its equals and toJson come from the concrete class.
 */
package com.solderex.sdk.Models.Reactions.UserReactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReactionChoiceValue implements IDaapiModel
{
    private UserKey _userKey;
    private BaseKey _targetKey;
    private UserReactionChoiceKey[] _valueKeys;
    /**
     * java.util.Date is mutable and is stored by reference here, so changing the Date passed to
     * setLastUpdated after the call also changes this object.
     */
    private Date _lastUpdated;

    public UserKey getUserKey()
    {
        return _userKey;
    }

    public void setUserKey(UserKey userKey)
    {
        _userKey = userKey;
    }

    public BaseKey getTargetKey()
    {
        return _targetKey;
    }

    public void setTargetKey(BaseKey targetKey)
    {
        _targetKey = targetKey;
    }

    public UserReactionChoiceKey[] getValueKeys()
    {
        return _valueKeys;
    }

    public void setValueKeys(UserReactionChoiceKey[] valueKeys)
    {
        _valueKeys = valueKeys;
    }

    public Date getLastUpdated()
    {
        return _lastUpdated;
    }

    public void setLastUpdated(Date lastUpdated)
    {
        _lastUpdated = lastUpdated;
    }

    @Override
    public String getObjectType()
    {
        return "Models.Reactions.UserReactions.UserReactionChoiceValue";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof UserReactionChoiceValue))
            return false;

        UserReactionChoiceValue other = (UserReactionChoiceValue)obj;

        if (this.getUserKey() == null)
        {
            if (other.getUserKey() != null)
                return false;
        }
        else if (!this.getUserKey().equals(other.getUserKey()))
            return false;

        if (this.getTargetKey() == null)
        {
            if (other.getTargetKey() != null)
                return false;
        }
        else if (!this.getTargetKey().equals(other.getTargetKey()))
            return false;

        UserReactionChoiceKey[] thisValueKeys = this.getValueKeys();
        UserReactionChoiceKey[] otherValueKeys = other.getValueKeys();

        // Null arrays match only null arrays, and non-null arrays must have the same length; after
        // that the loop compares keys by position, so the same choices in another order are
        // unequal.
        if (thisValueKeys == null || otherValueKeys == null)
        {
            if (thisValueKeys != otherValueKeys)
                return false;
        }
        else if (thisValueKeys.length != otherValueKeys.length)
            return false;

        for (int i = 0; thisValueKeys != null && i < thisValueKeys.length; i++)
        {
            if (!thisValueKeys[i].equals(otherValueKeys[i]))
                return false;
        }

        // Date.equals compares millisecond values, so two separate Date objects for the same
        // instant are equal.
        if (this.getLastUpdated() == null)
        {
            if (other.getLastUpdated() != null)
                return false;
        }
        else if (!this.getLastUpdated().equals(other.getLastUpdated()))
            return false;

        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject output = new JSONObject();

        output.put("ObjectType", this.getObjectType());

        if (this.getUserKey() != null)
            output.put("UserKey", this.getUserKey().toJson());

        if (this.getTargetKey() != null)
            output.put("TargetKey", this.getTargetKey().toJson());

        // ValueKeys is put even when the array is null, and the timestamp is converted to a string
        // by JsonSerializationHelper before it is put.
        output.put("ValueKeys", JsonSerializationHelper.serializeModelArray(this.getValueKeys()));

        if (this.getLastUpdated() != null)
            output.put("LastUpdated", JsonSerializationHelper.serializeDateToString(this.getLastUpdated()));

        return output;
    }
}
