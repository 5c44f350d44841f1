/*
 * Has the same shape as the memberships page request but its own ObjectType tag, so the two
 * serialize as distinct types even with identical field values. It carries a user key and paging
 * values, compares all of them in equals, and writes them to JSON with the key omitted when null.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserForumSubscriptionsPageRequest implements
		IRequest {

	public UserKey getUserKey() {
		return this._userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}
	private UserKey _userKey;
	public int getItemsPerPage() {
		return this._itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		this._itemsPerPage = value;
	}
	private int _itemsPerPage;
	public int getOneBasedOnPage() {
		return this._oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		this._oneBasedOnPage = value;
	}
	private int _oneBasedOnPage;

	/**
	Returns the string representation of the class.
	*/
	public String getObjectType() {
		return "Requests.Forums.UserForumSubscriptionsPageRequest";
	}

	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// A memberships page request with the same values fails this instanceof check, so the two
		// request types never compare equal.
		if (!(other instanceof UserForumSubscriptionsPageRequest)) {
			return false;
		}
		UserForumSubscriptionsPageRequest compRequest = (UserForumSubscriptionsPageRequest)other;
		if (this.getUserKey() == null) {
			if (compRequest.getUserKey() != null) return false;
		}
		else if (!this.getUserKey().equals(compRequest.getUserKey())) return false;
		if (this.getItemsPerPage() != compRequest.getItemsPerPage()) return false;
		if (this.getOneBasedOnPage() != compRequest.getOneBasedOnPage()) return false;
		return true;
	}
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("ObjectType", getObjectType());
		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		json.put("ItemsPerPage", getItemsPerPage());
		// For example, 25 items per page, page 2 and no user key yield only ObjectType,
		// ItemsPerPage 25 and OneBasedOnPage 2.
		json.put("OneBasedOnPage", getOneBasedOnPage());
		return json;
	}

}
