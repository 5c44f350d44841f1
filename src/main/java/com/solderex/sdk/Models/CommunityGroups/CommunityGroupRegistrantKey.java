/*
 * Composite key that pairs a CommunityGroupKey with a UserKey and keeps a separate string key next
 * to them. equals, hashCode and toJson all work from the two component keys only, so the string
 * key can differ between equal keys. This key is what CommunityGroupRegistrant compares in its own
 * equals and embeds in its JSON.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupRegistrantKey implements BaseKey {
    private CommunityGroupKey _communityGroupKey;
    private UserKey _userKey;
    private String _key;

    public CommunityGroupRegistrantKey() {}

    public CommunityGroupKey getCommunityGroupKey() {
        return _communityGroupKey;
    }
    public void setCommunityGroupKey(CommunityGroupKey value) {
        _communityGroupKey = value;
    }

    public UserKey getUserKey() {
        return _userKey;
    }
    public void setUserKey(UserKey value) {
        _userKey = value;
    }

    public String getKey() {
        return _key;
    }
    public void setKey(String value) {
        _key = value;
    }


    @Override
    public String getObjectType() { return "Models.CommunityGroups.CommunityGroupRegistrantKey"; }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupRegistrantKey))
            return false;

        CommunityGroupRegistrantKey rhs = (CommunityGroupRegistrantKey)other;

        // Null group keys on both sides match, and null on one side fails. Otherwise
        // CommunityGroupKey.equals compares the strings.
        if (getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // The user key follows the same pattern, with UserKey.equals handling the non-null case.
        if (getUserKey() == null) {
            if (rhs.getUserKey() != null)
                return false;
        }
        else if (!getUserKey().equals(rhs.getUserKey())) {
            return false;
        }

        // _key is not compared, which matches hashCode below, since that also leaves it out.
        return true;
    }

    @Override
    public int hashCode() {
        // Nulls contribute 0. A group hash of 3105 and a user hash of 7 give 31*3105 + 7 = 96262.
        int result = getCommunityGroupKey() == null ? 0 : getCommunityGroupKey().hashCode();
        result = 31 * result + (getUserKey() == null ? 0 : getUserKey().hashCode());
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // Null components are omitted from the output, so an empty key serializes as just
        // ObjectType.
        if (getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getUserKey() != null)
            json.put("UserKey", getUserKey().toJson());

        return json;
    }
}
