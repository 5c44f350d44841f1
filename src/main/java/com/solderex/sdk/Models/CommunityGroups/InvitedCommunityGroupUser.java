package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a user invited to a Community Group.
 */
public class InvitedCommunityGroupUser implements IDaapiModel
{
    /**
     * Pairs a user with the group they were invited to. Either field may be null, and a null field
     * is then left out of toJson.
     */
    private LiteUser _user;
    private CommunityGroupKey _communityGroupKey;

    /**
     * Get the invited user.
     * @return The invited user.
     */
    public LiteUser getUser()
    {
        return _user;
    }

    /**
     * Set the invited user.
     * @param value The invited user.
     */
    public void setUser(LiteUser value)
    {
        _user = value;
    }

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

    public String getObjectType()
    {
        return "Models.CommunityGroups.InvitedCommunityGroupUser";
    }

    /**
     * The user comparison delegates to LiteUser.equals. Two null users, or two null group keys,
     * count as matching.
     */
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        boolean retVal = false;

        if (obj instanceof InvitedCommunityGroupUser)
        {
            InvitedCommunityGroupUser tObj = (InvitedCommunityGroupUser) obj;

            if ((this.getUser() == null) ? tObj.getUser() == null : this.getUser().equals(tObj.getUser()))
            {
                if (this.getCommunityGroupKey() == null ? tObj.getCommunityGroupKey() == null : this.getCommunityGroupKey().equals(tObj.getCommunityGroupKey()))
                {
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());

        // The user is written as its own nested JSON object under "User", not as a key.
        if (this.getUser() != null)
        {
            json.put("User", this.getUser().toJson());
        }

        if (this.getCommunityGroupKey() != null)
        {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }

        return json;
    }
}
