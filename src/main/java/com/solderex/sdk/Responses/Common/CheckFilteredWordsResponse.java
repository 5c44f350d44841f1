/*
 * Holds the outcome of a filtered-words check as an array of SiteLifeKeyValuePair results,
 * together with the cache flag and the response status. equals compares the results entry by entry
 * before the flag and status, and toJson writes the same fields under fixed keys after the
 * ObjectType string from getObjectType.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to a check filtered words request.
 */
public class CheckFilteredWordsResponse implements IResponse {

    /**
     * Set/get the results of checking for filtered words.
     */
    private SiteLifeKeyValuePair[] _results;
    /**
     * Returns the stored array itself, so changes a caller makes to its entries are seen by equals
     * and toJson.
     */
    public SiteLifeKeyValuePair[] getResults() {
        return _results;
    }

    public void setResults(SiteLifeKeyValuePair[] value) {
        _results = value;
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
        return "Responses.Common.CheckFilteredWordsResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = false;
        if (this == obj) {
            equal = true;
        }
        else if (obj instanceof CheckFilteredWordsResponse) {
            CheckFilteredWordsResponse other = (CheckFilteredWordsResponse)obj;
            SiteLifeKeyValuePair[] thisResults = getResults();
            SiteLifeKeyValuePair[] otherResults = other.getResults();
            // Every entry in this result array must be non-null, because entries are
            // dereferenced without a check.
            equal = (thisResults == null || otherResults == null) ? thisResults == otherResults : (thisResults.length == otherResults.length);
            // The loop runs only when the lengths match or both arrays are null, and the null test
            // in its condition keeps the null-null case from indexing. Example: two length-2
            // arrays whose second entries differ set equal to false at i = 1, and the flag and
            // status are never compared.
            if (equal) {
                for (int i = 0; thisResults != null && i < thisResults.length; ++i) {
                    if (!thisResults[i].equals(otherResults[i])) {
                        equal = false;
                        break;
                    }
                }
                if (equal) {
                    // Cache flags compare by value, and statuses match when both are null or when
                    // this status's equals accepts the other.
                    equal = (getIsCachedResponse() == other.getIsCachedResponse() && 
                            (getResponseStatus() == null? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus())));
                }
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // Results is written on every call, and how a null or empty array appears in the JSON is
        // left to serializeModelArray.
        json.put("Results", JsonSerializationHelper.serializeModelArray(getResults()));
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
