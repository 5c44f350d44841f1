/*
 * Holds the result of an action call: an array of KeyAction values, plus the status and cached
 * flag that every IResponse here carries. It can also turn itself into JSON. Setters fill the
 * fields, equals compares them field by field, and toJson writes them under fixed keys next to the
 * type tag from getObjectType.
 */
package com.solderex.sdk.Responses.System;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.KeyAction;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionResponse implements IResponse
{
	private ResponseStatus _responseStatus;
	private boolean _isCachedResponse;
	private KeyAction[] _keyActions;
	public KeyAction[] getKeyActions() { return _keyActions; }
	public void setKeyActions(KeyAction[] value) { _keyActions = value; }
	@Override
	public boolean getIsCachedResponse() { return _isCachedResponse; }
	public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
	@Override
	public ResponseStatus getResponseStatus() { return _responseStatus; }
	public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }	
	
	
	
	/**
	 * Constant type tag that toJson writes under "ObjectType". Editing this string changes the
	 * serialized form of every ActionResponse.
	 */
	@Override
	public String getObjectType()
	{
		return "Responses.System.ActionResponse";
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof ActionResponse))
			return false;

		ActionResponse convertedObj = (ActionResponse)obj;
		boolean areEqual = true;

		// Two null key-action arrays match; otherwise both must be non-null. They match only with the
		// same length and equal elements at every index, so order counts.
		KeyAction[] items1 = getKeyActions(), items2 = convertedObj.getKeyActions();
		if (items1 == null ? items2 != null : items2 == null || items1.length != items2.length)
			return false;
		for (int i = 0; items1 != null && i < items1.length; i++)
		{
			if (!items1[i].equals(items2[i]))
				return false;
		}

		// Reached only when the key-action arrays match. The cached flag and status are then
		// folded into areEqual, and two null statuses count as equal.
		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
		areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

		// The array goes to JsonSerializationHelper even when it is null. The status below is
		// instead left out entirely when null.
		jsonObj.put("KeyActions", JsonSerializationHelper.serializeModelArray(getKeyActions()));
		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
}
