package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response to the SpellCheck API method request. 
*/
public class SpellCheckResponse implements IResponse {
	//region Fields

	private SiteLifeKeyValuePair[] _results;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	//endregion
	//region Properties

	/**
	 * The results of the spell check.
	*/
	public SiteLifeKeyValuePair[] getResults(){
		return _results;
	}
	
	public void setResults(SiteLifeKeyValuePair[] results){
		_results = results;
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
		return "Responses.Common.SpellCheckResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		// Starts false; the array check returns early on a mismatch, and only the final else sets
		// true.
		boolean equals = false;
		
		if (this == obj) 
		{
			equals = true;
		} 
		else if (obj instanceof SpellCheckResponse) 
		{
			SpellCheckResponse entity = (SpellCheckResponse)obj;
			SiteLifeKeyValuePair[] thisArr = this.getResults();
			SiteLifeKeyValuePair[] entArr = entity.getResults();
			// Results are compared pair by pair in order, so the same pairs in a different order
			// are unequal.
			if (thisArr == null || entArr == null) {
				if (thisArr != entArr)
					return equals;
			} else if (thisArr.length == entArr.length) {
				for (int i = 0; i < thisArr.length; i++) {
					if (!thisArr[i].equals(entArr[i]))	
						return equals;
				}
			} else {
				return equals;
			}
			// Reached only when every result pair matched.
			if (this.getIsCachedResponse() != entity.getIsCachedResponse())
				equals = false;
			else if ((this.getResponseStatus() == null) ? entity.getResponseStatus() != null : !this.getResponseStatus().equals(entity.getResponseStatus()))
				equals = false;
			else
				equals = true;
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
		// Results go straight to the shared helper with no null check here, unlike ResponseStatus
		// below.
		json.put("Results", JsonSerializationHelper.serializeModelArray(this.getResults()));
		// The cached flag is always written.
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}
