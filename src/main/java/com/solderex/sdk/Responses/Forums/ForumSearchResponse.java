/*
 * Holds the outcome of a forum search: the search results, a cached flag and a response status,
 * each set through its setter. equals compares all three, tolerating nulls in the two object
 * fields. toJson builds a JSONObject tagged with a fixed ObjectType string.
 */
package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Responses.Common.SearchResults;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumSearchResponse implements IResponse {

    private SearchResults _searchResults;
    public SearchResults getSearchResults() { return _searchResults; }
    public void setSearchResults(SearchResults value) { _searchResults = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }
    
    /**
     * Fixed type tag that toJson writes under the ObjectType key. It is the same for every
     * instance.
     */
    public String getObjectType() {
		return "Responses.Forums.ForumSearchResponse";
	}
	
	@Override
    public boolean equals(Object o) {
		if (this == o)
			return true;
		
		// instanceof is false for null, so a null argument returns false here. Instances of
		// subclasses pass this check.
		if (!(o instanceof ForumSearchResponse))
			return false;
		
		ForumSearchResponse compareObj = (ForumSearchResponse) o;
		// Two null SearchResults count as equal, while a null on only one side makes the objects
		// unequal. The same rule is applied to ResponseStatus below.
		if (this.getSearchResults() == null) {
			if (compareObj.getSearchResults() != null)
				return false;
		} else if (!this.getSearchResults().equals(compareObj.getSearchResults()))
			return false;
		
		if (this.getIsCachedResponse() != compareObj.getIsCachedResponse())
			return false;
		
		if (this.getResponseStatus() == null) {
			if (compareObj.getResponseStatus() != null)
				return false;
		} else if (!this.getResponseStatus().equals(compareObj.getResponseStatus()))
			return false;
		
		return true;
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject res = new JSONObject();
		res.put("ObjectType", this.getObjectType());
		// Null object fields are left out of the JSON rather than written as null, so a missing
		// key means that field was null. The boolean flag is written every time.
		if (this.getSearchResults() != null)
			res.put("SearchResults", this.getSearchResults().toJson());
		res.put("IsCachedResponse", this.getIsCachedResponse());
		if (this.getResponseStatus() != null)
			res.put("ResponseStatus", this.getResponseStatus().toJson());
		return res;
	}

}
