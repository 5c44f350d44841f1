package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Allows an administrator to delete a community group
 */
public class RequestDeleteCommunityGroupActionRequest implements IRequest
{
    /**
     * Instantiates a new RequestDeleteCommunityGroupActionRequest
     */
    public RequestDeleteCommunityGroupActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the RequestDeleteCommunityGroupActionRequest object
     * Unique key for community group that must be deleted
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the RequestDeleteCommunityGroupActionRequest object
     * Unique key for community group that must be deleted
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * Text for the email to members. A null reason is left out of the JSON rather than sent empty.
	 */
	private String _deleteReason;
    /**
     * Gets the deleteReason property for the RequestDeleteCommunityGroupActionRequest object
     * Message to include in email send to users that are members of the community group to indicate why the deletion has occurred
     */
    public String getDeleteReason()
    {
        return _deleteReason;
    }

    /**
     * Sets the deleteReason property for the RequestDeleteCommunityGroupActionRequest object
     * Message to include in email send to users that are members of the community group to indicate why the deletion has occurred
     */
    public void setDeleteReason(String value)
    {
        this._deleteReason = value;
    }
	
	 /**
     * Gets the service oriented objectType for the RequestDeleteCommunityGroupActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.RequestDeleteCommunityGroupActionRequest";
    }

    /**
     * Determines if two RequestDeleteCommunityGroupActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof RequestDeleteCommunityGroupActionRequest)) return false;
        final RequestDeleteCommunityGroupActionRequest other = (RequestDeleteCommunityGroupActionRequest)obj;
        // A null key equals only another null key, so equals is never called on null here.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        // Compared through the helper rather than by calling equals on a possibly null reason.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getDeleteReason(), other.getDeleteReason())) return false;
        return true;
    }

    /**
     * Returns the RequestDeleteCommunityGroupActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        // Only ObjectType is always present. The key and the reason are each written only when
        // set.
        jsonObject.put("ObjectType", getObjectType());
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getDeleteReason() != null) jsonObject.put("DeleteReason", getDeleteReason());

        return jsonObject;
    }
}
