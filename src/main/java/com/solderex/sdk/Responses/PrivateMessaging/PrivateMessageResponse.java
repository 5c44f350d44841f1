/*
 * Wraps a single PrivateMessage with a cached flag and a response status, giving bean accessors, a
 * field-wise equals and a toJson. equals compares the message and the status null-safely and the
 * flag by value. toJson writes ObjectType first, then each field, embedding the message and the
 * status through their own toJson.
 */
package com.solderex.sdk.Responses.PrivateMessaging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.PrivateMessaging.PrivateMessage;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageResponse implements IResponse
{
	public PrivateMessage getPrivateMessage()
	{
		return _privateMessage;
	}
	public void setPrivateMessage(final PrivateMessage value)
	{
		_privateMessage = value;
	}
	private PrivateMessage _privateMessage;

	public boolean getIsCachedResponse()
	{
		return _isCachedResponse;
	}
	public void setIsCachedResponse(final boolean value)
	{
		_isCachedResponse = value;
	}
	private boolean _isCachedResponse;

	public ResponseStatus getResponseStatus()
	{
		return _responseStatus;
	}
	public void setResponseStatus(final ResponseStatus value)
	{
		_responseStatus = value;
	}
	private ResponseStatus _responseStatus;

	/**
	 * This fixed type tag is the value toJson writes as ObjectType.
	 */
	@Override
	public String getObjectType() {
		return "Responses.PrivateMessaging.PrivateMessageResponse";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof PrivateMessageResponse))
		{
			return false;
		}
		final PrivateMessageResponse oth = (PrivateMessageResponse)obj;
		// A null message equals only a null message; otherwise PrivateMessage.equals decides, so
		// its rules set what counts as the same message here.
		if (getPrivateMessage() == null ? oth.getPrivateMessage() != null : !getPrivateMessage().equals(oth.getPrivateMessage()))
		{
			return false;
		}
		if (getIsCachedResponse() != oth.getIsCachedResponse())
		{
			return false;
		}
		if (getResponseStatus() == null ? oth.getResponseStatus() != null : !getResponseStatus().equals(oth.getResponseStatus()))
		{
			return false;
		}
		return true;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		final JSONObject jsonBag = new JSONObject();
		jsonBag.put("ObjectType", getObjectType());
		// A null message and a null status are skipped, so a response with only the flag set
		// serializes to ObjectType and IsCachedResponse alone.
		if (getPrivateMessage() != null)
		{
			jsonBag.put("PrivateMessage", getPrivateMessage().toJson());
		}
		jsonBag.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
		{
			jsonBag.put("ResponseStatus", getResponseStatus().toJson());
		}
		return jsonBag;
	}
}
