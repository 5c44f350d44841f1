package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to view member sites.
*/
public class MemberSitesRequest implements IRequest {
	/**
	* The MemberSitesRequest default constructor
	*/
	public MemberSitesRequest() { super(); }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.MemberSitesRequest";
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
		if ((obj == null) || !(obj instanceof MemberSitesRequest))
			return false;

		// There are no fields to compare, so any two instances, including subclasses, are equal.
		MemberSitesRequest that = (MemberSitesRequest)obj;
		
		return true;
	}

	/// <summary>
	/// Converts the object into a <see cref="JSONObject"/> representation.
	/// </summary>
	/// <returns>The <see cref="JSONObject"/> that represents the object.</returns>
	public JSONObject toJson() throws JSONException
	{
		JSONObject json = new JSONObject();
		// The request carries nothing but its type tag.
		json.put("ObjectType", this.getObjectType());
		return json;
	}
}
