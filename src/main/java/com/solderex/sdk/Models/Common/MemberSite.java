/*
 * Models a member site as an optional key object, a name, a URL and a state, with field-wise
 * equality and JSON output tagged by a fixed ObjectType. The key is compared through
 * MemberSiteKey.equals and serialized by MemberSiteKey.toJson. Its output nests inside this
 * object's JSON with its own ObjectType tag.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberSite implements IDaapiModel
{
	private MemberSiteKey _memberSiteKey;
	private String _memberSiteName;
	private String _memberSiteUrl;
	private SiteStateEnum _memberSiteState;

	public MemberSiteKey getMemberSiteKey()
	{
		return _memberSiteKey;
	}
	public void setMemberSiteKey(MemberSiteKey value)
	{
		_memberSiteKey = value;
	}

	public String getMemberSiteName()
	{
		return _memberSiteName;
	}
	public void setMemberSiteName(String value)
	{
		_memberSiteName = value;
	}

	public String getMemberSiteUrl()
	{
		return _memberSiteUrl;
	}
	public void setMemberSiteUrl(String value)
	{
		_memberSiteUrl = value;
	}

	public SiteStateEnum getMemberSiteState()
	{
		return _memberSiteState;
	}
	public void setMemberSiteState(SiteStateEnum value)
	{
		_memberSiteState = value;
	}

	public String getObjectType()
	{
		return "Models.Common.MemberSite";
	}

	/**
	 * Two null keys match and a null and non-null key do not. Non-null keys compare through
	 * MemberSiteKey.equals by their Key string. The strings go through the helper, and the state
	 * enum compares by identity.
	 */
	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof MemberSite) ) { return false; }

		MemberSite objTyped = (MemberSite) obj;

		{ if (this.getMemberSiteKey() == null ) { if ( objTyped.getMemberSiteKey() != null ) { return false; } } else if (!this.getMemberSiteKey().equals(objTyped.getMemberSiteKey()) ) { return false;} }

		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getMemberSiteName(), objTyped.getMemberSiteName()) ) { return false; }
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getMemberSiteUrl(), objTyped.getMemberSiteUrl()) ) { return false; }
		if (this.getMemberSiteState() != objTyped.getMemberSiteState() ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		// The key is nested as its own JSONObject and omitted when null.
		if (getMemberSiteKey() != null)
		{
			json.put("MemberSiteKey", getMemberSiteKey().toJson());
		}
		if (getMemberSiteName() != null)
		{
			json.put("MemberSiteName", getMemberSiteName());
		}
		if (getMemberSiteUrl() != null)
		{
			json.put("MemberSiteUrl", getMemberSiteUrl());
		}
		// The state is put without a null check; org.json's put drops the key for a null value
		// rather than storing null.
		json.put("MemberSiteState", getMemberSiteState());

		return json;
	}
}
