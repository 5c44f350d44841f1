package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Common.SearchTypeEnum;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response model for Search API methods.
*/
public class SearchResponse implements IResponse {
	//region Fields

	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;
	private SearchResults _searchResults;
	private SearchTypeEnum _searchType;

	//endregion
	//region Properties

	/**
	 * Results from the search operation.
	*/
	public SearchResults getSearchResults(){
		return _searchResults;
	}
	
	public void setSearchResults(SearchResults searchResults){
		_searchResults = searchResults;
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
	 * The type of search performed for this response.
	*/
	public SearchTypeEnum getSearchType(){
		return _searchType;
	}
	
	public void setSearchType(SearchTypeEnum searchType){
		_searchType = searchType;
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
		return "Responses.Common.SearchResponse";
	}
	
	//endregion
	//region Methods

	/**
	 * Implements a simplistic equality method to compare one instance of the 
	 * class to another.
	*/
	@Override
	public boolean equals(Object obj){
		boolean equals = true;
		
		if (this != obj) 
		{
			if (!(obj instanceof SearchResponse)) 
			{
				equals = false;
			} 
			else 
			{
				SearchResponse entity = (SearchResponse)obj;
				// The nested results decide their own equality through SearchResults.equals.
				if ((this.getSearchResults() == null) ? entity.getSearchResults() != null : !this.getSearchResults().equals(entity.getSearchResults()))
					equals = false;
				else if (this.getIsCachedResponse() != entity.getIsCachedResponse())
					equals = false;
				else if (this.getSearchType() != entity.getSearchType())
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
		// Results serialize themselves, nesting their own ObjectType inside this object.
		if (this.getSearchResults() != null)
			json.put("SearchResults", this.getSearchResults().toJson());
		
		json.put("IsCachedResponse", this.getIsCachedResponse());
		
		// Written without a null check; org.json drops the key when the value is null, so a
		// missing SearchType leaves no entry.
		json.put("SearchType", this.getSearchType());
		
		if (this.getResponseStatus() != null)
			json.put("ResponseStatus", this.getResponseStatus().toJson());
		
		return json;
	}
	
	//endregion
}
