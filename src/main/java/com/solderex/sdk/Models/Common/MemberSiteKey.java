/*
 * Wraps a single string key as a BaseKey, compared by that string and serialized with a fixed
 * ObjectType tag.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSiteKey implements BaseKey
{
	private String _key;

	public String getKey()
	{
		return _key;
	}
	public void setKey(String value)
	{
		_key = value;
	}

	public String getObjectType()
	{
		return "Models.Common.MemberSiteKey";
	}

	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof MemberSiteKey) ) { return false; }

		MemberSiteKey objTyped = (MemberSiteKey) obj;

		// Equality rests only on the Key string, compared through
		// JsonSerializationHelper.stringsAreNullOrEqual.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), objTyped.getKey()) ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		// With no key set, the JSON carries only ObjectType.
		if (getKey() != null)
		{
			json.put("Key", getKey());
		}

		return json;
	}
}
