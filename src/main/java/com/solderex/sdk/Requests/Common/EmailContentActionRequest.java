package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to email the content.
*/
public class EmailContentActionRequest implements IRequest {
	/**
	* The EmailContentActionRequest default constructor
	*/
	public EmailContentActionRequest() { super(); }
	/**
	* The destination of an email message.
	*/
	private String _toAddress;
	public String getToAddress() { return _toAddress; }
	public void setToAddress(String value) { _toAddress = value; }
	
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
		// Written as the "ObjectType" field, so this string, not the Java class name, identifies
		// the request in JSON.
		return "Requests.Common.EmailContentActionRequest";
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
		if ((obj == null) || !(obj instanceof EmailContentActionRequest))
			return false;

		EmailContentActionRequest that = (EmailContentActionRequest)obj;
		// All three strings take part in equality, in the same order in which they are serialized.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getToAddress(), that.getToAddress())) return false;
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
		// Null fields are omitted from the JSON, but an empty string is still written. Null and ""
		// therefore produce different requests.
		if (this.getToAddress() != null) json.put("ToAddress", this.getToAddress());
		if (this.getSubject() != null) json.put("Subject", this.getSubject());
		if (this.getBody() != null) json.put("Body", this.getBody());
		return json;
	}
}
