/*
 * Identifies one user's preferences within one community group by pairing a group key and a user
 * key, and serializes the pair to JSON. Both keys are optional. toJson writes each key only when
 * it is set, and equals requires both to match, with null matching only null.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupUserPrefsRequest implements IRequest {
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
        return "Requests.CommunityGroups.CommunityGroupUserPrefsRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupUserPrefsRequest)) {
            return false;
        } else {
            CommunityGroupUserPrefsRequest compare = (CommunityGroupUserPrefsRequest) obj;
            // Group key is compared first. A mismatch, or null on one side only, returns false
            // before the user key is checked.
            if (this.getCommunityGroupKey() == null) {
                if (compare.getCommunityGroupKey() != null) {
                    return false;
                }
            } else if (!this.getCommunityGroupKey().equals(compare.getCommunityGroupKey())) {
                return false;
            }
            // The user key comparison is the final answer once the group keys agree.
            if (this.getUserKey() == null) {
                return compare.getUserKey() == null;
            } else {
                return this.getUserKey().equals(compare.getUserKey());
            }
        }

    }

    /**
     * Each key is nested as its own toJson output. With neither key set, the JSON holds only
     * ObjectType.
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
