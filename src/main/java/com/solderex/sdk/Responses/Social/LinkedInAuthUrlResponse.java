/*
 * Carries a LinkedIn authorization URL together with a cached-response flag and a status. equals
 * compares the three fields in order. toJson emits them after a constant ObjectType tag, leaving
 * out the URL and the status when they are null.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class LinkedInAuthUrlResponse implements IResponse {
    private String _linkedInUrl;
    public String getLinkedInUrl() { return _linkedInUrl; }
    public void setLinkedInUrl(String value) { _linkedInUrl = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Supplies the constant written under the ObjectType key so a reader can identify the response
     * class from the JSON alone.
     */
    public String getObjectType() {
        return "Responses.Social.LinkedInAuthUrlResponse";
    }

    /**
     * Each check breaks out of the do-while(false) block on a mismatch with areEqual still false;
     * only passing every check sets it true. The URL string is compared through the shared helper.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof LinkedInAuthUrlResponse) {
            
            do {
                LinkedInAuthUrlResponse obj = (LinkedInAuthUrlResponse)other;
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getLinkedInUrl(), obj.getLinkedInUrl())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                // Both statuses null counts as a match, one null is a mismatch, and otherwise
                // ResponseStatus.equals decides.
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * A null URL or null status leaves its key out entirely rather than writing a null value.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getLinkedInUrl() != null) { json.put("LinkedInUrl", getLinkedInUrl()); }
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
