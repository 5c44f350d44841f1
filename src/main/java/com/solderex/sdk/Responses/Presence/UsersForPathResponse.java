/*
 * Models a presence reply listing the users on a path: the path, a fetch limit, total and
 * anonymous counts, an array of LiteUser, a cached flag and a response status. equals compares
 * every field and walks the user arrays element by element, and toJson writes each field into one
 * JSONObject under a key matching the field name, after an ObjectType tag. The setters store the
 * array reference as given, so later changes to a caller's array show up in equals and toJson.
 */
package com.solderex.sdk.Responses.Presence;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.LiteUser;

import org.json.JSONException;
import org.json.JSONObject;

public class UsersForPathResponse implements IResponse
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

	public int getMaxUsersToFetch()
	{
		return _maxUsersToFetch;
	}
	public void setMaxUsersToFetch(final int value)
	{
		_maxUsersToFetch = value;
	}
	private int _maxUsersToFetch;

	public int getTotalCount()
	{
		return _totalCount;
	}
	public void setTotalCount(final int value)
	{
		_totalCount = value;
	}
	private int _totalCount;

	public int getAnonymousCount()
	{
		return _anonymousCount;
	}
	public void setAnonymousCount(final int value)
	{
		_anonymousCount = value;
	}
	private int _anonymousCount;

	public LiteUser[] getUsers()
	{
		return _users;
	}
	public void setUsers(final LiteUser[] value)
	{
		_users = value;
	}
	private LiteUser[] _users;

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

	@Override
	public String getObjectType() {
		return "Responses.Presence.UsersForPathResponse";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof UsersForPathResponse))
		{
			return false;
		}
		final UsersForPathResponse oth = (UsersForPathResponse)obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getPath(), oth.getPath()))
		{
			return false;
		}
		if (getMaxUsersToFetch() != oth.getMaxUsersToFetch())
		{
			return false;
		}
		if (getTotalCount() != oth.getTotalCount())
		{
			return false;
		}
		if (getAnonymousCount() != oth.getAnonymousCount())
		{
			return false;
		}

		final LiteUser[] thisUsers = getUsers();
		final LiteUser[] othUsers = oth.getUsers();
		// If either array is null, the responses are unequal unless both are null. If both are
		// present, their lengths must match before the loop runs, which keeps othUsers[i] in
		// range; for example, lengths 3 and 2 return false here.
		if (thisUsers == null || othUsers == null ? thisUsers != othUsers : thisUsers.length != othUsers.length)
		{
			return false;
		}
		// The null check ends the loop at once when both arrays are null. Users are compared by
		// position, so the same users in a different order make the responses unequal.
		for (int i = 0; thisUsers != null && i < thisUsers.length; i++)
		{
			if (!thisUsers[i].equals(othUsers[i]))
			{
				return false;
			}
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
		if (getPath() != null)
		{
			jsonBag.put("Path", getPath());
		}
		jsonBag.put("MaxUsersToFetch", getMaxUsersToFetch());
		jsonBag.put("TotalCount", getTotalCount());
		jsonBag.put("AnonymousCount", getAnonymousCount());
		// Users is written even when null, unlike Path and ResponseStatus; if the helper returns
		// null, org.json's put removes the key instead of storing it.
		jsonBag.put("Users", JsonSerializationHelper.serializeModelArray(getUsers()));
		jsonBag.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
		{
			jsonBag.put("ResponseStatus", getResponseStatus().toJson());
		}
		return jsonBag;
	}
}
