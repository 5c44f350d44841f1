package com.solderex.sdk.Requests.Common;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
* Stores information about a request to resolve an SEO token.
*/
public class ResolveSEOTokenRequest implements IRequest {
	/**
	* The ResolveSEOTokenRequest default constructor
	*/
	public ResolveSEOTokenRequest() { super(); }
	/**
	* The SEO friendly token.
	*/
	private String _sEOToken;
	public String getSEOToken() { return _sEOToken; }
	public void setSEOToken(String value) { _sEOToken = value; }
	
	/**
	* Whether the request is tracked as a view.
	*/
	private boolean _viewTrackRequest;
	public boolean getViewTrackRequest() { return _viewTrackRequest; }
	public void setViewTrackRequest(boolean value) { _viewTrackRequest = value; }
	

	/// <summary>
	/// Gets the object type.
	/// </summary>
	/// <value>The type of the object.</value>
	public String getObjectType()
	{
		return "Requests.Common.ResolveSEOTokenRequest";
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
		if ((obj == null) || !(obj instanceof ResolveSEOTokenRequest))
			return false;

		ResolveSEOTokenRequest that = (ResolveSEOTokenRequest)obj;
		if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getSEOToken(), that.getSEOToken())) return false;
		// The tracking flag is a primitive, so an unset flag equals an explicit false.
		if (this.getViewTrackRequest() != that.getViewTrackRequest()) return false;
		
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
		// A null token is omitted from the JSON, while an empty token is still sent.
		if (this.getSEOToken() != null) json.put("SEOToken", this.getSEOToken());
		// Always written, since a primitive cannot be absent; a request that never set the flag
		// sends false.
		json.put("ViewTrackRequest", this.getViewTrackRequest());
		return json;
	}
}
