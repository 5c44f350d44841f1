/*
 * Models the private-message folder list reply for one user: the UserKey, an array of folder
 * metadata, a cached flag and a response status. equals checks the key, then the folder arrays by
 * length and position, then the flag and the status. toJson writes the same fields under matching
 * key names after an ObjectType tag. The nested UserKey and ResponseStatus are written through
 * their own toJson, so those classes set their JSON shape.
 */
package com.solderex.sdk.Responses.PrivateMessaging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PrivateMessaging.PrivateMessageFolderMeta;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessageFolderListResponse implements IResponse
{
	public UserKey getUserKey()
	{
		return _userKey;
	}
	public void setUserKey(final UserKey value)
	{
		_userKey = value;
	}
	private UserKey _userKey;

	/**
	 * the list of {@link PrivateMessageFolderMeta} folders for the user in the key.
	 */
	public PrivateMessageFolderMeta[] getFolderList()
	{
		return _folderList;
	}
	public void setFolderList(final PrivateMessageFolderMeta[] value)
	{
		_folderList = value;
	}
	private PrivateMessageFolderMeta[] _folderList;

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
		return "Responses.PrivateMessaging.PrivateMessageFolderListResponse";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof PrivateMessageFolderListResponse))
		{
			return false;
		}
		final PrivateMessageFolderListResponse oth = (PrivateMessageFolderListResponse)obj;
		// A null key matches only another null key; otherwise this side's UserKey.equals decides.
		if (getUserKey() == null ? oth.getUserKey() != null : !getUserKey().equals(oth.getUserKey()))
		{
			return false;
		}

		final PrivateMessageFolderMeta[] thisFolderMeta = getFolderList();
		final PrivateMessageFolderMeta[] othFolderMeta = oth.getFolderList();
		// Checking lengths first keeps othFolderMeta[i] in range inside the loop.
		// A null list equals only another null list.
		if (thisFolderMeta == null ? othFolderMeta != null : othFolderMeta == null || thisFolderMeta.length != othFolderMeta.length)
		{
			return false;
		}
		// Folders are compared by position, with equals called on this side's element, so two
		// lists holding the same folders in a different order are unequal.
		for (int i = 0; thisFolderMeta != null && i < thisFolderMeta.length; i++)
		{
			if (!thisFolderMeta[i].equals(othFolderMeta[i]))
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
		// UserKey is left out when null rather than written as a JSON null.
		if (getUserKey() != null)
		{
			jsonBag.put("UserKey", getUserKey().toJson());
		}
		// FolderList is put unconditionally; the stored value is whatever serializeModelArray
		// returns for the array, including when the array is null.
		jsonBag.put("FolderList", JsonSerializationHelper.serializeModelArray(getFolderList()));
		jsonBag.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
		{
			jsonBag.put("ResponseStatus", getResponseStatus().toJson());
		}
		return jsonBag;
	}
}
