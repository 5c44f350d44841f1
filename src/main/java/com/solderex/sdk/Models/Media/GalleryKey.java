package com.solderex.sdk.Models.Media;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a key object needed to reference a gallery
 * 
 */
public class GalleryKey implements BaseKey {
	/**
	 * The primary key for the gallery
	 */
	private String _key;

	/**
	 * Ctor
	 */
	public GalleryKey() {
		super();
	}

	/**
	 * Gets the key for the gallery
	 * @return key of the target gallery
	 */
	public String getKey() {
		return _key;
	}

	/**
	 * Sets the key for the gallery
	 * @param key The key of the target gallery
	 */
	public void setKey(String key) {
		_key = key;
	}

	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#getObjectType()
	 */
	@Override
	public String getObjectType() {
		// toJson writes this name under "ObjectType" so the key's type travels with it when the
		// key is nested inside a Gallery or another model.
		return "Models.Media.GalleryKey";
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		// Only the key string is compared, through JsonSerializationHelper.stringsAreNullOrEqual.
		// The Boolean constants are unboxed to the primitive return value.
		return this == obj ? Boolean.TRUE : !(obj instanceof GalleryKey) ? Boolean.FALSE : JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), ((GalleryKey) obj).getKey());
	}

	/*
	 * (non-Javadoc)
	 * @see com.solderex.sdk.Interfaces.IDaapiModel#toJson()
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		// A null key is left out, so the JSON then holds only ObjectType.
		if (getKey() != null) {
			json.put("Key", getKey());
		}
		return json;
	}
}
