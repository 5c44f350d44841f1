/*
 * Composite key that joins a CommunityGroupKey and a UserKey, with an extra string key held beside
 * them. equals and toJson work from the two component keys alone and ignore the string key.
 * Serialization adds a fixed ObjectType tag and then embeds each non-null component through that
 * component's toJson.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupInvitationKey  implements BaseKey {
    private CommunityGroupKey _communityGroupKey;
    private UserKey _userKey;
    private String _key;

    public CommunityGroupInvitationKey() {}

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
    public String getObjectType() { return "Models.CommunityGroups.CommunityGroupInvitationKey"; }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupInvitationKey))
            return false;

        CommunityGroupInvitationKey rhs = (CommunityGroupInvitationKey)other;

        // Both null counts as a match and one null as a mismatch. When both are set,
        // CommunityGroupKey.equals compares their strings.
        if (getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // The user key is checked the same way, and UserKey.equals settles the non-null case.
        if (getUserKey() == null) {
            if (rhs.getUserKey() != null)
                return false;
        }
        else if (!getUserKey().equals(rhs.getUserKey())) {
            return false;
        }

        // _key is not consulted, so keys that differ only in that string still compare equal.
        return true;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // Missing components are omitted from the output entirely instead of being emitted as JSON
        // null.
        if (getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getUserKey() != null)
            json.put("UserKey", getUserKey().toJson());

        return json;
    }
}
