package com.solderex.sdk.Models.Polls;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/** A Poll Key identifies a poll. */
public class PollKey implements BaseKey {

	private String _key;
	
	/** The ID used to represent this poll. */
	public String getKey() {
		return _key;
	}
	/** The ID used to represent this poll. */
	public void setKey(String key) {
		_key = key;
	}

	
	@Override
	public String getObjectType() {
		return "Models.Polls.PollKey";
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (!(obj instanceof PollKey))
			return false;
		PollKey other = (PollKey)obj;
		
		// Only the ID string decides equality, so two separate PollKey objects with the same ID
		// are equal. A PollKey never equals a TrashAuditItemKey with the same ID, because the
		// instanceof check fails first.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), other.getKey()))
			return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		return _key == null ? 0 : _key.hashCode();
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
