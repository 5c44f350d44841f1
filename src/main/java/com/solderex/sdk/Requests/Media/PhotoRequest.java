package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.PhotoKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Photo request object model.
 *
 */
public class PhotoRequest implements IRequest {

	/**
	 * The photo key.
	 */
	private PhotoKey _photoKey;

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
	public String getObjectType() { return "Requests.Media.PhotoRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof PhotoRequest)) {
			return false;
		}

		PhotoRequest obj = (PhotoRequest)other;
		// A null photo key equals only another null photo key. A set key is compared through its
		// own equals().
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
		// With no photo key set, the output holds nothing but ObjectType.
		if (getPhotoKey() != null) {
			serializedChildModel = getPhotoKey().toJson();
			outputModel.put("PhotoKey", serializedChildModel);
		}
		return outputModel;
	}
}
