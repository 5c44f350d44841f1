package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model for the ShortenUrl API method.
*/
public class ShortenUrlResponse implements IResponse {
	//region Fields

	private String _longUrl;
	private String _shortUrl;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	//endregion
	//region Properties

	/**
	 * The long URL that was submitted to the web service.
	*/
	public String getLongUrl(){
		return _longUrl;
	}
	
	public void setLongUrl(String longUrl){
		_longUrl = longUrl;
	}
	
	/**
	 * The short URL returned by the web service.
	*/
	public String getShortUrl(){
		return _shortUrl;
	}
	
	public void setShortUrl(String shortUrl){
		_shortUrl = shortUrl;
	}
	
	/**
	 * Indicates whether this is a cached response. 
	*/
	@Override
	public boolean getIsCachedResponse(){
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean isCachedResponse){
		_isCachedResponse = isCachedResponse;
	}
	
	/**
	 * Contains status and error details about the response. 
	*/
	@Override
	public ResponseStatus getResponseStatus(){
		return _responseStatus;
	}
	
	public void setResponseStatus(ResponseStatus responseStatus){
		_responseStatus = responseStatus;
	}
	
	/**
	 * Returns a string, corresponding to the namespace location for this
	 * class, that is used to determine the model type while deserializing JSON. 
	*/
	@Override
	public String getObjectType(){
		// Must match the JSON ObjectType used to choose this class when reading.
		return "Responses.Common.ShortenUrlResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		// Starts true so the same reference matches; any differing field turns it false and ends
		// the else-if chain.
		boolean equals = true;
		
		if (this != obj) 
		{
			if (!(obj instanceof ShortenUrlResponse)) 
			{
				equals = false;
			} 
			else 
			{
				ShortenUrlResponse entity = (ShortenUrlResponse)obj;
				// Both URLs are compared through the shared string helper, so long and short URL
				// must each match for equality.
				if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getLongUrl(), entity.getLongUrl()))
					equals = false;
				else if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getShortUrl(), entity.getShortUrl()))
					equals = false;
				else if (this.getIsCachedResponse() != entity.getIsCachedResponse())
					equals = false;
				else if ((this.getResponseStatus() == null) ? entity.getResponseStatus() != null : !this.getResponseStatus().equals(entity.getResponseStatus()))
					equals = false;
			}
		}
		
		return equals;
	}
	
	/**
	 * Serializes a model class instance to a JSONObject.
	*/
	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		
		json.put("ObjectType", this.getObjectType());
		// Each URL is written only when set, so a missing key on reading means the value was null.
		if (this.getLongUrl() != null)
			json.put("LongUrl", this.getLongUrl());
		
		if (this.getShortUrl() != null)
			json.put("ShortUrl", this.getShortUrl());
		
		// The cached flag is always written, even when false.
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}
