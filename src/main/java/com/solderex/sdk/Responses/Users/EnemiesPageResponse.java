/*
 * Holds one page of a user's enemy list: the user key, a sort order, paging numbers, the User
 * items, and the shared status and cached flag. equals first tests the key, paging numbers and
 * sort type, and returns early on any mismatch. It then walks the items by index, and finally
 * checks the cached flag and status. toJson writes every field, but skips UserKey, SortType and
 * ResponseStatus when they are null.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.User;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class EnemiesPageResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private UserKey _userKey;
    private int _itemsPerPage;
    private int _oneBasedOnPage;
    /**
     * The sort order is typed only by the ISortType interface. equals therefore relies on the
     * concrete class's equals, and toJson relies on its toJson.
     */
    private ISortType _sortType;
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
	
	public ISortType getSortType() {
		return _sortType;
	}

	public void setSortType(ISortType value) {
		_sortType = value;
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
	public boolean getIsCachedResponse()
	{
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value)
	{
		_isCachedResponse = value;
	}
	
	@Override
	public ResponseStatus getResponseStatus()
	{
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value)
	{
		_responseStatus = value;
	}
	
	@Override
	public String getObjectType()
	{
		return "Responses.Users.EnemiesPageResponse";
	}
	

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (!(obj instanceof EnemiesPageResponse))
			return false;

		EnemiesPageResponse convertedObj = (EnemiesPageResponse)obj;
		boolean areEqual = true;

		areEqual &= getUserKey() == null ? convertedObj.getUserKey() == null : getUserKey().equals(convertedObj.getUserKey());
		areEqual &= getItemsPerPage() == convertedObj.getItemsPerPage();
		areEqual &= getOneBasedOnPage() == convertedObj.getOneBasedOnPage();
		areEqual &= getSortType() == null ? convertedObj.getSortType() == null : getSortType().equals(convertedObj.getSortType());
		areEqual &= getTotalItems() == convertedObj.getTotalItems();
		// Stops before the item loop when any header field differs, so User objects are never
		// compared for pages that already disagree.
		if (!areEqual)
			return false;

		User[] items1 = getItems(), items2 = convertedObj.getItems();
		// Arrays are compared by length, then index by index. The same users in a different order
		// make the pages unequal.
		if (items1.length != items2.length)
			return false;
		for (int i = 0; i < items1.length; i++)
		{
			if (!items1[i].equals(items2[i]))
				return false;
		}

		// The cached flag and status are folded in only after every item has matched. For example,
		// two identical pages where only one came from cache are still unequal.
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
		jsonObj.put("ItemsPerPage", getItemsPerPage());
		jsonObj.put("OneBasedOnPage", getOneBasedOnPage());
		// SortType is serialized through its own toJson and omitted when unset, as UserKey is
		// above.
		if (getSortType() != null)
			jsonObj.put("SortType", getSortType().toJson());
		jsonObj.put("TotalItems", getTotalItems());
		jsonObj.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
		jsonObj.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			jsonObj.put("ResponseStatus", getResponseStatus().toJson());

		return jsonObj;
	}
}
