package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the Image request
 */
public class ImageRequest implements IRequest
{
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
		
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.Media.ImageRequest";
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
		ImageRequest item = (obj instanceof ImageRequest) ? (ImageRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// The id goes through JsonSerializationHelper.stringsAreNullOrEqual rather than
			// String.equals.
			result = JsonSerializationHelper.stringsAreNullOrEqual(getImageId(), item.getImageId());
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
		// A null id is omitted, leaving only "ObjectType" in the JSON.
		if (getImageId() != null) 
		{
			obj.put("ImageId", getImageId());
		}

		return obj;
	}
}
