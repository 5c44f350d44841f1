/*
 * Composite key that pairs a CommunityGroupKey with a UserKey and also carries a separate string
 * key. Equality and JSON output use only the two component keys; the string key can be set and
 * read but is never compared or written. toJson puts a fixed ObjectType tag next to each
 * component's own toJson output, nested under a named property.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupBannedUserKey implements BaseKey {
    private CommunityGroupKey _communityGroupKey;
    private UserKey _userKey;
    private String _key;

    public CommunityGroupBannedUserKey() {}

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
    public String getObjectType() {
        // toJson writes this literal as the ObjectType property, so it must stay in step with
        // whatever reads that property back.
        return "Models.CommunityGroups.CommunityGroupBannedUserKey";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupBannedUserKey))
            return false;

        CommunityGroupBannedUserKey rhs = (CommunityGroupBannedUserKey)other;

        // Null-aware comparison: two null group keys match, and a null on only one side fails.
        // Otherwise CommunityGroupKey.equals decides, which compares that key's string.
        if (getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // The user key gets the same null handling, and UserKey.equals decides when both sides are
        // set.
        if (getUserKey() == null) {
            if (rhs.getUserKey() != null)
                return false;
        }
        else if (!getUserKey().equals(rhs.getUserKey())) {
            return false;
        }

        // Reached only when both components matched. Two instances with different _key strings but
        // equal components are therefore equal.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // A null component is left out of the JSON rather than written as null, so the output may
        // hold only ObjectType.
        if (getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getUserKey() != null)
            json.put("UserKey", getUserKey().toJson());

        return json;
    }

}
