/*
 * Holds one page of per-gallery submission counts for a user and media type, with paging numbers,
 * cache flag and response status, and supports equality and conversion to a JSONObject. equals
 * compares the user key, media type and three paging integers, then the count array, which may be
 * null on both sides, then the cache flag and status. toJson writes a fixed type tag and then each
 * field, leaving out the user key and status when they are null.
 */
package com.solderex.sdk.Responses.Media;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.MediaTypeEnum;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UserMediaSubmissionsCountPageResponse implements IResponse {

	private UserKey _userKey;

	public UserKey getUserKey() {
		return _userKey;
	}

	public void setUserKey(UserKey value) {
		this._userKey = value;
	}

	private MediaTypeEnum _mediaType;

	public MediaTypeEnum getMediaType() {
		return _mediaType;
	}

	public void setMediaType(MediaTypeEnum value) {
		this._mediaType = value;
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

	private GallerySubmissionCount[] _items;

	public GallerySubmissionCount[] getItems() {
		return _items;
	}

	public void setItems(GallerySubmissionCount[] value) {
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
		return "Responses.Media.UserMediaSubmissionsCountPageResponse";
	}

	public boolean equals(Object obj) {
		boolean equals = false;

		if (this == obj)
			equals = true;
		else {
			if (obj instanceof UserMediaSubmissionsCountPageResponse) {
				UserMediaSubmissionsCountPageResponse tempObj = (UserMediaSubmissionsCountPageResponse) obj;

				// The media type is compared with ==, enum identity, so two null media types
				// match.
				if ((getUserKey() == null ? tempObj.getUserKey() == null
						: getUserKey().equals(tempObj.getUserKey()))
						&& (getMediaType() == tempObj.getMediaType())
						&& (getItemsPerPage() == tempObj.getItemsPerPage())
						&& (getOneBasedOnPage() == tempObj.getOneBasedOnPage())
						&& (getTotalItems() == tempObj.getTotalItems())) {
					GallerySubmissionCount[] compTo1 = getItems();
					GallerySubmissionCount[] compTo2 = tempObj.getItems();

					// If either array is null the check passes only when both are null; for
					// example null and null passes, while null and a one-element array fails. With
					// both arrays present, the lengths must be equal.
					if ((compTo1 == null || compTo2 == null) ? compTo1 == compTo2 : compTo1.length == compTo2.length) {
						// The compTo1 != null guard skips the loop for the both-null case that
						// passed the check above.
						for (int i = 0; compTo1 != null && i < compTo1.length; i++) {
							if (!compTo1[i].equals(compTo2[i])) {
								// equals is still false here, so a differing count entry ends the
								// method with false.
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

		if (getUserKey() != null)
			json.put("UserKey", getUserKey().toJson());
		// With org.json, putting a null value removes the key, so a null media type leaves
		// MediaType out.
		json.put("MediaType", getMediaType());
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
