/*
 * Holds one page of a user's followers: the user key, paging numbers, the User items, and the
 * shared status and cached flag. It has the same shape as the enemies page, minus the sort type.
 * equals compares the header fields, then the items in order, then the flag and status. toJson
 * writes every field, and leaves out UserKey and ResponseStatus when they are null.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowersPageResponse implements IResponse
{
	private ResponseStatus _responseStatus;
	private UserKey _userKey;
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
		return "Responses.Users.FollowersPageResponse";
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof FollowersPageResponse))
			return false;

		FollowersPageResponse convertedObj = (FollowersPageResponse)obj;
		boolean areEqual = true;

		areEqual &= getUserKey() == null ? convertedObj.getUserKey() == null : getUserKey().equals(convertedObj.getUserKey());
		areEqual &= getItemsPerPage() == convertedObj.getItemsPerPage();
		areEqual &= getOneBasedOnPage() == convertedObj.getOneBasedOnPage();
		areEqual &= getTotalItems() == convertedObj.getTotalItems();
		// The early return limits the element-by-element User comparison to pages whose key and
		// paging numbers already agree.
		if (!areEqual)
			return false;

		User[] items1 = getItems(), items2 = convertedObj.getItems();
		// Length is checked before the loop so that items2[i] stays in range. Order counts, so [a,
		// b] and [b, a] differ.
		if (items1.length != items2.length)
			return false;
		for (int i = 0; i < items1.length; i++)
		{
			if (!items1[i].equals(items2[i]))
				return false;
		}

		areEqual &= getIsCachedResponse() == convertedObj.getIsCachedResponse();
		// A null status equals only another null status. Otherwise ResponseStatus.equals decides.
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
		jsonObj.put("ItemsPerPage", getItemsPerPage());
		jsonObj.put("OneBasedOnPage", getOneBasedOnPage());
		jsonObj.put("TotalItems", getTotalItems());
		// Items is always passed to the helper, even if null. The three paging ints above are
		// written as plain numbers, zero included.
		jsonObj.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
}
