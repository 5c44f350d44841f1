package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.GalleryKey;
import com.solderex.sdk.Models.Media.VideoKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the CopyVideoToGalleryAction request
 */
public class CopyVideoToGalleryActionRequest implements IRequest
{
	/**
	 * VideoKey to operate on
	 */
	private VideoKey _videoKey;
	/**
	 * VideoKey to operate on
	 * @return 
	 */
	public VideoKey getVideoKey() {
		return _videoKey;
	}
	public void setVideoKey(VideoKey value) {
		_videoKey = value;
	}

	/**
	 * GalleryKey to operate on
	 */
	private GalleryKey _galleryKey;
	/**
	 * GalleryKey to operate on
	 * @return 
	 */
	public GalleryKey getGalleryKey() {
		return _galleryKey;
	}
	public void setGalleryKey(GalleryKey value) {
		_galleryKey = value;
	}
		
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.Media.CopyVideoToGalleryActionRequest";
	}

	/// <summary>
	/// Determines if this object is equal to another object
	/// </summary>
	/// <param name="obj">The object to compare to</param>
	/// <returns>true if they are equal; otherwise false</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;

		boolean result;

		// A null argument or another type yields false, because instanceof is false for null.
		CopyVideoToGalleryActionRequest item = (obj instanceof CopyVideoToGalleryActionRequest) ? (CopyVideoToGalleryActionRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Each key matches when both are null or when the key's own equals agrees. The gallery
			// key is checked only after the video key matches.
			result = (getVideoKey() == null) ? (item.getVideoKey() == null) : getVideoKey().equals(item.getVideoKey());
			if (!result) return false;
			result = (getGalleryKey() == null) ? (item.getGalleryKey() == null) : getGalleryKey().equals(item.getGalleryKey());
		}

		return result;
	}

	/// <summary>
	/// Creates a JSONObject representing this object
	/// </summary>
	/// <returns>JSONObject</returns>
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject obj = new JSONObject();

		obj.put("ObjectType", getObjectType());
		// Keys are nested through their own toJson. A null key is omitted rather than written as
		// JSON null.
		if (getVideoKey() != null) 
		{
			obj.put("VideoKey", getVideoKey().toJson());
		}
		if (getGalleryKey() != null) 
		{
			obj.put("GalleryKey", getGalleryKey().toJson());
		}

		return obj;
	}
}
