/*
 * Holds a cookie's name, value, expiry date and session flag, compares them field by field and
 * writes them to a JSONObject with a fixed ObjectType tag. The setter stores the Date reference it
 * is given. On output the date is turned into text by
 * JsonSerializationHelper.serializeDateToString.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteLifeCookie implements IDaapiModel
{
	private String _name;
	private String _value;
	private Date _expires;
	private boolean _isSessionCookie;

	public String getName()
	{
		return _name;
	}
	public void setName(String value)
	{
		_name = value;
	}

	public String getValue()
	{
		return _value;
	}
	public void setValue(String value)
	{
		_value = value;
	}

	public Date getExpires()
	{
		return _expires;
	}
	public void setExpires(Date value)
	{
		_expires = value;
	}

	public boolean getIsSessionCookie()
	{
		return _isSessionCookie;
	}
	public void setIsSessionCookie(boolean value)
	{
		_isSessionCookie = value;
	}

	public String getObjectType()
	{
		return "Models.Common.SiteLifeCookie";
	}

	/**
	 * Expiry dates compare with Date.equals, which matches to the millisecond; two null dates
	 * match, and only one null does not.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof SiteLifeCookie) ) { return false; }

		SiteLifeCookie objTyped = (SiteLifeCookie) obj;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), objTyped.getName()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getValue(), objTyped.getValue()) ) { return false; }
		{ if (this.getExpires() == null ) { if ( objTyped.getExpires() != null ) { return false; } } else if (!this.getExpires().equals(objTyped.getExpires()) ) { return false;} }
		if (this.getIsSessionCookie() != objTyped.getIsSessionCookie() ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		if (getName() != null)
		{
			json.put("Name", getName());
		}
		if (getValue() != null)
		{
			json.put("Value", getValue());
		}
		// A null expiry omits the Expires key; a set one is sent in the helper's string form, not
		// as a number.
		if (getExpires() != null)
		{
			json.put("Expires", JsonSerializationHelper.serializeDateToString(getExpires()));
		}
		// The session flag is a primitive, so it is written even when never set, as false.
		json.put("IsSessionCookie", getIsSessionCookie());

		return json;
	}
}
