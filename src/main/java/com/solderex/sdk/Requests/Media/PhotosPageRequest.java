package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Media.GalleryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photos page request object model.
 *
 */
public class PhotosPageRequest implements IRequest {

	/**
	 * The gallery key.
	 */
	private GalleryKey _galleryKey;
	/**
	 * The number of items per page.
	 */
	private int _itemsPerPage;
	/**
	 * The page sort type.
	 */
	private ISortType _sortType;
	/**
	 * The one based index of the selected page.
	 */
	private int _oneBasedOnPage;
	/**
	 * The filtering to apply to the page.
	 */
	private IFilterType _filterType;

	/**
	 * Retrieves the gallery key.
	 * @return The gallery key.
	 */
	public GalleryKey getGalleryKey() { return _galleryKey; }

	/**
	 * Sets the gallery key.
	 * @param galleryKey The gallery key.
	 */
	public void setGalleryKey(GalleryKey galleryKey) { _galleryKey= galleryKey; }

	/**
	 * Retrieves the number of items per page.
	 * @return The number of items per page.
	 */
	public int getItemsPerPage() { return _itemsPerPage; }

	/**
	 * Sets the number of items per page.
	 * @param itemsPerPage The number of items per page.
	 */
	public void setItemsPerPage(int itemsPerPage) { _itemsPerPage= itemsPerPage; }

	/**
	 * Gets the page sort type.
	 * @return The page sort type.
	 */
	public ISortType getSortType() { return _sortType; }

	/**
	 * Sets the page sort type.
	 * @param sortType The page sort type.
	 */
	public void setSortType(ISortType sortType) { _sortType= sortType;}

	/**
	 * Retrieves the one base index of the page.
	 * @return The one base index of the page.
	 */
	public int getOneBasedOnPage() { return _oneBasedOnPage; }

	/**
	 * Sets the one based index of the page.
	 * @param oneBasedOnPage The one based index of the page.
	 */
	public void setOneBasedOnPage(int oneBasedOnPage) { _oneBasedOnPage= oneBasedOnPage; }

	/**
	 * Retrieves the page filter.
	 * @return The page filter.
	 */
	public IFilterType getFilterType() { return _filterType; }

	/**
	 * Sets the page filter type.
	 * @param filterType The page filter type.
	 */
	public void setFilterType(IFilterType filterType) { _filterType= filterType;}

	/**
	 * Gets the server side object type.
	 * @return The server side object type.
	 */
	@Override
	public String getObjectType() { return "Requests.Media.PhotosPageRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PhotosPageRequest)) {
			return false;
		}

		PhotosPageRequest obj = (PhotosPageRequest)other;
		// Object fields compare null-safely: null matches only null, and set values use their own
		// equals().
		if (getGalleryKey() == null) {
			if (obj.getGalleryKey() != null) {
				return false;
			}
		} else if (!getGalleryKey().equals(obj.getGalleryKey())) {
			return false;
		}
		// The int paging fields compare by value. Unset ints are 0, so two freshly built requests
		// with nothing set are equal.
		if (getItemsPerPage() != obj.getItemsPerPage()){
			return false;
		}
		// Sort and filter types are compared through their own equals(), under the same null rule
		// as the gallery key.
		if (getSortType() == null) {
			if (obj.getSortType() != null) {
				return false;
			}
		} else if (!getSortType().equals(obj.getSortType())) {
			return false;
		}
		if (getOneBasedOnPage() != obj.getOneBasedOnPage()) {
			return false;
		}
		if (getFilterType() == null) {
			if (obj.getFilterType() != null) {
				return false;
			}
		} else if (!getFilterType().equals(obj.getFilterType())) {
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
		if (getGalleryKey() != null) {
			serializedChildModel = getGalleryKey().toJson();
			outputModel.put("GalleryKey", serializedChildModel);
		}
		// ItemsPerPage and OneBasedOnPage are always written, even if never set. An unset page
		// index goes out as 0, not 1.
		outputModel.put("ItemsPerPage", getItemsPerPage());
		// Sort and filter types serialise themselves through toJson() and are left out when null,
		// unlike the int fields.
		if (getSortType() != null) {
			serializedChildModel = getSortType().toJson();
			outputModel.put("SortType", serializedChildModel);
		}
		outputModel.put("OneBasedOnPage", getOneBasedOnPage());
		if(getFilterType() != null) {
			serializedChildModel = getFilterType().toJson();
			outputModel.put("FilterType", serializedChildModel);
		}
		return outputModel;
	}
}
