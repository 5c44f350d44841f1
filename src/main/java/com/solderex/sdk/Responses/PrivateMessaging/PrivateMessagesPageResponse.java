/*
 * Models one page of private-message headers for a user and a folder: the UserKey, a folder ID, a
 * MessageReadState, the items per page, the page number, a total item count, the header array, a
 * cached flag and a response status. equals compares these in declaration order and returns at the
 * first mismatch, checking the header array by length and then by position. toJson writes them all
 * into a JSONObject after an ObjectType tag. The numeric fields are stored and compared as given,
 * with no range checks, so nothing here ties TotalItems to the length of Items.
 */
package com.solderex.sdk.Responses.PrivateMessaging;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PrivateMessaging.MessageReadState;
import com.solderex.sdk.Models.PrivateMessaging.PrivateMessageHeader;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateMessagesPageResponse implements IResponse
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

	public String getFolderID()
	{
		return _folderID;
	}
	public void setFolderID(final String value)
	{
		_folderID = value;
	}
	private String _folderID;

	public MessageReadState getMessageReadState()
	{
		return _messageReadState;
	}
	public void setMessageReadState(final MessageReadState value)
	{
		_messageReadState = value;
	}
	private MessageReadState _messageReadState;

	public int getItemsPerPage()
	{
		return _itemsPerPage;
	}
	public void setItemsPerPage(final int value)
	{
		_itemsPerPage = value;
	}
	private int _itemsPerPage;

	public int getOneBasedOnPage()
	{
		return _oneBasedOnPage;
	}
	public void setOneBasedOnPage(final int value)
	{
		_oneBasedOnPage = value;
	}
	private int _oneBasedOnPage;

	public int getTotalItems()
	{
		return _totalItems;
	}
	public void setTotalItems(final int value)
	{
		_totalItems = value;
	}
	private int _totalItems;

	public PrivateMessageHeader[] getItems()
	{
		return _items;
	}
	public void setItems(final PrivateMessageHeader[] value)
	{
		_items = value;
	}
	private PrivateMessageHeader[] _items;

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
		return "Responses.PrivateMessaging.PrivateMessagesPageResponse";
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
		{
			return true;
		}
		if (!(obj instanceof PrivateMessagesPageResponse))
		{
			return false;
		}
		final PrivateMessagesPageResponse oth = (PrivateMessagesPageResponse)obj;
		if (getUserKey() == null ? oth.getUserKey() != null : !getUserKey().equals(oth.getUserKey()))
		{
			return false;
		}
		if (!JsonSerializationHelper.stringsAreNullOrEqual(getFolderID(), oth.getFolderID()))
		{
			return false;
		}
		// MessageReadState is compared with !=, which tests reference identity, so two states
		// match only when they are the same instance or both null.
		if (getMessageReadState() != oth.getMessageReadState())
		{
			return false;
		}
		if (getItemsPerPage() != oth.getItemsPerPage())
		{
			return false;
		}
		if (getOneBasedOnPage() != oth.getOneBasedOnPage())
		{
			return false;
		}
		if (getTotalItems() != oth.getTotalItems())
		{
			return false;
		}

		final PrivateMessageHeader[] thisItems = getItems();
		final PrivateMessageHeader[] othItems = oth.getItems();
		// If either side is null, the pages are equal only if both are null. Otherwise differing
		// lengths fail here, which keeps othItems[i] in range in the loop below; for example, 10
		// items against 9 returns false before any header is compared.
		if (thisItems == null || othItems == null ? thisItems != othItems : thisItems.length != othItems.length)
		{
			return false;
		}
		for (int i = 0; thisItems != null && i < thisItems.length; i++)
		{
			if (!thisItems[i].equals(othItems[i]))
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
		if (getUserKey() != null)
		{
			jsonBag.put("UserKey", getUserKey().toJson());
		}
		if (getFolderID() != null)
		{
			jsonBag.put("FolderID", getFolderID());
		}
		// MessageReadState is put as the object itself, not through a toJson call; when it is
		// null, org.json's put removes the key, so the field is absent from the output.
		jsonBag.put("MessageReadState", getMessageReadState());
		jsonBag.put("ItemsPerPage", getItemsPerPage());
		jsonBag.put("OneBasedOnPage", getOneBasedOnPage());
		jsonBag.put("TotalItems", getTotalItems());
		// Items is put even when the array is null; the helper's result decides what is stored.
		jsonBag.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		jsonBag.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
		{
			jsonBag.put("ResponseStatus", getResponseStatus().toJson());
		}
		return jsonBag;
	}
}
