package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the key of a user's preferences in a Community Group.
 */
public class CommunityGroupUserPrefsKey implements BaseKey
{
    /**
     * Identifies one user's preferences within one group by the pair of group key and user key.
     */
    private CommunityGroupKey _communityGroupKey;
    private UserKey _userKey;
    /**
     * The string key is kept for callers but takes no part in equals or toJson. Two keys that
     * differ only here compare equal and serialize the same.
     */
    private String _key;

    /**
     * Get the Community Group key.
     * @return The Community Group key.
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Set the Community Group key.
     * @param value The Community Group key.
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        _communityGroupKey = value;
    }

    /**
     * Get the user key.
     * @return The user key.
     */
    public UserKey getUserKey()
    {
        return _userKey;
    }

    /**
     * Set the user key.
     * @param value The user key.
     */
    public void setUserKey(UserKey value)
    {
        _userKey = value;
    }

    /**
     * Get the key.
     * @return The key.
     */
    public String getKey()
    {
        return _key;
    }

    /**
     * Set the key.
     * @param value The key.
     */
    public void setKey(String value)
    {
        _key = value;
    }

    public String getObjectType()
    {
        return "Models.CommunityGroups.CommunityGroupUserPrefsKey";
    }

    /**
     * Two keys are equal when both group keys and both user keys match, with two nulls counting as
     * a match.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        boolean retVal = false;

        if (obj instanceof CommunityGroupUserPrefsKey)
        {
            CommunityGroupUserPrefsKey tObj = (CommunityGroupUserPrefsKey) obj;

            if ((this.getCommunityGroupKey() == null) ? tObj.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(tObj.getCommunityGroupKey()))
            {
                if (this.getUserKey() == null ? tObj.getUserKey() == null : this.getUserKey().equals(tObj.getUserKey()))
                {
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    /**
     * Hash code built from the same group key and user key that equals compares.
     */
    @Override
    public int hashCode()
    {
        int result = (this.getCommunityGroupKey() == null) ? 0 : this.getCommunityGroupKey().hashCode();
        result = 31 * result + ((this.getUserKey() == null) ? 0 : this.getUserKey().hashCode());
        return result;
    }

    /**
     * Writes only the type tag and whichever of the two keys are set.
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());

        if (this.getCommunityGroupKey() != null)
        {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }

        if (this.getUserKey() != null)
        {
            json.put("UserKey", this.getUserKey().toJson());
        }

        return json;
    }
}
