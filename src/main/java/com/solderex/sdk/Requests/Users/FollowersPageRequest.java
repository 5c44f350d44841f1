/*
 * Holds a user key, a page size, a page number and a sort type as a paged request, compares
 * requests field by field and serializes them to a JSONObject tagged with the object type. Its
 * fields match those of the enemies page request, but equality here tests the page number before
 * the sort type.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowersPageRequest implements IRequest {

	// Private Properties
	private UserKey _userKey;
	private int _itemsPerPage;
	/**
	 * Stored as given with no range check; as a primitive it is 0 until set.
	 */
	private int _oneBasedOnPage;
	private ISortType _sortType;

	// Getters / setters
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey userKey) {
		_userKey = userKey;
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
	public ISortType getSortType() {
		return _sortType;
	}
	public void setSortType(ISortType sortType) {
		_sortType = sortType;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.FollowersPageRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof FollowersPageRequest)) {
				equals = false;
			}
			else {
				FollowersPageRequest cls = (FollowersPageRequest)obj;
				// A user key mismatch returns false directly; the rest of the chain only sets the
				// flag, so the first differing field among page size, page number and sort type
				// ends the checks.
				if (this.getUserKey() == null) {
					if (cls.getUserKey() != null) {
						return false;
					}
				}
				else if (!this.getUserKey().equals(cls.getUserKey())) {
					return false;
				}
				if (this.getItemsPerPage() != cls.getItemsPerPage()) {
					equals = false;
				}
				else if (this.getOneBasedOnPage() != cls.getOneBasedOnPage()) {
					equals = false;
				}
				else if (this.getSortType() == null) {
					if (cls.getSortType() != null) {
						equals = false;
					}
				}
				else if (!this.getSortType().equals(cls.getSortType())) {
					equals = false;
				}
			}
		}
		return equals;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("ObjectType", this.getObjectType());
		if (this.getUserKey() != null) {
			jsonObject.put("UserKey", this.getUserKey().toJson());
		}
		jsonObject.put("ItemsPerPage", this.getItemsPerPage());
		jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		if (this.getSortType() != null) {
			jsonObject.put("SortType", this.getSortType().toJson());
		}
		return jsonObject;
	}

}
