/*
 * Wraps a single community group membership together with a cached flag and a response status. The
 * setters fill the fields. equals compares all three null-safely, and toJson writes them under
 * fixed keys after an ObjectType tag.
 */
package com.solderex.sdk.Responses.CommunityGroups;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.CommunityGroups.CommunityGroupMembership;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityGroupMembershipResponse implements IResponse {

	// Backing fields
    private CommunityGroupMembership _communityGroupMembership;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public CommunityGroupMembership getCommunityGroupMembership() {
    	return _communityGroupMembership;
    }
    public void setCommunityGroupMembership(CommunityGroupMembership value) {
    	_communityGroupMembership = value;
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

    /**
     * This string is written under ObjectType by toJson, so it identifies the type in the
     * serialized output.
     */
    public String getObjectType() {
    	return "Responses.CommunityGroups.CommunityGroupMembershipResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof CommunityGroupMembershipResponse) {
            CommunityGroupMembershipResponse communityGroupMembershipResponse = (CommunityGroupMembershipResponse)o;
            // Two null memberships match, and a null never matches a non-null one. Otherwise the
            // membership's own equals decides.
            if (this.getCommunityGroupMembership() == null ? communityGroupMembershipResponse.getCommunityGroupMembership() == null : this.getCommunityGroupMembership().equals(communityGroupMembershipResponse.getCommunityGroupMembership())) {
                // The cached flag takes part in equality, so a cached copy and a fresh response
                // carrying the same membership are unequal.
                if (this.getIsCachedResponse() == communityGroupMembershipResponse.getIsCachedResponse()) {
                    // isEqual becomes true only when membership, flag and status all agree. Any
                    // earlier mismatch leaves it false.
                    if (this.getResponseStatus() == null ? communityGroupMembershipResponse.getResponseStatus() == null : this.getResponseStatus().equals(communityGroupMembershipResponse.getResponseStatus())) {
                        isEqual = true;
                    }
                }
            }
        }
        return isEqual;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // A null membership is left out of the output, while the cached flag below is always
        // written.
        if (getCommunityGroupMembership() != null) {
        	json.put("CommunityGroupMembership", getCommunityGroupMembership().toJson());
        }
        json.put("IsCachedResponse", getIsCachedResponse());
        // The status is also omitted when null, so consumers cannot assume the ResponseStatus key
        // exists.
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
