package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.MembershipTier;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Allows an administrator to update the membership level or ban status for an existing community group membership
 */
public class UpdateCommunityGroupMembershipActionRequest implements IRequest
{
    /**
     * Instantiates a new UpdateCommunityGroupMembershipActionRequest
     */
    public UpdateCommunityGroupMembershipActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the UpdateCommunityGroupMembershipActionRequest object
     * Unique key for community group that requested a community group membership change
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the UpdateCommunityGroupMembershipActionRequest object
     * Unique key for community group that requested a community group membership change
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Optional in the payload. When null, no UserKey entry is written.
	 */
	private UserKey _userKey;
    /**
     * Gets the userKey property for the UpdateCommunityGroupMembershipActionRequest object
     * Unique key for user that should be updated
     */
    public UserKey getUserKey()
    {
        return _userKey;
    }

    /**
     * Sets the userKey property for the UpdateCommunityGroupMembershipActionRequest object
     * Unique key for user that should be updated
     */
    public void setUserKey(UserKey value)
    {
        this._userKey = value;
    }
	
	/**
	 * A tier of None is how a membership is removed, while a null tier sends no MembershipTier
	 * entry at all. The two are not interchangeable.
	 */
	private MembershipTier _membershipTier;
    /**
     * Gets the membershipTier property for the UpdateCommunityGroupMembershipActionRequest object
     * Membership tier that the user should be updated to (None to remove the membership)
     */
    public MembershipTier getMembershipTier()
    {
        return _membershipTier;
    }

    /**
     * Sets the membershipTier property for the UpdateCommunityGroupMembershipActionRequest object
     * Membership tier that the user should be updated to (None to remove the membership)
     */
    public void setMembershipTier(MembershipTier value)
    {
        this._membershipTier = value;
    }
	
	/**
	 * A primitive that defaults to false and is always serialized. An update that only sets the
	 * tier therefore still sends IsBanned false.
	 */
	private boolean _isBanned;
    /**
     * Gets the isBanned property for the UpdateCommunityGroupMembershipActionRequest object
     * Indicates if the user should be banned from the community group
     */
    public boolean getIsBanned()
    {
        return _isBanned;
    }

    /**
     * Sets the isBanned property for the UpdateCommunityGroupMembershipActionRequest object
     * Indicates if the user should be banned from the community group
     */
    public void setIsBanned(boolean value)
    {
        this._isBanned = value;
    }
	
	/**
	 * Left out of the JSON when null. It is sent whether or not isBanned is true, since nothing
	 * here ties the two together.
	 */
	private String _banMessage;
    /**
     * Gets the banMessage property for the UpdateCommunityGroupMembershipActionRequest object
     * Message to associate with the ban indicating why a user was banned from the community group
     */
    public String getBanMessage()
    {
        return _banMessage;
    }

    /**
     * Sets the banMessage property for the UpdateCommunityGroupMembershipActionRequest object
     * Message to associate with the ban indicating why a user was banned from the community group
     */
    public void setBanMessage(String value)
    {
        this._banMessage = value;
    }
	
	 /**
     * Gets the service oriented objectType for the UpdateCommunityGroupMembershipActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.UpdateCommunityGroupMembershipActionRequest";
    }

    /**
     * Determines if two UpdateCommunityGroupMembershipActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof UpdateCommunityGroupMembershipActionRequest)) return false;
        final UpdateCommunityGroupMembershipActionRequest other = (UpdateCommunityGroupMembershipActionRequest)obj;
        // The keys are compared null-first, so two unset keys are equal and equals is never called
        // on null.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        if (getUserKey() == null)
        {
            if (other.getUserKey() != null) return false;
        }
        else if (!getUserKey().equals(other.getUserKey())) return false;

        // Enum constants are compared by identity, which is correct for enums, and two null tiers
        // are equal.
        if (getMembershipTier() != other.getMembershipTier()) return false;
        if (getIsBanned() != other.getIsBanned()) return false;
        // Compared through the helper rather than by calling equals on a possibly null message.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBanMessage(), other.getBanMessage())) return false;
        return true;
    }

    /**
     * Returns the UpdateCommunityGroupMembershipActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        jsonObject.put("ObjectType", getObjectType());
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getUserKey() != null) jsonObject.put("UserKey", getUserKey().toJson());
        // Put with no null check. JSONObject.put with a null value drops the key, so an unset tier
        // produces no MembershipTier entry.
        jsonObject.put("MembershipTier", getMembershipTier());
        // Always present, because a primitive boolean has no unset state.
        jsonObject.put("IsBanned", getIsBanned());
        if (getBanMessage() != null) jsonObject.put("BanMessage", getBanMessage());

        return jsonObject;
    }
}
