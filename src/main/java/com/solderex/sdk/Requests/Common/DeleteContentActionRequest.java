package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to delete content.
*/
public class DeleteContentActionRequest implements IRequest {
	/**
	* The DeleteContentActionRequest default constructor
	*/
	public DeleteContentActionRequest() { super(); }
	/**
	* The key of the content to delete.
	*/
	private BaseKey _baseKey;
	public BaseKey getBaseKey() { return _baseKey; }
	public void setBaseKey(BaseKey value) { _baseKey = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		// Written as the "ObjectType" field, so this string, not the Java class name, identifies
		// the request in JSON.
		return "Requests.Common.DeleteContentActionRequest";
	}

	/// <summary>
	/// Determines whether the specified <see cref="Object"/> is equal to this instance.
	/// </summary>
	/// <param name="obj">The <see cref="Object"/> to compare with this instance.</param>
	/// <returns><b>true</b> if the specified <see cref="Object"/> is equal to this instance; otherwise, <b>false</b>.</returns>
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if ((obj == null) || !(obj instanceof DeleteContentActionRequest))
			return false;

		DeleteContentActionRequest that = (DeleteContentActionRequest)obj;
		// A null key equals only another null key; otherwise BaseKey.equals decides.
		if (this.getBaseKey() == null) {
			if (that.getBaseKey() != null) return false;
		} else if (!this.getBaseKey().equals(that.getBaseKey())) return false;
		
		return true;
	}

	/// <summary>
	/// Converts the object into a <see cref="JSONObject"/> representation.
	/// </summary>
	/// <returns>The <see cref="JSONObject"/> that represents the object.</returns>
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		json.put("ObjectType", this.getObjectType());
		// With no key set, the JSON carries only the object type.
		if (this.getBaseKey() != null) json.put("BaseKey", this.getBaseKey().toJson());
		return json;
	}
}
