/*
 * Holds one page of a user's reviews, stored as Review items, with the page size, one-based page
 * number, sort type, total item count, member site keys, a cached flag and a response status. The
 * fields are set only through setters, which store values without checks. equals compares scalars
 * and nested objects first and then both arrays, element by element in order. toJson writes the
 * same fields under fixed keys and skips the nested objects that are null.
 */
package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Reactions.Reviews.Review;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewsPageResponse implements IResponse {
	private UserKey _userKey;

	private int _itemsPerPage;
	/**
	 * Not range-checked here. When never set it stays 0 and is written to JSON as 0.
	 */
	private int _oneBasedOnPage;
	/**
	 * Interface-typed, so comparison and JSON output come from the stored implementation, and null
	 * is allowed.
	 */
	private ISortType _sortType;
	/**
	 * Independent of _items.length; the class does not reconcile the two.
	 */
	private int _totalItems;

	private Review[] _items;
	private MemberSiteKey[] _memberSiteKeys;

	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	public UserReviewsPageResponse() {
		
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

	public ISortType getSortType() {
		return _sortType;
	}
	public void setSortType(ISortType sortType) {
		_sortType = sortType;
	}

	public int getTotalItems() {
		return _totalItems;
	}
	public void setTotalItems(int totalItems) {
		_totalItems = totalItems;
	}

	public Review[] getItems() {
		return _items;
	}
	public void setItems(Review[] items) {
		_items = items;
	}

	public MemberSiteKey[] getMemberSiteKeys() {
		return _memberSiteKeys;
	}
	public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys) {
		_memberSiteKeys = memberSiteKeys;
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
		return "Responses.Users.UserReviewsPageResponse";
	}

	@Override
	public boolean equals(Object obj) {
		// Returns false for null or any other class, because only the instanceof branch assigns a
		// computed value.
		boolean result = false;

		if (this == obj) {
			result = true;
		}
		else if (obj instanceof UserReviewsPageResponse) {
			UserReviewsPageResponse other = (UserReviewsPageResponse)obj;

			// Null-safe: a null key equals only another null key, and this result seeds the &&
			// chain below.
			result = ((getUserKey() == null) ? (other.getUserKey() == null) : getUserKey().equals(other.getUserKey()));
			result = result && getItemsPerPage() == other.getItemsPerPage();
			result = result && getOneBasedOnPage() == other.getOneBasedOnPage();
			// The stored sort type's equals decides, after the same null guard used for the key.
			result = result && ((getSortType() == null) ? (other.getSortType() == null) : getSortType().equals(other.getSortType()));
			result = result && getTotalItems() == other.getTotalItems();

			Review[] items = getItems();
			Review[] otherItems = other.getItems();
			// Same length and pairwise equal elements in order are required. For example, [r1, r2]
			// against [r1, r3] breaks at i = 1 with false.
			result = result && items.length == otherItems.length;
			if (result == true) {
				for (int i = 0; i < items.length; i++) {
					result = items[i].equals(otherItems[i]);
					if (result == false) {
						break;
					}
				}
			}

			MemberSiteKey[] memberSiteKeys = getMemberSiteKeys();
			MemberSiteKey[] otherMemberSiteKeys = other.getMemberSiteKeys();
			// Once result is false, the && skips these lengths and the loop stays idle, so earlier
			// mismatches end the comparison.
			result = result && memberSiteKeys.length == otherMemberSiteKeys.length;
			if (result == true) {
				for (int i = 0; i < memberSiteKeys.length; i++) {
					result = memberSiteKeys[i].equals(otherMemberSiteKeys[i]);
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

		if (getUserKey() != null) {
			json.put("UserKey", getUserKey().toJson());
		}

		json.put("ItemsPerPage", getItemsPerPage());
		json.put("OneBasedOnPage", getOneBasedOnPage());
		
		// SortType is written only when set, through the implementation's toJson.
		if (getSortType() != null) {
			json.put("SortType", getSortType().toJson());
		}

		json.put("TotalItems", getTotalItems());
		json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));

		// Member site keys go through the same array helper as Items.
		json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));

		json.put("IsCachedResponse", getIsCachedResponse());

		if (getResponseStatus() != null) {
			json.put("ResponseStatus", getResponseStatus().toJson());
		}

		return json;
	}
}
