/*
 * Holds a presence reply carrying a path, a response status and a cached flag, with bean
 * accessors, a field-by-field equals and a toJson that writes the object into an org.json object
 * tagged with its type name. equals and toJson read the fields only through the getters, so each
 * reflects whatever a setter last stored.
 */
package com.solderex.sdk.Responses.Presence;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PathForUserResponse implements IResponse
{
	public String getPath()
	{
		return _path;
	}
	public void setPath(final String value)
	{
		_path = value;
	}
	private String _path;

	public ResponseStatus getResponseStatus()
	{
		return _responseStatus;
	}
	public void setResponseStatus(final ResponseStatus value)
	{
		_responseStatus = value;
	}
	private ResponseStatus _responseStatus;

	public boolean getIsCachedResponse()
	{
		return _isCachedResponse;
	}
	public void setIsCachedResponse(final boolean value)
	{
		_isCachedResponse = value;
	}
	private boolean _isCachedResponse;

	/**
	 * Returned as the ObjectType value that toJson writes first; the string is fixed for this
	 * class and is not derived from the runtime class.
	 */
	@Override
	public String getObjectType() {
		return "Responses.Presence.PathForUserResponse";
	}

	@Override
	public boolean equals(final Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof PathForUserResponse))
		{
			return false;
		}
		final PathForUserResponse oth = (PathForUserResponse) obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getPath(), oth.getPath()))
		{
			return false;
		}
		if (getResponseStatus() == null)
		{
			if (oth.getResponseStatus() != null)
			{
				return false;
			}
		}
		else if (!getResponseStatus().equals(oth.getResponseStatus()))
		{
			return false;
		}
		if (getIsCachedResponse() != oth.getIsCachedResponse())
		{
			return false;
		}
		return true;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonBag = new JSONObject();
		jsonBag.put("ObjectType", getObjectType());
		// A null Path or ResponseStatus is left out instead of being written; for example, path
		// "a", no status and cached true give only ObjectType, Path and IsCachedResponse.
		if (getPath() != null)
		{
			jsonBag.put("Path", getPath());
		}
		if (getResponseStatus() != null)
		{
			jsonBag.put("ResponseStatus", getResponseStatus().toJson());
		}
		jsonBag.put("IsCachedResponse", getIsCachedResponse());
		return jsonBag;
	}
}
