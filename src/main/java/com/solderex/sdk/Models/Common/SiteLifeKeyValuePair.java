/*
 * Holds one string key and one string value, both optional, with equality on the two strings and
 * JSON output tagged by a fixed ObjectType.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SiteLifeKeyValuePair implements IDaapiModel
{
	private String _key;
	private String _value;

	public String getKey()
	{
		return _key;
	}
	public void setKey(String value)
	{
		_key = value;
	}

	public String getValue()
	{
		return _value;
	}
	public void setValue(String value)
	{
		_value = value;
	}

	public String getObjectType()
	{
		return "Models.Common.SiteLifeKeyValuePair";
	}

	/**
	 * Instances with the same key but different values are not equal; both strings must pass
	 * JsonSerializationHelper.stringsAreNullOrEqual.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof SiteLifeKeyValuePair) ) { return false; }

		SiteLifeKeyValuePair objTyped = (SiteLifeKeyValuePair) obj;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), objTyped.getKey()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getValue(), objTyped.getValue()) ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		// Each string is written only when non-null, so a pair with neither set serializes to just
		// ObjectType.
		if (getKey() != null)
		{
			json.put("Key", getKey());
		}
		if (getValue() != null)
		{
			json.put("Value", getValue());
		}

		return json;
	}
}
