/*
 * Holds a user key, a page size, a page number and a sort type as a paged request, compares
 * requests field by field and serializes them to a JSONObject tagged with the object type. The
 * paging fields are plain ints, so unset values are 0 and are still written.
 */
package com.solderex.sdk.Requests.Users;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class EnemiesPageRequest implements IRequest {

	// Private Properties
	private UserKey _userKey;
	private int _itemsPerPage;
	/**
	 * Typed by the ISortType interface; only its equals and toJson are used here.
	 */
	private ISortType _sortType;
	private int _oneBasedOnPage;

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
	public ISortType getSortType() {
		return _sortType;
	}
	public void setSortType(ISortType sortType) {
		_sortType = sortType;
	}
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}
	public void setOneBasedOnPage(int oneBasedOnPage) {
		_oneBasedOnPage = oneBasedOnPage;
	}

	// Contract Implementations
	@Override
	public String getObjectType() {
		return "Requests.Users.EnemiesPageRequest";
	}

	@Override
	public boolean equals(Object obj) {
		boolean equals = true;
		if (this != obj) {
			if (!(obj instanceof EnemiesPageRequest)) {
				equals = false;
			}
			else {
				EnemiesPageRequest cls = (EnemiesPageRequest)obj;
				// Fields are checked in the order user key, items per page, sort type, page
				// number, and the first mismatch settles the result.
				if (this.getUserKey() == null) {
					if (cls.getUserKey() != null) {
						return false;
					}
				}
				else if (!this.getUserKey().equals(cls.getUserKey())) {
					return false;
				}
				// If the page sizes differ, the result is false and neither the sort type nor the
				// page number is looked at.
				if (this.getItemsPerPage() != cls.getItemsPerPage()) {
					equals = false;
				}
				else {
					if (this.getSortType() == null) {
						if (cls.getSortType() != null) {
							return false;
						}
					}
					else if (!this.getSortType().equals(cls.getSortType())) {
						return false;
					}
					if (this.getOneBasedOnPage() != cls.getOneBasedOnPage()) {
						equals = false;
					}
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
		// Ints always appear, while null objects are dropped; for example, 10 items on page 3 with
		// no sort type gives "ItemsPerPage": 10 and "OneBasedOnPage": 3 but no "SortType" key.
		jsonObject.put("ItemsPerPage", this.getItemsPerPage());
		if (this.getSortType() != null) {
			jsonObject.put("SortType", this.getSortType().toJson());
		}
		jsonObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		return jsonObject;
	}

}
