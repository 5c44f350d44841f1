/*
 * Wraps a single forum key string, compares and hashes by that string alone, and serializes it as
 * a JSON object with an ObjectType tag and an optional Key.
 */
package com.solderex.sdk.Models.Forums;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumKey implements BaseKey {
	private String _key;
	
	public String getKey() { return _key; }
	public void setKey(String value) { _key = value; }
	
	//#region IDaapiModel Members
	@Override
	public String getObjectType()
	{
		return "Models.Forums.ForumKey";
	}
	//#endregion
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;
		if (!(obj instanceof ForumKey)) return false;
		
		final ForumKey rhs = (ForumKey) obj;        
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), rhs.getKey())) return false;
        
		return true;
	}	
	
	@Override
	public int hashCode()
	{
		// Hashes only the key string, the one field equals checks; a null key gives 0 rather than
		// throwing.
		return this.getKey() == null ? 0 : this.getKey().hashCode();
	}
	
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());		
		// A null key is left out, so the object then holds only ObjectType.
		if (this.getKey() != null) { json.put("Key", this.getKey()); }
		return json;
	}
}
