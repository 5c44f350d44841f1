/*
 * Describes a source site by name, URL, tracking image URL and an optional SourceSiteKey, with
 * field-wise equality and JSON output tagged by a fixed ObjectType. The three strings are compared
 * through JsonSerializationHelper. The key is compared with its own equals and written through its
 * own toJson as a nested object.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceSite implements IDaapiModel
{
	private String _name;
	private String _url;
	private String _trackingImageUrl;
	private SourceSiteKey _sourceSiteKey;

	public String getName()
	{
		return _name;
	}
	public void setName(String value)
	{
		_name = value;
	}

	public String getUrl()
	{
		return _url;
	}
	public void setUrl(String value)
	{
		_url = value;
	}

	public String getTrackingImageUrl()
	{
		return _trackingImageUrl;
	}
	public void setTrackingImageUrl(String value)
	{
		_trackingImageUrl = value;
	}

	public SourceSiteKey getSourceSiteKey()
	{
		return _sourceSiteKey;
	}
	public void setSourceSiteKey(SourceSiteKey value)
	{
		_sourceSiteKey = value;
	}

	public String getObjectType()
	{
		return "Models.Common.SourceSite";
	}

	/**
	 * Strings are checked before the key, so a mismatch in any string returns false without
	 * touching the key. The key check handles null, treating two null keys as equal.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof SourceSite) ) { return false; }

		SourceSite objTyped = (SourceSite) obj;

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getName(), objTyped.getName()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getUrl(), objTyped.getUrl()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getTrackingImageUrl(), objTyped.getTrackingImageUrl()) ) { return false; }
		{ if (this.getSourceSiteKey() == null ) { if ( objTyped.getSourceSiteKey() != null ) { return false; } } else if (!this.getSourceSiteKey().equals(objTyped.getSourceSiteKey()) ) { return false;} }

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
		if (getUrl() != null)
		{
			json.put("Url", getUrl());
		}
		if (getTrackingImageUrl() != null)
		{
			json.put("TrackingImageUrl", getTrackingImageUrl());
		}
		// The key is nested as a JSONObject only when set, just as each string above is left out
		// when null.
		if (getSourceSiteKey() != null)
		{
			json.put("SourceSiteKey", getSourceSiteKey().toJson());
		}

		return json;
	}
}
