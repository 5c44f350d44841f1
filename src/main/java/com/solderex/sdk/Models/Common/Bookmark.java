/*
 * Holds a bookmark's title, link and local flag as a mutable model that compares field by field
 * and serializes itself into a JSONObject tagged with a fixed ObjectType string. Setters store
 * values as given, with no checks.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class Bookmark implements IDaapiModel
{
	private String _title;
	private String _link;
	private boolean _isLocal;

	public String getTitle()
	{
		return _title;
	}
	public void setTitle(String value)
	{
		_title = value;
	}

	public String getLink()
	{
		return _link;
	}
	public void setLink(String value)
	{
		_link = value;
	}

	public boolean getIsLocal()
	{
		return _isLocal;
	}
	public void setIsLocal(boolean value)
	{
		_isLocal = value;
	}

	public String getObjectType()
	{
		return "Models.Common.Bookmark";
	}

	/**
	 * Equal only when both strings pass JsonSerializationHelper.stringsAreNullOrEqual and the
	 * local flags match; null or any other type fails the instanceof test and returns false.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof Bookmark) ) { return false; }

		Bookmark objTyped = (Bookmark) obj;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), objTyped.getTitle()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLink(), objTyped.getLink()) ) { return false; }
		if (this.getIsLocal() != objTyped.getIsLocal() ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		// Null strings are left out of the JSON rather than written, so a reader sees no key at
		// all.
		if (getTitle() != null)
		{
			json.put("Title", getTitle());
		}
		if (getLink() != null)
		{
			json.put("Link", getLink());
		}
		// The flag is a primitive, so it is always written, as false when never set.
		json.put("IsLocal", getIsLocal());

		return json;
	}
}
