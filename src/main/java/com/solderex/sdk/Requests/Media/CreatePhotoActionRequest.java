package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Media.GalleryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the CreatePhotoAction request
 */
public class CreatePhotoActionRequest implements IRequest
{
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

	/**
	 * ImageId to operate on
	 */
	private String _imageId;
	/**
	 * ImageId to operate on
	 * @return 
	 */
	public String getImageId() {
		return _imageId;
	}
	public void setImageId(String value) {
		_imageId = value;
	}

	/**
	 * Title to operate on
	 */
	private String _title;
	/**
	 * Title to operate on
	 * @return 
	 */
	public String getTitle() {
		return _title;
	}
	public void setTitle(String value) {
		_title = value;
	}

	/**
	 * Description to operate on
	 */
	private String _description;
	/**
	 * Description to operate on
	 * @return 
	 */
	public String getDescription() {
		return _description;
	}
	public void setDescription(String value) {
		_description = value;
	}

	/**
	 * Tags to operate on
	 */
	private String _tags;
	/**
	 * Tags to operate on
	 * @return 
	 */
	public String getTags() {
		return _tags;
	}
	public void setTags(String value) {
		_tags = value;
	}
	
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.Media.CreatePhotoActionRequest";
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
		CreatePhotoActionRequest item = (obj instanceof CreatePhotoActionRequest) ? (CreatePhotoActionRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Two null keys count as equal. The comparison stops at the first field that differs.
			result = (getGalleryKey() == null) ? (item.getGalleryKey() == null) : getGalleryKey().equals(item.getGalleryKey());
			if (!result) return false;
			// The four string fields go through JsonSerializationHelper.stringsAreNullOrEqual
			// rather than String.equals.
			result = JsonSerializationHelper.stringsAreNullOrEqual(getImageId(), item.getImageId());
			if (!result) return false;
			result = JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), item.getTitle());
			if (!result) return false;
			result = JsonSerializationHelper.stringsAreNullOrEqual(getDescription(), item.getDescription());
			if (!result) return false;
			result = JsonSerializationHelper.stringsAreNullOrEqual(getTags(), item.getTags());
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
		// Each null field is left out of the JSON rather than written as JSON null. The gallery
		// key is nested through its own toJson.
		if (getGalleryKey() != null) 
		{
			obj.put("GalleryKey", getGalleryKey().toJson());
		}
		if (getImageId() != null) 
		{
			obj.put("ImageId", getImageId());
		}
		if (getTitle() != null) 
		{
			obj.put("Title", getTitle());
		}
		if (getDescription() != null) 
		{
			obj.put("Description", getDescription());
		}
		if (getTags() != null) 
		{
			obj.put("Tags", getTags());
		}

		return obj;
	}
}
