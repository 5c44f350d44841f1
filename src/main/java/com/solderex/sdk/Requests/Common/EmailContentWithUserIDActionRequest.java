package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to email content by user ID.
*/
public class EmailContentWithUserIDActionRequest implements IRequest {
	/**
	* The EmailContentWithUserIDActionRequest default constructor
	*/
	public EmailContentWithUserIDActionRequest() { super(); }
	/**
	* The user key of the person to send to.
	*/
	private UserKey _toUserKey;
	public UserKey getToUserKey() { return _toUserKey; }
	public void setToUserKey(UserKey value) { _toUserKey = value; }
	
	/**
	* The subject line of an email message.
	*/
	private String _subject;
	public String getSubject() { return _subject; }
	public void setSubject(String value) { _subject = value; }
	
	/**
	* The body of an email message.
	*/
	private String _body;
	public String getBody() { return _body; }
	public void setBody(String value) { _body = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.EmailContentWithUserIDActionRequest";
	}

	/// <summary>
	/// Determines whether the specified <see cref="Object"/> is equal to this instance.
	/// </summary>
	/// <param name="obj">The <see cref="Object"/> to compare with this instance.</param>
	/// <returns><b>true</b> if the specified <see cref="Object"/> is equal to this instance; otherwise, <b>false</b>.</returns>
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if ((obj == null) || !(obj instanceof EmailContentWithUserIDActionRequest))
			return false;

		EmailContentWithUserIDActionRequest that = (EmailContentWithUserIDActionRequest)obj;
		// A null recipient key equals only another null key; otherwise UserKey.equals decides.
		if (this.getToUserKey() == null) {
			if (that.getToUserKey() != null) return false;
		} else if (!this.getToUserKey().equals(that.getToUserKey())) return false;
		// Subject and body take part in equality just as the recipient key does.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSubject(), that.getSubject())) return false;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBody(), that.getBody())) return false;
		
		return true;
	}

	/// <summary>
	/// Converts the object into a <see cref="JSONObject"/> representation.
	/// </summary>
	/// <returns>The <see cref="JSONObject"/> that represents the object.</returns>
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());
		// The recipient is sent as a nested key object, not as an address string. It is omitted
		// entirely when unset.
		if (this.getToUserKey() != null) json.put("ToUserKey", this.getToUserKey().toJson());
		// Null subject or body is left out of the JSON, while an empty string is still sent.
		if (this.getSubject() != null) json.put("Subject", this.getSubject());
		if (this.getBody() != null) json.put("Body", this.getBody());
		return json;
	}
}
