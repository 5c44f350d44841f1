package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Performs a ManagementConsole specific action to request a change to a user's community group membership that must be approved by an administrator
 */
public class RequestCommunityGroupMembershipActionRequest implements IRequest
{
    /**
     * Instantiates a new RequestCommunityGroupMembershipActionRequest
     */
    public RequestCommunityGroupMembershipActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the RequestCommunityGroupMembershipActionRequest object
     * Unique key for community group that requested a community group membership change
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the RequestCommunityGroupMembershipActionRequest object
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
     * Gets the userKey property for the RequestCommunityGroupMembershipActionRequest object
     * Unique key for user that is requesting a community group membership change
     */
    public UserKey getUserKey()
    {
        return _userKey;
    }

    /**
     * Sets the userKey property for the RequestCommunityGroupMembershipActionRequest object
     * Unique key for user that is requesting a community group membership change
     */
    public void setUserKey(UserKey value)
    {
        this._userKey = value;
    }
	
	/**
	 * Free text for the administrators. A null message is left out of the JSON, not sent as an
	 * empty string.
	 */
	private String _message;
    /**
     * Gets the message property for the RequestCommunityGroupMembershipActionRequest object
     * Message to include in membership reuest send to administrators
     */
    public String getMessage()
    {
        return _message;
    }

    /**
     * Sets the message property for the RequestCommunityGroupMembershipActionRequest object
     * Message to include in membership reuest send to administrators
     */
    public void setMessage(String value)
    {
        this._message = value;
    }
	
	 /**
     * Gets the service oriented objectType for the RequestCommunityGroupMembershipActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.RequestCommunityGroupMembershipActionRequest";
    }

    /**
     * Determines if two RequestCommunityGroupMembershipActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof RequestCommunityGroupMembershipActionRequest)) return false;
        final RequestCommunityGroupMembershipActionRequest other = (RequestCommunityGroupMembershipActionRequest)obj;
        // Each key is compared null-first, so two requests with neither key set are equal and no
        // equals call is made on null.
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

        // Compared through JsonSerializationHelper.stringsAreNullOrEqual rather than calling
        // equals on the message directly, which would fail when this message is null.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getMessage(), other.getMessage())) return false;
        return true;
    }

    /**
     * Returns the RequestCommunityGroupMembershipActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        // Every field after ObjectType is conditional. A request with nothing set serializes to
        // just its ObjectType.
        jsonObject.put("ObjectType", getObjectType());
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getUserKey() != null) jsonObject.put("UserKey", getUserKey().toJson());
        if (getMessage() != null) jsonObject.put("Message", getMessage());

        return jsonObject;
    }
}
