/*
 * Holds the result of a user-tiers request: an array of key/value tier pairs, a cached flag and a
 * response status, with accessors, value equality and JSON output. Nothing is set at construction.
 * The setters fill the fields, and equals and toJson read them back through the getters, so both
 * see whatever was last stored.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTiersResponse implements IResponse {

	// Backing fields
    private SiteLifeKeyValuePair[] _tiers;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public SiteLifeKeyValuePair[] getTiers() {
    	return _tiers;
    }
    public void setTiers(SiteLifeKeyValuePair[] value) {
    	_tiers = value;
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
    	return "Responses.Common.UserTiersResponse";
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual = false;
        if (this == o) {
            isEqual = true;
        } else if (o instanceof UserTiersResponse) {
            UserTiersResponse userTiersResponse = (UserTiersResponse)o;
            SiteLifeKeyValuePair[] tiers = getTiers();
            SiteLifeKeyValuePair[] tiers2 = userTiersResponse.getTiers();
            // Arrays match when both are null, or when both are non-null and the same length. A
            // null array never equals an empty one, so for example null against a zero-length
            // array gives false here.
            if (tiers == null ? tiers2 == null : tiers2 != null && tiers.length == tiers2.length) {
                // The null check in the loop condition skips the loop when both arrays are null.
                // Otherwise tiers are compared pairwise by index, so the same tiers in a different
                // order make the responses unequal.
                for (int i = 0; tiers != null && i < tiers.length; i++) {
                    if (tiers[i].equals(tiers2[i]) == false) {
                        // isEqual is still false at this point, so the early return reports a
                        // mismatch.
                        return isEqual;
                    }
                }
                if (this.getIsCachedResponse() == userTiersResponse.getIsCachedResponse()) {
                    if (this.getResponseStatus() == null ? userTiersResponse.getResponseStatus() == null : this.getResponseStatus().equals(userTiersResponse.getResponseStatus())) {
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
        // The tiers array goes to the shared helper on every call, whether or not it is set, so
        // the Tiers key is always written with whatever that helper returns.
        json.put("Tiers", JsonSerializationHelper.serializeModelArray(getTiers()));
        json.put("IsCachedResponse", getIsCachedResponse());
        // A null status is left out of the output rather than written as a value.
        if (getResponseStatus() != null) {
        	json.put("ResponseStatus", getResponseStatus().toJson());
        }
        return json;
    }

}
