/*
 * Key that wraps a single string, which alone drives equality, hashing and JSON output.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupKey implements BaseKey {
	private String _key;

	public CommunityGroupKey() {}

	public String getKey() { return _key; }
	public void setKey(String value) { _key = value; }

    @Override
    public String getObjectType() {
        return "Models.CommunityGroups.CommunityGroupKey";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupKey))
            return false;

        CommunityGroupKey rhs = (CommunityGroupKey)other;

        // The null-aware string check is delegated to the helper, and its answer alone decides
        // equality.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getKey(), rhs.getKey()))
                return false;

        return true;
    }

    @Override
    public int hashCode() {
        // A null string hashes to 0, and any other string uses String.hashCode. For example, "ab"
        // gives 97*31+98 = 3105.
        return getKey() == null ? 0 : getKey().hashCode();
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", this.getObjectType());
        // With a null string the Key property is skipped, so the JSON then carries only
        // ObjectType.
        if (this.getKey() != null)
            json.put("Key", this.getKey());

        return json;
    }
}
