/*
 * Holds one page of PersonaMessage items for a user key, together with the page size, one-based
 * page number, total item count, a cached flag and a response status, and turns them into a
 * JSONObject. Setters store values as given with no checks, so the object holds whatever a caller
 * fills in. equals compares every field, including the items element by element in order. toJson
 * writes each field under its own key and leaves out the nested objects that are null.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.PersonaMessage;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonaMessagesPageResponse implements IResponse {
	private UserKey _userKey;

	private int _itemsPerPage;
	private int _oneBasedOnPage;
	/**
	 * Stored separately from _items, and nothing in this class checks it against the array length.
	 */
	private int _totalItems;

	private PersonaMessage[] _items;

	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public PersonaMessagesPageResponse() {

	}

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey user) {
		_userKey = user;
	}

	public int getItemsPerPage() {
		return _itemsPerPage;
	}

	public void setItemsPerPage(int itemsPerPage) {
		_itemsPerPage = itemsPerPage;
	}

	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	public void setOneBasedOnPage(int oneBasedOnPage) {
		_oneBasedOnPage = oneBasedOnPage;
	}

	public int getTotalItems() {
		return _totalItems;
	}

	public void setTotalItems(int totalItems) {
		_totalItems = totalItems;
	}

	public PersonaMessage[] getItems() {
		return _items;
	}

	public void setItems(PersonaMessage[] items) {
		_items = items;
	}

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean isCachedResponse) {
		_isCachedResponse = isCachedResponse;
	}

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus responseStatus) {
		_responseStatus = responseStatus;
	}

	@Override
	public String getObjectType() {
		return "Responses.Users.PersonaMessagesPageResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// Starts false so that null or an object of another class falls through to return false,
		// since instanceof is false for null.
		boolean result = false;

		if (this == obj) {
			result = true;
		}
		else if (obj instanceof PersonaMessagesPageResponse) {
			PersonaMessagesPageResponse other = (PersonaMessagesPageResponse)obj;

			// Null-safe check: two null keys count as equal, and a null on only one side gives
			// false without calling equals on null.
			result = ((getUserKey() == null) ? (other.getUserKey() == null) : getUserKey().equals(other.getUserKey()));
			result = result && getItemsPerPage() == other.getItemsPerPage();
			result = result && getOneBasedOnPage() == other.getOneBasedOnPage();
			result = result && getTotalItems() == other.getTotalItems();

			PersonaMessage[] items = getItems();
			PersonaMessage[] otherItems = other.getItems();
			// The arrays match only with equal length and equal elements in the same order. For
			// example, [a, b] against [b, a] fails at i = 0 and the loop breaks, and the && on
			// later lines keeps the result false.
			result = result && items.length == otherItems.length;
			if (result == true) {
				for (int i = 0; i < items.length; i++) {
					result = items[i].equals(otherItems[i]);
					if (result == false) {
						break;
					}
				}
			}

			result = result && getIsCachedResponse() == other.getIsCachedResponse();
			result = result && ((getResponseStatus() == null) ? (other.getResponseStatus() == null) : getResponseStatus().equals(other.getResponseStatus()));
		}

		return result;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());

		// UserKey and ResponseStatus are left out of the JSON when null, while the int fields and
		// IsCachedResponse are always written, so a page number that was never set appears as 0.
		if (getUserKey() != null) {
			json.put("UserKey", getUserKey().toJson());
		}

		json.put("ItemsPerPage", getItemsPerPage());
		json.put("OneBasedOnPage", getOneBasedOnPage());

		json.put("TotalItems", getTotalItems());
		json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));

		json.put("IsCachedResponse", getIsCachedResponse());

		if (getResponseStatus() != null) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}

		return json;
	}
}
