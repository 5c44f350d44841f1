package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Obtains the most active community group members for a specific community group
 */
public class MostActiveCommunityGroupMembersRequest implements IRequest
{
    /**
     * Instantiates a new MostActiveCommunityGroupMembersRequest
     */
    public MostActiveCommunityGroupMembersRequest()
    {
    }
	
	/**
	 * Stays null until set, and toJson then leaves out the CommunityGroupKey entry instead of
	 * sending an empty key.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the MostActiveCommunityGroupMembersRequest object
     * Unique key for community group that information is to be retrieved for
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the MostActiveCommunityGroupMembersRequest object
     * Unique key for community group that information is to be retrieved for
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Defaults to 0 when never set. It is always serialized, so an unset age is sent as 0 rather
	 * than left out.
	 */
	private int _age;
    /**
     * Gets the age property for the MostActiveCommunityGroupMembersRequest object
     * Age of activities to retrieve
     */
    public int getAge()
    {
        return _age;
    }

    /**
     * Sets the age property for the MostActiveCommunityGroupMembersRequest object
     * Age of activities to retrieve
     */
    public void setAge(int value)
    {
        this._age = value;
    }
	
	/**
	 * Like age, this has no unset state: it defaults to 0 and is always written to the JSON.
	 */
	private int _maximumNumberOfMembers;
    /**
     * Gets the maximumNumberOfMembers property for the MostActiveCommunityGroupMembersRequest object
     * Maximum number of members to retrieve
     */
    public int getMaximumNumberOfMembers()
    {
        return _maximumNumberOfMembers;
    }

    /**
     * Sets the maximumNumberOfMembers property for the MostActiveCommunityGroupMembersRequest object
     * Maximum number of members to retrieve
     */
    public void setMaximumNumberOfMembers(int value)
    {
        this._maximumNumberOfMembers = value;
    }
	
	 /**
     * Gets the service oriented objectType for the MostActiveCommunityGroupMembersRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, so it must change only together
        // with the service-side type name, not with the Java class name.
        return "Requests.CommunityGroups.MostActiveCommunityGroupMembersRequest";
    }

    /**
     * Determines if two MostActiveCommunityGroupMembersRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof MostActiveCommunityGroupMembersRequest)) return false;
        final MostActiveCommunityGroupMembersRequest other = (MostActiveCommunityGroupMembersRequest)obj;
        // Two requests with no community group key count as equal. A null key never equals a set
        // one.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        if (getAge() != other.getAge()) return false;
        if (getMaximumNumberOfMembers() != other.getMaximumNumberOfMembers()) return false;
        return true;
    }

    /**
     * Returns the MostActiveCommunityGroupMembersRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        jsonObject.put("ObjectType", getObjectType());
        // Only the key is optional in the output. Age and MaximumNumberOfMembers appear in every
        // payload.
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        jsonObject.put("Age", getAge());
        jsonObject.put("MaximumNumberOfMembers", getMaximumNumberOfMembers());

        return jsonObject;
    }
}
