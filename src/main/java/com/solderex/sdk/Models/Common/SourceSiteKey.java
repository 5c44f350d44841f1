/*
 * Holds a single string key and compares two such keys through
 * JsonSerializationHelper.stringsAreNullOrEqual. It writes itself as a JSON object carrying its
 * type tag and, when the key is set, the key.
 */
package com.solderex.sdk.Models.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class SourceSiteKey implements BaseKey {
	private String _key;

	public String getKey() {
		return _key;
	}

	public void setKey(String _key) {
		this._key = _key;
	}

	@Override
	public String getObjectType() {
		return "Models.Common.SourceSiteKey";
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof SourceSiteKey)) {
			return false;
		} else {
			SourceSiteKey sourceSiteKey = (SourceSiteKey) o;
			return JsonSerializationHelper.stringsAreNullOrEqual(getKey(), sourceSiteKey.getKey());
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// A null key leaves the Key property out, so the JSON then holds only ObjectType.
		if (getKey() != null)
			json.put("Key", getKey());

		return json;
	}
}
