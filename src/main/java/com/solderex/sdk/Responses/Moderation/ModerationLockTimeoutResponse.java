/*
 * Carries the time a moderation lock expires, with the caching flag and status every IResponse
 * carries. Setters store values unchecked; equals compares all three fields, treating two nulls as
 * equal, and toJson writes the expiry through the shared date helper and omits any null field.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationLockTimeoutResponse implements IResponse {

	public Date getLockExpires() {
		return _lockExpires;
	}
	
	public void setLockExpires(Date lockExpires) {
		_lockExpires = lockExpires;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}
	
	public void setResponseStatus(ResponseStatus responseStatus) {
		_responseStatus = responseStatus;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean cachedResponse) {
		_isCachedResponse = cachedResponse;
	}

	@Override
	public String getObjectType() {
        return "Responses.Moderation.ModerationLockTimeoutResponse";
	}
	
	@Override
	public boolean equals(Object o) {
		 if (this == o)
	            return true;
	        else if (!(o instanceof ModerationLockTimeoutResponse))
	            return false;

	        ModerationLockTimeoutResponse r = (ModerationLockTimeoutResponse) o;

	        // Two null expiry dates match, one null and one set do not, and otherwise Date.equals
	        // compares their millisecond instants.
	        if (getLockExpires() == null ? r.getLockExpires() != null : !getLockExpires().equals(r.getLockExpires()))
	           return false;

	        if (getResponseStatus() == null ? r.getResponseStatus() != null : !getResponseStatus().equals(r.getResponseStatus()))
	            return false;

	        if (getIsCachedResponse() != r.getIsCachedResponse())
	        	return false;

	        return true;
	}
	
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
	    jsonObject.put("ObjectType", getObjectType());
	    if (getLockExpires() != null)
	    	jsonObject.put("LockExpires", JsonSerializationHelper.serializeDateToString(getLockExpires()));
	    if (getResponseStatus() != null) 
	    	jsonObject.put("ResponseStatus", getResponseStatus().toJson());
	    // Unlike the nullable fields, the cached flag is always written, as true or false.
	    jsonObject.put("IsCachedResponse", getIsCachedResponse());
		return jsonObject;
	}

	private Date _lockExpires;
    private ResponseStatus _responseStatus;
    private boolean _isCachedResponse;
}
