/*
 * Wraps a single string key as a BaseKey. It supplies a fixed object type label, equality that
 * looks only at that key, and a JSON form that always holds the type tag and holds the key only
 * when it is set.
 */
package com.solderex.sdk.Models.Custom;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * Represents a collection key
 *
 */
public class CustomCollectionKey implements BaseKey {

	private String _key;

	/**
	 * Returns the key
	 * @return
	 */
	public String getKey() {
		return _key;
	}

	/**
	 * Sets the key
	 * @param key
	 */
	public void setKey(String key) {
		_key = key;
	}

	@Override
	public String getObjectType() {
		return "Models.Custom.CustomCollectionKey";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;

		if (!(obj instanceof CustomCollectionKey))
			return false;

		final CustomCollectionKey other = (CustomCollectionKey) obj;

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

		// A null key leaves "Key" out, so such a key serializes to an object holding only
		// "ObjectType".
		if (this.getKey() != null)
			json.put("Key", this.getKey());

		return json;
	}
}
