package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.PhotoKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photo slide show request object model.
 *
 */
public class PhotoSlideShowRequest implements IRequest {

	/**
	 * The gallery key.
	 */
	private GalleryKey _galleryKey;
	/**
	 * The photo key.
	 */
	private PhotoKey _photoKey;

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
	 * Retrieves the photo key.
	 * @return The photo key.
	 */
	public PhotoKey getPhotoKey() { return _photoKey; }

	/**
	 * Sets the photo key.
	 * @param photoKey The photo key.
	 */
	public void setPhotoKey(PhotoKey photoKey) { _photoKey= photoKey; }

	/**
	 * Gets the server side object type.
	 * @return The server side object type.
	 */
	@Override
	public String getObjectType() { return "Requests.Media.PhotoSlideShowRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PhotoSlideShowRequest)) {
			return false;
		}

		PhotoSlideShowRequest obj = (PhotoSlideShowRequest)other;
		// Both keys must match. On either key, null on one side matches only null on the other.
		if (getGalleryKey() == null) {
			if (obj.getGalleryKey() != null) {
				return false;
			}
		} else if (!getGalleryKey().equals(obj.getGalleryKey())) {
			return false;
		}
		// The photo key is checked only after the gallery keys already agree.
		if (getPhotoKey() == null) {
			if (obj.getPhotoKey() != null) {
				return false;
			}
		} else if (!getPhotoKey().equals(obj.getPhotoKey())) {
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
		// Each key is omitted when null, so a request with neither key set serialises to just its
		// ObjectType.
		if (getGalleryKey() != null) {
			serializedChildModel = getGalleryKey().toJson();
			outputModel.put("GalleryKey", serializedChildModel);
		}
		if (getPhotoKey() != null) {
			serializedChildModel = getPhotoKey().toJson();
			outputModel.put("PhotoKey", serializedChildModel);
		}
		return outputModel;
	}
}
