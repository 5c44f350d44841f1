package com.solderex.sdk.Models.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** An audit key identifies an individual piece of trash content. */
public class TrashAuditItemKey implements BaseKey {

	private String _key;
	
	/** The ID used to represent this item of trash content. */
	public String getKey() {
		return _key;
	}
	/** The ID used to represent this item of trash content. */
	public void setKey(String key) {
		_key = key;
	}

	
	@Override
	public String getObjectType() {
		// The type name follows the package, Models.Polls, even though the key identifies trash
		// content.
		return "Models.Polls.TrashAuditItemKey";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof TrashAuditItemKey))
			return false;
		TrashAuditItemKey other = (TrashAuditItemKey)obj;
		
		// Only the ID string decides equality. The instanceof check keeps this key from ever
		// equaling a PollKey with the same ID.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), other.getKey()))
			return false;

		return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();

		// Write this POJO's properties.
		json.put("ObjectType", this.getObjectType());
		// A null ID is left out, leaving only ObjectType in the output.
		if (getKey() != null) json.put("Key", getKey());
		
		return json;
	}

}
