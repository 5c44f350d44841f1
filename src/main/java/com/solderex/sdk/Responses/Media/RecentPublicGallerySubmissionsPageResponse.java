/*
 * Holds one page of gallery submissions together with the user key, paging numbers, cache flag and
 * response status, and offers two operations on that state: field-by-field equality and conversion
 * to a JSONObject. Setters store values as given with no checks, so equals and toJson see exactly
 * what callers last set. equals compares the user key and the three paging integers first, then
 * the items array element by element in order, then the cache flag and status. toJson writes a
 * fixed type tag followed by each field, leaving out the user key and status when they are null.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.GallerySubmitted;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentPublicGallerySubmissionsPageResponse implements IResponse {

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

	/**
	 * Stored as given; nothing here checks that it is at least 1 or that it agrees with totalItems
	 * and itemsPerPage.
	 */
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

	private GallerySubmitted[] _items;

	public GallerySubmitted[] getItems() {
		return _items;
	}

	public void setItems(GallerySubmitted[] value) {
		this._items = value;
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
		// Constant type tag that toJson writes first under ObjectType; each response class in this
		// package returns its own.
		return "Responses.Media.RecentPublicGallerySubmissionsPageResponse";
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		if (this == obj)
			equals = true;
		else {
			if (obj instanceof RecentPublicGallerySubmissionsPageResponse) {
				RecentPublicGallerySubmissionsPageResponse tempObj = (RecentPublicGallerySubmissionsPageResponse) obj;

				// A null user key matches only another null user key; the three page integers must
				// match exactly.
				if ((getUserKey() == null ? tempObj.getUserKey() == null
						: getUserKey().equals(tempObj.getUserKey()))
						&& (getItemsPerPage() == tempObj.getItemsPerPage())
						&& (getOneBasedOnPage() == tempObj.getOneBasedOnPage())
						&& (getTotalItems() == tempObj.getTotalItems())) {
					GallerySubmitted[] compTo1 = getItems();
					GallerySubmitted[] compTo2 = tempObj.getItems();

					if (compTo1.length == compTo2.length) {
						// Comparison is positional, so [a, b] and [b, a] differ even when they
						// hold the same submissions.
						for (int i = 0; i < compTo1.length; i++) {
							if (!compTo1[i].equals(compTo2[i])) {
								// equals has not been set yet, so the first mismatched element
								// ends the method with false.
								return equals;
							}
						}

						if ((getIsCachedResponse() == tempObj
								.getIsCachedResponse())

								&& (getResponseStatus() == null ? tempObj
										.getResponseStatus() == null : getResponseStatus()
										.equals(tempObj.getResponseStatus())))

							equals = true;
					}
				}

			}
		}
		return equals;

	}

	public JSONObject toJson() throws JSONException {

		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());

		// A null user key leaves the UserKey entry out rather than writing a null value.
		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		json.put("ItemsPerPage", getItemsPerPage());
		json.put("OneBasedOnPage", getOneBasedOnPage());
		json.put("TotalItems", getTotalItems());

		json.put("Items",
				JsonSerializationHelper.serializeModelArray(getItems()));

		json.put("IsCachedResponse", getIsCachedResponse());
		if (getResponseStatus() != null)
			json.put("ResponseStatus", getResponseStatus().toJson());

		return json;
	}

}
