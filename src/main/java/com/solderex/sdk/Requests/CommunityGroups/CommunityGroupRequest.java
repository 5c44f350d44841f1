/*
 * Wraps a single community group key as a request and serializes it to JSON under the ObjectType
 * tag. equals and toJson both treat the key as optional. A null key equals only another null key
 * and is left out of the JSON, which then holds just the ObjectType entry.
 */
package com.solderex.sdk.Requests.CommunityGroups;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupKey;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupRequest implements IRequest {
    private CommunityGroupKey _communityGroupKey;

    public CommunityGroupKey getCommunityGroupKey() {
        return this._communityGroupKey;
    }

    public void setCommunityGroupKey(CommunityGroupKey value) {
        this._communityGroupKey = value;
    }

    public String getObjectType() {
        return "Requests.CommunityGroups.CommunityGroupRequest";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        else if (!(obj instanceof CommunityGroupRequest)) {
            return false;
        } else {
            CommunityGroupRequest compare = (CommunityGroupRequest) obj;
            // With a single field, each branch returns its comparison directly instead of falling
            // through to further checks.
            if (this.getCommunityGroupKey() == null) {
                return compare.getCommunityGroupKey() == null;
            } else {
                return this.getCommunityGroupKey().equals(compare.getCommunityGroupKey());
            }
        }

    }

    public JSONObject toJson() throws JSONException {

        JSONObject json = new JSONObject();
        json.put("ObjectType", this.getObjectType());
        if (this.getCommunityGroupKey() != null) {
            json.put("CommunityGroupKey", this.getCommunityGroupKey().toJson());
        }
        return json;
    }
}
