/*
 * Wraps a single string key as a BaseKey for custom items. It gives a fixed object type label,
 * equality by that key alone, and a JSON form that always tags the type and adds the key only when
 * set.
 */
package com.solderex.sdk.Models.Custom;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Represents a custom item key
 *
 */
public class CustomItemKey implements BaseKey {

	private String _key;

	/**
	 * Returns the custom item key
	 * @return
	 */
	public String getKey() {
		return _key;
	}

	/**
	 * Sets the custom item key
	 * @param key
	 */
	public void setKey(String key) {
		_key = key;
	}

	@Override
	public String getObjectType() {
		return "Models.Custom.CustomItemKey";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof CustomItemKey))
			return false;

		final CustomItemKey other = (CustomItemKey) obj;

		// The key string is the only field compared, and the comparison is left to
		// JsonSerializationHelper.stringsAreNullOrEqual.
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), other.getKey()))
			return false;

		return true;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		final JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// When the key is null, "Key" is omitted and the JSON holds only "ObjectType".
		if (this.getKey() != null)
			json.put("Key", this.getKey());

		return json;
	}
}
