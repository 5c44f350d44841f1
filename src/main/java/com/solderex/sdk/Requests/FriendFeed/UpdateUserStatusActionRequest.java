package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the UpdateUserStatusAction request
 */
public class UpdateUserStatusActionRequest implements IRequest
{
	/**
	 * UserKey to operate on
	 */
	private UserKey _userKey;
	/**
	 * UserKey to operate on
	 * @return 
	 */
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey value) {
		_userKey = value;
	}

	/**
	 * Status string
	 */
	private String _status;
	/**
	 * Status string
	 * @return 
	 */
	public String getStatus() {
		return _status;
	}
	public void setStatus(String value) {
		_status = value;
	}
		
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.FriendFeed.UpdateUserStatusActionRequest";
	}

	/// <summary>
	/// Determines if this object is equal to another object
	/// </summary>
	/// <param name="obj">The object to compare to</param>
	/// <returns>true if they are equal; otherwise false</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;

		boolean result;

		// A null argument or another type yields false, because instanceof is false for null.
		UpdateUserStatusActionRequest item = (obj instanceof UpdateUserStatusActionRequest) ? (UpdateUserStatusActionRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Two null keys count as equal. Otherwise UserKey.equals decides.
			result = (getUserKey() == null) ? (item.getUserKey() == null) : getUserKey().equals(item.getUserKey());
			if (!result) return false;
			// The status goes through JsonSerializationHelper.stringsAreNullOrEqual rather than
			// String.equals.
			result = JsonSerializationHelper.stringsAreNullOrEqual(getStatus(), item.getStatus());
		}

		return result;
	}

	/// <summary>
	/// Creates a JSONObject representing this object
	/// </summary>
	/// <returns>JSONObject</returns>
	@Override
	public JSONObject toJson() throws JSONException 
	{
		JSONObject obj = new JSONObject();

		obj.put("ObjectType", getObjectType());
		// Null fields are left out of the JSON rather than written as JSON null.
		if (getUserKey() != null) 
		{
			obj.put("UserKey", getUserKey().toJson());
		}
		if (getStatus() != null) 
		{
			obj.put("Status", getStatus());
		}

		return obj;
	}
}
