/*
 * Wraps one community group together with the member site keys returned alongside it, a cached
 * flag and a response status. Setters fill the fields. equals compares the group, then the key
 * array pairwise, then the flag and the status. toJson writes each under a fixed key after an
 * ObjectType tag.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupResponse implements IResponse {

	// Backing fields
    private CommunityGroup _communityGroup;
    private MemberSiteKey[] _memberSiteKeys;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public CommunityGroup getCommunityGroup() {
    	return _communityGroup;
    }
    public void setCommunityGroup(CommunityGroup value) {
    	_communityGroup = value;
    }
    public MemberSiteKey[] getMemberSiteKeys() {
    	return _memberSiteKeys;
    }
    public void setMemberSiteKeys(MemberSiteKey[] value) {
    	_memberSiteKeys = value;
    }
    public boolean getIsCachedResponse() {
    	return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean value) {
    	_isCachedResponse = value;
    }
    public ResponseStatus getResponseStatus() {
    	return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus value) {
    	_responseStatus = value;
    }    

    public String getObjectType() {
    	return "Responses.CommunityGroups.CommunityGroupResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof CommunityGroupResponse) {
            CommunityGroupResponse communityGroupResponse = (CommunityGroupResponse)o;
            // Two null groups match, and a null group never matches a non-null one. Otherwise the
            // group's own equals decides.
            if (this.getCommunityGroup() == null ? communityGroupResponse.getCommunityGroup() == null : this.getCommunityGroup().equals(communityGroupResponse.getCommunityGroup())) {
                MemberSiteKey[] memberSiteKeys = this.getMemberSiteKeys();
                MemberSiteKey[] memberSiteKeys2 = communityGroupResponse.getMemberSiteKeys();
                // Key arrays match when both are null, or when both are non-null and the same
                // length. A null array is not equal to an empty one.
                if (memberSiteKeys == null ? memberSiteKeys2 == null : memberSiteKeys2 != null && memberSiteKeys.length == memberSiteKeys2.length) {
                    // The null check in the loop condition skips the loop when both arrays are
                    // null. Otherwise keys are compared pairwise by index, so the same keys in
                    // another order make the responses unequal.
                    for (int i = 0; memberSiteKeys != null && i < memberSiteKeys.length; i++) {
                        if (memberSiteKeys[i].equals(memberSiteKeys2[i]) == false) {
                            // The early return yields false, because isEqual is still unset here.
                            return isEqual;
                        }
                    }
                    // The cached flag takes part in equality, so identical data from cache and
                    // from a fresh call compare unequal.
                    if (this.getIsCachedResponse() == communityGroupResponse.getIsCachedResponse()) {
                        if (this.getResponseStatus() == null ? communityGroupResponse.getResponseStatus() == null : this.getResponseStatus().equals(communityGroupResponse.getResponseStatus())) {
                            isEqual = true;
                        }
                    }
                }
            }
        }
        return isEqual;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // The group is written only when set.
        if (getCommunityGroup() != null) {
        	json.put("CommunityGroup", getCommunityGroup().toJson());
        }
        // The key array always goes through the shared helper, so MemberSiteKeys is written with
        // whatever that helper returns.
        json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        json.put("IsCachedResponse", getIsCachedResponse());
        // A null status is left out of the output.
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
