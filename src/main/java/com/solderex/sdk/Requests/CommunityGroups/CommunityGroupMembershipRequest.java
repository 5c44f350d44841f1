/*
 * Pairs a community group key with a user key as a membership request and serializes both to JSON.
 * Fields are set through setters and read back by equals and toJson. Either key may be null:
 * toJson then omits it, and equals then requires the other request's key to be null too.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembershipRequest implements IRequest {
    private CommunityGroupKey _communityGroupKey;

    public CommunityGroupKey getCommunityGroupKey() {
        return this._communityGroupKey;
    }

    public void setCommunityGroupKey(CommunityGroupKey value) {
        this._communityGroupKey = value;
    }

    private UserKey _userKey;

    public UserKey getUserKey() {
        return this._userKey;
    }

    public void setUserKey(UserKey value) {
        this._userKey = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupMembershipRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupMembershipRequest)) {
            return false;
        } else {
            CommunityGroupMembershipRequest compare = (CommunityGroupMembershipRequest) obj;
            // The group key is checked first, and only if it matches does the user key decide the
            // result.
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // Last field, so its comparison is returned directly; a null user key equals only a
            // null user key.
            if (this.getUserKey() == null) {
                return compare.getUserKey() == null;
            } else {
                return this.getUserKey().equals(compare.getUserKey());
            }
        }

    }

    /**
     * Example: with only a user key set, the result is {ObjectType, UserKey: <user key JSON>},
     * with no CommunityGroupKey entry.
     */
    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getCommunityGroupKey() != null) {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }
        if (this.getUserKey() != null) {
            json.put("UserKey", this.getUserKey().toJson());
        }
        return json;
    }
}
