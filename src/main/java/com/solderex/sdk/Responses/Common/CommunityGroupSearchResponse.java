/*
 * Carries the results of a community group search as a single SearchResults object, along with the
 * cache flag and the response status. equals and toJson both handle the search results first and
 * then the cache flag and status. The JSON form starts with the fixed ObjectType string and leaves
 * out any nested object that is null.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response for a request to search for a community group.
 */
public class CommunityGroupSearchResponse implements IResponse {

    /**
     * Set/get the results for the requested community group search.
     */
    private SearchResults _searchResults;
    public SearchResults getSearchResults() {
        return _searchResults;
    }

    public void setSearchResults(SearchResults value) {
        _searchResults = value;
    }

    /**
     * Set/get a flag indicating whether the response was retrieved from the
     * local cache or not.
     */
    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Set/get the status of the response.
     */
    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    public String getObjectType() {
        return "Responses.Common.CommunityGroupSearchResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = (this == obj);
        if (!equal) {
            if (!(obj instanceof CommunityGroupSearchResponse)) {
                equal = false;
            }
            else {
                CommunityGroupSearchResponse other = (CommunityGroupSearchResponse)obj;
                // A mismatch in search results returns false at once. Two null results, or results
                // that this object's SearchResults.equals accepts, fall through to the flag and
                // status check.
                if (getSearchResults() == null) {
                    if (other.getSearchResults() != null) {
                        return false;
                    }
                }
                else if (!getSearchResults().equals(other.getSearchResults())) {
                    return false;
                }
                // Reached only when the search results matched. Cache flags compare by value, and
                // two null statuses count as equal.
                equal = (getIsCachedResponse() == other.getIsCachedResponse() && 
                        (getResponseStatus() == null? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus())));
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());

        // SearchResults is serialized through its own toJson and left out entirely when null, so
        // the JSON carries no SearchResults key for a response without results.
        if (getSearchResults() != null) {
            json.put("SearchResults", getSearchResults().toJson());
        }

        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
