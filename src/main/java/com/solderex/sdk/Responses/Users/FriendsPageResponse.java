/*
 * Holds one page of a user's friend list, with two boolean flags, IsPendingList and
 * IsPendingByOthers. Alongside them are the user key, paging numbers, User items, status and
 * cached flag. equals checks the key, both flags and the paging numbers before walking the items
 * in order, and only then checks the cached flag and status. toJson always writes both flags and
 * the paging numbers, and writes UserKey and ResponseStatus only when set.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsPageResponse implements IResponse
{
	private ResponseStatus _responseStatus;
	private UserKey _userKey;
	/**
	 * The two pending flags are independent booleans, and nothing here stops both being true. Each
	 * is compared and serialized on its own.
	 */
	private boolean _isPendingList;
	private boolean _isPendingByOthers;
	private int _itemsPerPage;
	private int _oneBasedOnPage;
	private int _totalItems;
	private User[] _items;
    private boolean _isCachedResponse;
    
    public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey value) {
		_userKey = value;
	}
	
	public boolean getIsPendingList() {
		return _isPendingList;
	}

	public void setIsPendingList(boolean value) {
		_isPendingList = value;
	}
	
	public boolean getIsPendingByOthers() {
		return _isPendingByOthers;
	}

	public void setIsPendingByOthers(boolean value) {
		_isPendingByOthers = value;
	}
	
	
	public int getItemsPerPage() {
		return _itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		_itemsPerPage = value;
	}
	
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		_oneBasedOnPage = value;
	}
	
	public int getTotalItems() {
		return _totalItems;
	}

	public void setTotalItems(int value) {
		_totalItems = value;
	}
	
	public User[] getItems() {
		return _items;
	}

	public void setItems(User[] value) {
		_items = value;
	}
	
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
		return "Responses.Users.FriendsPageResponse";
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof FriendsPageResponse))
			return false;

		FriendsPageResponse convertedObj = (FriendsPageResponse)obj;
		boolean areEqual = true;

		areEqual &= getUserKey() == null ? convertedObj.getUserKey() == null : getUserKey().equals(convertedObj.getUserKey());
		// A page with the same users but a different pending flag is unequal. The early return
		// below skips the item loop in that case.
		areEqual &= getIsPendingList() == convertedObj.getIsPendingList();
		areEqual &= getIsPendingByOthers() == convertedObj.getIsPendingByOthers();
		areEqual &= getItemsPerPage() == convertedObj.getItemsPerPage();
		areEqual &= getOneBasedOnPage() == convertedObj.getOneBasedOnPage();
		areEqual &= getTotalItems() == convertedObj.getTotalItems();
		if (!areEqual)
			return false;

		// Items are compared by position after a length check. For example, 2 users against 3
		// returns false before any call to User.equals.
		User[] items1 = getItems(), items2 = convertedObj.getItems();
		if (items1.length != items2.length)
			return false;
		for (int i = 0; i < items1.length; i++)
		{
			if (!items1[i].equals(items2[i]))
				return false;
		}

		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
		areEqual &= getResponseStatus() == null ? convertedObj.getResponseStatus() == null : getResponseStatus().equals(convertedObj.getResponseStatus());

		return areEqual;
	}

	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject jsonObj = new JSONObject();
		jsonObj.put("ObjectType", getObjectType());

		if (getUserKey() != null)
			jsonObj.put("UserKey", getUserKey().toJson());
		// Both flags are always written, false included, so every serialized page carries them.
		jsonObj.put("IsPendingList", getIsPendingList());
		jsonObj.put("IsPendingByOthers", getIsPendingByOthers());
		jsonObj.put("ItemsPerPage", getItemsPerPage());
		jsonObj.put("OneBasedOnPage", getOneBasedOnPage());
		jsonObj.put("TotalItems", getTotalItems());
		jsonObj.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		// IsCachedResponse is always present, but ResponseStatus appears only when one was set.
		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
}
