package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The model for requests to a management console service method
 * Allows an administrator to send a message to all users that are members of a community group
 */
public class SendCommunityGroupMessageActionRequest implements IRequest
{
    /**
     * Instantiates a new SendCommunityGroupMessageActionRequest
     */
    public SendCommunityGroupMessageActionRequest()
    {
    }
	
	/**
	 * Optional in the payload. When null, no CommunityGroupKey entry is written.
	 */
	private CommunityGroupKey _communityGroupKey;
    /**
     * Gets the communityGroupKey property for the SendCommunityGroupMessageActionRequest object
     * Unique key for community group to send message to
     */
    public CommunityGroupKey getCommunityGroupKey()
    {
        return _communityGroupKey;
    }

    /**
     * Sets the communityGroupKey property for the SendCommunityGroupMessageActionRequest object
     * Unique key for community group to send message to
     */
    public void setCommunityGroupKey(CommunityGroupKey value)
    {
        this._communityGroupKey = value;
    }
	
	/**
	 * A null subject is left out of the JSON. Subject and body are independent, so either can be
	 * sent without the other.
	 */
	private String _subject;
    /**
     * Gets the subject property for the SendCommunityGroupMessageActionRequest object
     * Email subject line
     */
    public String getSubject()
    {
        return _subject;
    }

    /**
     * Sets the subject property for the SendCommunityGroupMessageActionRequest object
     * Email subject line
     */
    public void setSubject(String value)
    {
        this._subject = value;
    }
	
	/**
	 * A null body is left out of the JSON rather than sent as an empty string.
	 */
	private String _body;
    /**
     * Gets the body property for the SendCommunityGroupMessageActionRequest object
     * Message to include in email send to users that are members of the community group
     */
    public String getBody()
    {
        return _body;
    }

    /**
     * Sets the body property for the SendCommunityGroupMessageActionRequest object
     * Message to include in email send to users that are members of the community group
     */
    public void setBody(String value)
    {
        this._body = value;
    }
	
	 /**
     * Gets the service oriented objectType for the SendCommunityGroupMessageActionRequest object
     */
    @Override
    public String getObjectType()
    {
        // Written verbatim as the ObjectType entry of the payload, independent of the Java class
        // name.
        return "Requests.CommunityGroups.SendCommunityGroupMessageActionRequest";
    }

    /**
     * Determines if two SendCommunityGroupMessageActionRequest objects are equal
     */
	@Override
    public boolean equals(Object obj)
    {
        if (this == obj) return true;
        if (!(obj instanceof SendCommunityGroupMessageActionRequest)) return false;
        final SendCommunityGroupMessageActionRequest other = (SendCommunityGroupMessageActionRequest)obj;
        // A null key equals only another null key, so equals is never called on null here.
        if (getCommunityGroupKey() == null)
        {
            if (other.getCommunityGroupKey() != null) return false;
        }
        else if (!getCommunityGroupKey().equals(other.getCommunityGroupKey())) return false;

        // Subject and body are compared through the helper, not by calling equals on fields that
        // may be null.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getSubject(), other.getSubject())) return false;
        if (!JsonSerializationHelper.stringsAreNullOrEqual(getBody(), other.getBody())) return false;
        return true;
    }

    /**
     * Returns the SendCommunityGroupMessageActionRequest object as a JSON JObject
     */
	@Override
	public JSONObject toJson() throws JSONException		{
		JSONObject jsonObject = new JSONObject();


        // Only ObjectType is always written. The key, subject and body each appear only when
        // non-null.
        jsonObject.put("ObjectType", getObjectType());
        if (getCommunityGroupKey() != null) jsonObject.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getSubject() != null) jsonObject.put("Subject", getSubject());
        if (getBody() != null) jsonObject.put("Body", getBody());

        return jsonObject;
    }
}
