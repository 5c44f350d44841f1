/*
 * Holds one page of a user's photos plus a parallel array of member site keys, paging numbers,
 * cache flag and response status, with field-by-field equality and conversion to a JSONObject.
 * Setters store values as given with no checks. equals compares the user key and the three paging
 * integers, then the photos array in order, then the member site keys array in order, and only
 * then the cache flag and status, stopping with false at the first mismatch. toJson writes a fixed
 * type tag followed by each field, leaving out the user key and status when they are null.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Media.Photo;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentUserPhotosPageResponse implements IResponse {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}

	private int _itemsPerPage;

	public int getItemsPerPage() {
		return _itemsPerPage;
	}

	public void setItemsPerPage(int value) {
		this._itemsPerPage = value;
	}

	private int _oneBasedOnPage;

	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}

	public void setOneBasedOnPage(int value) {
		this._oneBasedOnPage = value;
	}

	private int _totalItems;

	public int getTotalItems() {
		return _totalItems;
	}

	public void setTotalItems(int value) {
		this._totalItems = value;
	}

	private Photo[] _items;

	public Photo[] getItems() {
		return _items;
	}

	public void setItems(Photo[] value) {
		this._items = value;
	}

	/**
	 * Kept separately from the photos; equals and toJson treat it as a second ordered array.
	 */
	private MemberSiteKey[] _memberSiteKeys;

	public MemberSiteKey[] getMemberSiteKeys() {
		return _memberSiteKeys;
	}

	public void setMemberSiteKeys(MemberSiteKey[] value) {
		this._memberSiteKeys = value;
	}

	private boolean _isCachedResponse;

	@Override
	public boolean getIsCachedResponse() {
		return _isCachedResponse;
	}

	public void setIsCachedResponse(boolean value) {
		this._isCachedResponse = value;
	}

	private ResponseStatus _responseStatus;

	@Override
	public ResponseStatus getResponseStatus() {
		return _responseStatus;
	}

	public void setResponseStatus(ResponseStatus value) {
		this._responseStatus = value;
	}

	@Override
	public String getObjectType() {
		return "Responses.Media.RecentUserPhotosPageResponse";
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		if (this == obj)
			equals = true;
		else {
			if (obj instanceof RecentUserPhotosPageResponse) {
				RecentUserPhotosPageResponse tempObj = (RecentUserPhotosPageResponse) obj;

				// A null user key matches only another null user key; the three page integers must
				// match exactly.
				if ((getUserKey() == null ? tempObj.getUserKey() == null
						: getUserKey().equals(tempObj.getUserKey()))
						&& (getItemsPerPage() == tempObj.getItemsPerPage())
						&& (getOneBasedOnPage() == tempObj.getOneBasedOnPage())
						&& (getTotalItems() == tempObj.getTotalItems())) {
					Photo[] compTo1 = getItems();
					Photo[] compTo2 = tempObj.getItems();

					if (compTo1.length == compTo2.length) {
						// Positional comparison: the same photos in a different order make the
						// pages unequal.
						for (int i = 0; i < compTo1.length; i++) {
							if (!compTo1[i].equals(compTo2[i])) {
								// equals is still false here, so a differing photo ends the method
								// with false.
								return equals;
							}
						}

						// Reached only after every photo matched; the keys go through the same
						// length check and ordered element comparison.
						MemberSiteKey[] compTo3 = getMemberSiteKeys();
						MemberSiteKey[] compTo4 = tempObj.getMemberSiteKeys();

						if (compTo3.length == compTo4.length) {
							for (int i = 0; i < compTo3.length; i++) {
								if (!compTo3[i].equals(compTo4[i])) {
									return equals;
								}
							}

							// Both arrays matched; the cache flag must be equal and the status
							// must be null on both sides or equal.
							if ((getIsCachedResponse() == tempObj
									.getIsCachedResponse())

									&& (getResponseStatus() == null ? tempObj
											.getResponseStatus() == null
											: getResponseStatus().equals(
													tempObj.getResponseStatus())))

								equals = true;
						}
					}
				}

			}
		}
		return equals;

	}

	public JSONObject toJson() throws JSONException {

		JSONObject json = new JSONObject();
		// The type tag goes in first, ahead of the data fields.
		json.put("ObjectType", this.getObjectType());

		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		json.put("ItemsPerPage", getItemsPerPage());
		json.put("OneBasedOnPage", getOneBasedOnPage());
		json.put("TotalItems", getTotalItems());

		json.put("Items",
				JsonSerializationHelper.serializeModelArray(getItems()));

		// Written after Items under its own key, in the same array form the helper produces for
		// the photos.
		json.put("MemberSiteKeys", JsonSerializationHelper
				.serializeModelArray(getMemberSiteKeys()));

		json.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			json.put("ResponseStatus", getResponseStatus().toJson());

		return json;
	}

}
