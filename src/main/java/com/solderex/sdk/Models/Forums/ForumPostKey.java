/*
 * Wraps one string key for a forum post. equals and toJson both depend only on that string, and a
 * null key is left out of the JSON.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostKey implements BaseKey{

	public String getKey() {
		return _key;
	}

	public void setKey(String key) {
		this._key = key;
	}
	
	public String getObjectType() {
		return "Models.Forums.ForumPostKey";
	}
	
	/**
	 * Two keys match when their key strings pass JsonSerializationHelper.stringsAreNullOrEqual.
	 */
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj instanceof ForumPostKey) == false)
			return false;
		ForumPostKey objToCompare = (ForumPostKey)obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), objToCompare.getKey()))
			return false;
		
		return true;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
		obj.put("ObjectType", this.getObjectType());
		
		if (this.getKey() != null)
			obj.put("Key", this.getKey());
		
		return obj;
	}
	
	private String _key;
}
