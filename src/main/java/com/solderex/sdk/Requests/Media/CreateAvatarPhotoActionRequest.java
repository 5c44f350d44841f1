package com.solderex.sdk.Requests.Media;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the CreateAvatarPhotoAction request
 */
public class CreateAvatarPhotoActionRequest implements IRequest
{
	/**
	 * UserKey to operate on
	 */
	private UserKey _userKey;
	/**
	 * UserKey to operate on
	 * @return 
	 */
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey value) {
		_userKey = value;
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
	
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.Media.CreateAvatarPhotoActionRequest";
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
		CreateAvatarPhotoActionRequest item = (obj instanceof CreateAvatarPhotoActionRequest) ? (CreateAvatarPhotoActionRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Two null keys count as equal. Each later field is compared only while all earlier
			// ones match.
			result = (getUserKey() == null) ? (item.getUserKey() == null) : getUserKey().equals(item.getUserKey());
			if (!result) return false;
			// String fields go through JsonSerializationHelper.stringsAreNullOrEqual rather than
			// String.equals.
			result = JsonSerializationHelper.stringsAreNullOrEqual(getImageId(), item.getImageId());
			if (!result) return false;
			result = JsonSerializationHelper.stringsAreNullOrEqual(getTitle(), item.getTitle());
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
		// Each null field is left out of the JSON rather than written as JSON null.
		if (getUserKey() != null) 
		{
			obj.put("UserKey", getUserKey().toJson());
		}
		if (getImageId() != null) 
		{
			obj.put("ImageId", getImageId());
		}
		if (getTitle() != null) 
		{
			obj.put("Title", getTitle());
		}

		return obj;
	}
}
