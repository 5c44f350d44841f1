package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests the recent public gallery submissions page of the user specified.
 */
public class RecentPublicGallerySubmissionsPageRequest implements IRequest {

	/**
	 * The user key.
	 */
	private UserKey _userKey;
	/**
	 * The number of items per page..
	 */
	private int _itemsPerPage;
	/**
	 * The one based index of the selected page.
	 */
	private int _oneBasedOnPage;

	/**
	 * Gets the user key.
	 * @return The user key.
	 */
	public UserKey getUserKey() { return _userKey; }

	/**
	 * Sets the user key.
	 * @param userKey The user key.
	 */
	public void setUserKey(UserKey userKey) { _userKey= userKey; }

	/**
	 * Gets the number of items per page.
	 * @return The number of items per page.
	 */
	public int getItemsPerPage() { return _itemsPerPage; }

	/**
	 * Sets the number of items per page.
	 * @param itemsPerPage The number of items per page.
	 */
	public void setItemsPerPage(int itemsPerPage) { _itemsPerPage= itemsPerPage; }

	/**
	 * Gets the one based index of the selected page.
	 * @return The one based index of the selected page.
	 */
	public int getOneBasedOnPage() { return _oneBasedOnPage; }

	/**
	 * Sets the one based index of the selected page.
	 * @param oneBasedOnPage The one based index of the selected page.
	 */
	public void setOneBasedOnPage(int oneBasedOnPage) { _oneBasedOnPage= oneBasedOnPage; }

	/**
	 * Gets the server side object type.
	 * @return The server side object type.
	 */
	@Override
	public String getObjectType() { return "Requests.Media.RecentPublicGallerySubmissionsPageRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof RecentPublicGallerySubmissionsPageRequest)) {
			return false;
		}

		RecentPublicGallerySubmissionsPageRequest obj = (RecentPublicGallerySubmissionsPageRequest)other;
		// A null user key matches only another null user key. A set key is compared through its
		// own equals().
		if (getUserKey() == null) {
			if (obj.getUserKey() != null) {
				return false;
			}
		} else if (!getUserKey().equals(obj.getUserKey())) {
			return false;
		}
		// The paging ints compare by value. Fields never set are 0 and count as equal.
		if (getItemsPerPage() != obj.getItemsPerPage()) {
			return false;
		}
		if (getOneBasedOnPage() != obj.getOneBasedOnPage()) {
			return false;
		}
		return true;
	}

	/**
	 * Produces a Java Script Object representation of this object.
	 * @return A JSONObject representation of this object.
	 */
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject serializedChildModel;
		JSONObject outputModel = new JSONObject();
		outputModel.put("ObjectType", getObjectType());
		// The user key is left out of the output when null instead of being sent as JSON null.
		if (getUserKey() != null) {
			serializedChildModel = getUserKey().toJson();
			outputModel.put("UserKey", serializedChildModel);
		}
		// Paging ints are always written. A page index never set is sent as 0 even though pages
		// are one based.
		outputModel.put("ItemsPerPage", getItemsPerPage());
		outputModel.put("OneBasedOnPage", getOneBasedOnPage());
		return outputModel;
	}
}
