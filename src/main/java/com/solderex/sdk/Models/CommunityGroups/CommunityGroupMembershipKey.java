/*
 * Composite key that joins a CommunityGroupKey with a member's UserKey and also holds a separate
 * string key. equals, hashCode and toJson all use only the two component keys, so the string key
 * does not affect lookups in hash-based collections or the JSON output. hashCode mixes the two
 * component hashes in the same order that equals checks them.
 */
package com.solderex.sdk.Models.CommunityGroups;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembershipKey implements BaseKey {
    private CommunityGroupKey _communityGroupKey;
    private UserKey _memberKey;
    private String _key;

    public CommunityGroupMembershipKey() {}

    public CommunityGroupKey getCommunityGroupKey() {
        return _communityGroupKey;
    }
    public void setCommunityGroupKey(CommunityGroupKey value) {
        _communityGroupKey = value;
    }

    public UserKey getMemberKey() {
        return _memberKey;
    }
    public void setMemberKey(UserKey value) {
        _memberKey = value;
    }

    public String getKey() {
        return _key;
    }
    public void setKey(String value) {
        _key = value;
    }


    @Override
    public String getObjectType() { return "Models.CommunityGroups.CommunityGroupMembershipKey"; }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CommunityGroupMembershipKey))
            return false;

        CommunityGroupMembershipKey rhs = (CommunityGroupMembershipKey)other;

        // Both null matches and one null does not. Otherwise CommunityGroupKey.equals compares the
        // wrapped strings.
        if (getCommunityGroupKey() == null) {
            if (rhs.getCommunityGroupKey() != null)
                return false;
        }
        else if (!getCommunityGroupKey().equals(rhs.getCommunityGroupKey())) {
            return false;
        }

        // The member key gets the same treatment, and UserKey.equals decides when both are set.
        if (getMemberKey() == null) {
            if (rhs.getMemberKey() != null)
                return false;
        }
        else if (!getMemberKey().equals(rhs.getMemberKey())) {
            return false;
        }

        // _key is ignored, which keeps equals consistent with hashCode below, since that also
        // leaves it out.
        return true;
    }

    @Override
    public int hashCode() {
        // Each null component contributes 0. For example, a group key with hash 3105 and a null
        // member key give 31*3105 + 0 = 96255.
        int result = getCommunityGroupKey() == null ? 0 : getCommunityGroupKey().hashCode();
        result = 31 * result + (getMemberKey() == null ? 0 : getMemberKey().hashCode());
        return result;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // Missing components are omitted from the JSON instead of being written as null.
        if (getCommunityGroupKey() != null)
            json.put("CommunityGroupKey", getCommunityGroupKey().toJson());
        if (getMemberKey() != null)
            json.put("MemberKey", getMemberKey().toJson());

        return json;
    }
}
