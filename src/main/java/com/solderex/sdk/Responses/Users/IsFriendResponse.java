/*
 * Carries a single FriendshipState value together with the shared status and cached flag. equals
 * compares these three fields, and toJson writes them next to the ObjectType tag.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.FriendshipState;

import org.json.JSONException;
import org.json.JSONObject;

public class IsFriendResponse implements IResponse
{
	private ResponseStatus _responseStatus;
    private boolean _isCachedResponse;
    private FriendshipState _friendshipState;
    
	public FriendshipState getFriendshipState() { return _friendshipState; }
    public void setFriendshipState(FriendshipState value) { _friendshipState = value; }
	@Override
	public boolean getIsCachedResponse() { return _isCachedResponse; }
	public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }
	@Override
	public ResponseStatus getResponseStatus() { return _responseStatus; }
	public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }	
	
	
	
	@Override
	public String getObjectType()
	{
		return "Responses.Users.IsFriendResponse";
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof IsFriendResponse))
			return false;

		IsFriendResponse convertedObj = (IsFriendResponse)obj;
		boolean areEqual = true;

        // FriendshipState is compared with ==, so two responses match only when they hold the same
        // instance or both hold null.
        areEqual &= getFriendshipState() == convertedObj.getFriendshipState();
        areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
        areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

        // The state object is handed to JSONObject.put as it is, unlike ResponseStatus, which goes
        // through its own toJson. A null state leaves no FriendshipState key in the output.
        jsonObj.put("FriendshipState", getFriendshipState());
        jsonObj.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
}
