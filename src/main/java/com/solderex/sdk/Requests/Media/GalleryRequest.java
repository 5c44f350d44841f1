package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.GalleryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the Gallery request
 */
public class GalleryRequest implements IRequest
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
		
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.Media.GalleryRequest";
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
		GalleryRequest item = (obj instanceof GalleryRequest) ? (GalleryRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Two null keys count as equal. Otherwise GalleryKey.equals decides.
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
		// A null key is omitted, leaving only "ObjectType" in the JSON. Otherwise the key is
		// nested through its own toJson.
		if (getGalleryKey() != null) 
		{
			obj.put("GalleryKey", getGalleryKey().toJson());
		}

		return obj;
	}
}
