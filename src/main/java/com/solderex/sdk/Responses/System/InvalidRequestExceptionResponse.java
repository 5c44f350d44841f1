/*
 * Carries only the two fields shared by the IResponse classes here, a status and a cached flag,
 * for a response named after an invalid request. equals compares those two, and toJson writes them
 * beside the "ObjectType" tag.
 */
package com.solderex.sdk.Responses.System;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

 public class InvalidRequestExceptionResponse implements IResponse
 {
	private ResponseStatus _responseStatus;
    private boolean _isCachedResponse;
    
    @Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		_isCachedResponse = value;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		_responseStatus = value;
	}
	
	
	@Override
	public String getObjectType()
	{
		return "Responses.System.InvalidRequestExceptionResponse";
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof InvalidRequestExceptionResponse))
			return false;

		InvalidRequestExceptionResponse convertedObj = (InvalidRequestExceptionResponse)obj;
		boolean areEqual = true;

		// Both checks always run, because &= does not short-circuit. A null status equals only
		// another null status.
		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
		areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		// With no status, the JSON has no "ResponseStatus" key at all, rather than a key holding a
		// null value.
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
 }
