/*
 * Returns an auth cookie's name and value alongside the shared status and cached flag. equals
 * compares all four fields, using JsonSerializationHelper.stringsAreNullOrEqual for the two
 * strings. toJson writes each string and the status only when non-null, but always writes the
 * cached flag.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class EchoAuthTokenActionResponse implements IResponse
{
	private ResponseStatus _responseStatus;
	/**
	 * Cookie name and value are two plain strings set separately. Nothing here ties setting one to
	 * setting the other.
	 */
	private String _authCookieName;
	private String _authCookieValue;
    private boolean _isCachedResponse;
    
	@Override
	public ResponseStatus getResponseStatus() { return _responseStatus; }
	public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }
	public String getAuthCookieName() { return _authCookieName; }
	public void setAuthCookieName(String value) { _authCookieName = value; }
	public String getAuthCookieValue() { return _authCookieValue; }
	public void setAuthCookieValue(String value) { _authCookieValue = value; }
	@Override
	public boolean getIsCachedResponse() { return _isCachedResponse; }
	public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
	
	
	
	@Override
	public String getObjectType()
	{
		return "Responses.Users.EchoAuthTokenActionResponse";
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof EchoAuthTokenActionResponse))
			return false;

		EchoAuthTokenActionResponse convertedObj = (EchoAuthTokenActionResponse)obj;
		boolean areEqual = true;

		// All four comparisons are combined with &=, so every one runs. There is no early return
		// here, unlike in the paged responses.
		areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());
		areEqual &= JsonSerializationHelper.stringsAreNullOrEqual(getAuthCookieName(), convertedObj.getAuthCookieName());
		areEqual &= JsonSerializationHelper.stringsAreNullOrEqual(getAuthCookieValue(), convertedObj.getAuthCookieValue());
		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());
		// Null cookie strings are left out rather than written as JSON null. A response with no
		// cookie therefore yields only ObjectType and IsCachedResponse, plus ResponseStatus if one
		// is set.
		if (getAuthCookieName() != null)
			jsonObj.put("AuthCookieName", getAuthCookieName());
		if (getAuthCookieValue() != null)
			jsonObj.put("AuthCookieValue", getAuthCookieValue());
		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		
		return jsonObj;
	}
}
