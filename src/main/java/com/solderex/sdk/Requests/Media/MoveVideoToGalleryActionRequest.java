package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.VideoKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Move video to gallery action request object model.
 *
 */
public class MoveVideoToGalleryActionRequest implements IRequest {

	/**
	 * The video key.
	 */
	private VideoKey _videoKey;
	/**
	 * The gallery key.
	 */
	private GalleryKey _galleryKey;	

	/**
	 * Retrieves the video key.
	 * @return The video key.
	 */
	public VideoKey getVideoKey() { return _videoKey; }

	/**
	 * Sets the video key.
	 * @param videoKey The video key.
	 */
	public void setVideoKey(VideoKey videoKey) { _videoKey= videoKey; }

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
	 * Gets the server side object type.
	 * @return The server side object type.
	 */
	@Override
	public String getObjectType() { return "Requests.Media.MoveVideoToGalleryActionRequest"; }

	/**
	 * Determines if another object is equal to this object.
	 * @return True if the current object matches the passed in object; false otherwise.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (!(other instanceof MoveVideoToGalleryActionRequest)) {
			return false;
		}

		MoveVideoToGalleryActionRequest obj = (MoveVideoToGalleryActionRequest)other;
		// Keys compare null-safely: two requests that both have a null video key match, while a
		// null key against a set key does not.
		if (getVideoKey() == null) {
			if (obj.getVideoKey() != null) {
				return false;
			}
		} else if (!getVideoKey().equals(obj.getVideoKey())) {
			return false;
		}
		// The gallery key follows the same rule, and both keys must match for the requests to be
		// equal.
		if (getGalleryKey() == null) {
			if (obj.getGalleryKey() != null) {
				return false;
			}
		} else if (!getGalleryKey().equals(obj.getGalleryKey())) {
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
		// ObjectType is always written. Each key that is null is left out of the output entirely
		// rather than sent as JSON null.
		outputModel.put("ObjectType", getObjectType());
		if (getVideoKey() != null) {
			serializedChildModel = getVideoKey().toJson();
			outputModel.put("VideoKey", serializedChildModel);
		}
		if (getGalleryKey() != null) {
			serializedChildModel = getGalleryKey().toJson();
			outputModel.put("GalleryKey", serializedChildModel);
		}
		return outputModel;
	}
}
