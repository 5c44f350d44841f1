/*
 * Bundles an entry type, optional key, section and category objects, and an action, user tier and
 * policy into one mutable model. equals and toJson walk the same fields in the same order. The
 * three nested objects are compared with their own equals and serialized through their own toJson
 * as nested JSONObjects. The remaining four values are compared with != and put into the JSON
 * directly, without a null check.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IDaapiModel;
import com.solderex.sdk.Models.Discovery.DiscoveryCategory;
import com.solderex.sdk.Models.Discovery.DiscoverySection;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentPolicyTraceEntry implements IDaapiModel
{
	private ContentPolicyTraceEntryType _type;
	private BaseKey _baseKey;
	private DiscoverySection _section;
	private DiscoveryCategory _category;
	private ContentPolicyActionEnum _action;
	private UserTier _userTier;
	private ContentPolicyEnum _policy;

	public ContentPolicyTraceEntryType getType()
	{
		return _type;
	}
	public void setType(ContentPolicyTraceEntryType value)
	{
		_type = value;
	}

	public BaseKey getBaseKey()
	{
		return _baseKey;
	}
	public void setBaseKey(BaseKey value)
	{
		_baseKey = value;
	}

	public DiscoverySection getSection()
	{
		return _section;
	}
	public void setSection(DiscoverySection value)
	{
		_section = value;
	}

	public DiscoveryCategory getCategory()
	{
		return _category;
	}
	public void setCategory(DiscoveryCategory value)
	{
		_category = value;
	}

	public ContentPolicyActionEnum getAction()
	{
		return _action;
	}
	public void setAction(ContentPolicyActionEnum value)
	{
		_action = value;
	}

	public UserTier getUserTier()
	{
		return _userTier;
	}
	public void setUserTier(UserTier value)
	{
		_userTier = value;
	}

	public ContentPolicyEnum getPolicy()
	{
		return _policy;
	}
	public void setPolicy(ContentPolicyEnum value)
	{
		_policy = value;
	}

	public String getObjectType()
	{
		return "Models.Common.ContentPolicyTraceEntry";
	}

	public boolean equals(Object obj)
	{
		if (this == obj) { return true; }

		if (!(obj instanceof ContentPolicyTraceEntry) ) { return false; }

		ContentPolicyTraceEntry objTyped = (ContentPolicyTraceEntry) obj;

		// The type is an enum, so != compares constants directly; action and policy below are
		// handled the same way.
		if (this.getType() != objTyped.getType() ) { return false; }

		{ if (this.getBaseKey() == null ) { if ( objTyped.getBaseKey() != null ) { return false; } } else if (!this.getBaseKey().equals(objTyped.getBaseKey()) ) { return false;} }

		{ if (this.getSection() == null ) { if ( objTyped.getSection() != null ) { return false; } } else if (!this.getSection().equals(objTyped.getSection()) ) { return false;} }

		{ if (this.getCategory() == null ) { if ( objTyped.getCategory() != null ) { return false; } } else if (!this.getCategory().equals(objTyped.getCategory()) ) { return false;} }

		if (this.getAction() != objTyped.getAction() ) { return false; }
		if (this.getUserTier() != objTyped.getUserTier() ) { return false; }
		if (this.getPolicy() != objTyped.getPolicy() ) { return false; }

		return true;
	}

	public JSONObject toJson() throws JSONException
	{		
		JSONObject json = new JSONObject();

		json.put("ObjectType", getObjectType());
		// No null check here: org.json's put removes the key for a null value, so an unset type
		// yields no Type key.
		json.put("Type", getType());
		// Each nested object is written only when set, as the JSONObject its own toJson returns,
		// carrying that object's own tags.
		if (getBaseKey() != null)
		{
			json.put("BaseKey", getBaseKey().toJson());
		}
		if (getSection() != null)
		{
			json.put("Section", getSection().toJson());
		}
		if (getCategory() != null)
		{
			json.put("Category", getCategory().toJson());
		}
		// Like Type, these three keys are absent from the output when their value is null.
		json.put("Action", getAction());
		json.put("UserTier", getUserTier());
		json.put("Policy", getPolicy());

		return json;
	}
}
