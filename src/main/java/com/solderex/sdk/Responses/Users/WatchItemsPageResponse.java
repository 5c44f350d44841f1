package com.solderex.sdk.Responses.Users;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.Models.Users.WatchItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response holding a page of a user's watch items.
 */
public class WatchItemsPageResponse implements IResponse{
	
	private UserKey _userKey;

	/**
	 * Getter of the key to the user data.
	 */
	public UserKey getUserKey() {
		return this._userKey;
	}

	/**
	 * Setter of the key to the user data.
	 */
	public void setUserKey(UserKey userKey) {
		this._userKey = userKey;
	}

	private int _itemsPerPage;

	/**
	 * Getter of the number of items per page.
	 */
	public int getItemsPerPage() {
		return this._itemsPerPage;
	}

	/**
	 * Setter of the number of items per page.
	 */
	public void setItemsPerPage(int itemsPerPage) {
		this._itemsPerPage = itemsPerPage;
	}

	private int _oneBasedOnPage;

	/**
	 * Getter of the one based page number.
	 */
	public int getOneBasedOnPage() {
		return this._oneBasedOnPage;
	}

	/**
	 * Setter of the one based page number.
	 */
	public void setOneBasedOnPage(int oneBasedOnPage) {
		this._oneBasedOnPage = oneBasedOnPage;
	}

	private ISortType _sortType;

	/**
	 * Getter of the sort order of the items.
	 */
	public ISortType getSortType() {
		return this._sortType;
	}

	/**
	 * Setter of the sort order of the items.
	 */
	public void setSortType(ISortType sortType) {
		this._sortType = sortType;
	}

	private int _totalItems;

	/**
	 * Getter of the total number of items.
	 */
	public int getTotalItems() {
		return this._totalItems;
	}

	/**
	 * Setter of the total number of items.
	 */
	public void setTotalItems(int totalItems) {
		this._totalItems = totalItems;
	}

	private WatchItem[] _items;

	/**
	 * Getter of the items in the WatchList.
	 */
	public WatchItem[] getItems() {
		return this._items;
	}

	/**
	 * Setter of the items in the WatchList.
	 */
	public void setItems(WatchItem[] items) {
		this._items = items;
	}

	private MemberSiteKey[] _memberSiteKeys;

	/**
	 * Getter of the MemberSite keys for the items in the WatchList.
	 */
	public MemberSiteKey[] getMemberSiteKeys() {
		return this._memberSiteKeys;
	}

	/**
	 * Setter of the MemberSite keys for the items in the WatchList.
	 */
	public void setMemberSiteKeys(MemberSiteKey[] memberSiteKeys) {
		this._memberSiteKeys = memberSiteKeys;
	}

	private boolean _isCachedResponse;

	/**
	 * Getter of whether this is a cached response.
	 */
	public boolean getIsCachedResponse() {
		return this._isCachedResponse;
	}

	/**
	 * Setter of whether this is a cached response.
	 */
	public void setIsCachedResponse(boolean isCachedResponse) {
		this._isCachedResponse = isCachedResponse;
	}

	private ResponseStatus _responseStatus;

	/**
	 * Getter of the response status.
	 */
	public ResponseStatus getResponseStatus() {
		return this._responseStatus;
	}

	/**
	 * Setter of the response status.
	 */
	public void setResponseStatus(ResponseStatus responseStatus) {
		this._responseStatus = responseStatus;
	}

	public String getObjectType() {
		return "Responses.Users.WatchItemsPageResponse";
	}

	public boolean equals(Object obj) {
		boolean result = false;
		if (this == obj) {
			result = true;
		} else {
			if (obj instanceof WatchItemsPageResponse) {
				WatchItemsPageResponse other = (WatchItemsPageResponse) obj;
				if (((this.getUserKey() == null) ? (other.getUserKey() == null)
						: (this.getUserKey().equals(other.getUserKey())))) {
					if (this.getItemsPerPage() == other.getItemsPerPage()) {
						if (this.getOneBasedOnPage() == other.getOneBasedOnPage()) {
							if (((this.getSortType() == null) ? (other
									.getSortType() == null) : (this.getSortType()
									.equals(other.getSortType())))) {
								if (this.getTotalItems() == other.getTotalItems()) {
									final WatchItem[] arr1 = this.getItems();
									final WatchItem[] arr2 = other.getItems();
									if (arr1 == null ? arr2 == null : arr2 != null && arr1.length == arr2.length) {
										for (int i = 0; arr1 != null && i < arr1.length; i++) {
											if (!arr1[i].equals(arr2[i])) {
												return false;
											}
										}
										final MemberSiteKey[] arr3 = this.getMemberSiteKeys();
										final MemberSiteKey[] arr4 = other
												.getMemberSiteKeys();
										if (arr3 == null ? arr4 == null : arr4 != null && arr3.length == arr4.length) {
											for (int j = 0; arr3 != null && j < arr3.length; j++) {
												if (!arr3[j].equals(arr4[j])) {
													return false;
												}
											}
											if (this.getIsCachedResponse() == other
													.getIsCachedResponse()) {
												if (((this.getResponseStatus() == null) ? (other
														.getResponseStatus() == null)
														: (this.getResponseStatus()
																.equals(other
																		.getResponseStatus())))) {
													result = true;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		return result;
	}

	public int hashCode() {
		int hash = 17;
		hash = 31 * hash + this.getItemsPerPage();
		hash = 31 * hash + this.getOneBasedOnPage();
		hash = 31 * hash + this.getTotalItems();
		hash = 31 * hash + (this.getIsCachedResponse() ? 1 : 0);
		hash = 31 * hash + (this.getItems() == null ? -1 : this.getItems().length);
		hash = 31 * hash + (this.getMemberSiteKeys() == null ? -1 : this.getMemberSiteKeys().length);
		return hash;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", getObjectType());
		if(this.getUserKey() != null) {
			json.put("UserKey", this.getUserKey().toJson());
		}
		json.put("ItemsPerPage", this.getItemsPerPage());
		json.put("OneBasedOnPage", this.getOneBasedOnPage());
		if(this.getSortType() != null) {
			json.put("SortType", this.getSortType().toJson());
		}
		json.put("TotalItems", this.getTotalItems());
		json.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));
		json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
		json.put("IsCachedResponse", this.getIsCachedResponse());
		if(this.getResponseStatus() != null) {
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		}
					
		return json;
	}
}
