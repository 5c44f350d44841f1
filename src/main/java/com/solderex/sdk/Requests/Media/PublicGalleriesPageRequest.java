package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.MediaTypeEnum;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Public galleries page request object model.
 *
 */
public class PublicGalleriesPageRequest implements IRequest {

	/**
	 * The type of media to retrieve.
	 */
	private MediaTypeEnum _mediaType;
	/**
	 * The number of items per page requested.
	 */
	private int _itemsPerPage;
	/**
	 * The one based index of the selected page.
	 */
	private int _oneBasedOnPage;

	/**
	 * Gets the type of media to retrieve.
	 * @return The type of media to retrieve.
	 */
	public MediaTypeEnum getMediaType() { return _mediaType; }

	/**
	 * Sets the type of media to retrieve.
	 * @param mediaType The media type to retrieve.
	 */
	public void setMediaType(MediaTypeEnum mediaType) { _mediaType= mediaType; }

	/**
	 * Gets the number of items per page requested.
	 * @return The number of items per page requested.
	 */
	public int getItemsPerPage() { return _itemsPerPage; }

	/**
	 * Sets the number of items per page requested.
	 * @param itemsPerPage The number of items per page requested.
	 */
	public void setItemsPerPage(int itemsPerPage) { _itemsPerPage= itemsPerPage; }

	/**
	 * Gets the one base index of the selected page.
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
	public String getObjectType() { return "Requests.Media.PublicGalleriesPageRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PublicGalleriesPageRequest)) {
			return false;
		}

		PublicGalleriesPageRequest obj = (PublicGalleriesPageRequest)other;
		// The media type is compared by identity with !=, so null matches only null and no
		// equals() call is made.
		if (getMediaType() != obj.getMediaType()) {
			return false;
		}
		// Paging values compare by value. Unset fields are 0 on both sides and so count as equal.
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
		JSONObject outputModel = new JSONObject();
		outputModel.put("ObjectType", getObjectType());
		// The media type is put as-is rather than through toJson(). If it is null, JSONObject.put
		// removes the key, so MediaType is then absent.
		outputModel.put("MediaType", getMediaType());
		// Both paging ints are always written. With nothing set, each goes out as 0, and the page
		// index is one based.
		outputModel.put("ItemsPerPage", getItemsPerPage());
		outputModel.put("OneBasedOnPage", getOneBasedOnPage());
		return outputModel;
	}
}
