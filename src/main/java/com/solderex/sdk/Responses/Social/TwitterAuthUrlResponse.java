/*
 * Carries a Twitter authorization URL together with a cached-response flag and a status. equals
 * compares these three fields in order. toJson writes them after a constant ObjectType tag,
 * leaving out the URL and the status when they are null.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterAuthUrlResponse implements IResponse {
    private String _twitterUrl;
    public String getTwitterUrl() { return _twitterUrl; }
    public void setTwitterUrl(String value) { _twitterUrl = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Returns the constant emitted as ObjectType, which tells a JSON reader which response class
     * the data came from.
     */
    public String getObjectType() {
        return "Responses.Social.TwitterAuthUrlResponse";
    }

    /**
     * The do-while(false) block acts as a breakable scope: a failed check breaks out with areEqual
     * still false, and only passing every check sets it true.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof TwitterAuthUrlResponse) {
            
            do {
                TwitterAuthUrlResponse obj = (TwitterAuthUrlResponse)other;
                // The shared helper decides whether the two URL strings match.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getTwitterUrl(), obj.getTwitterUrl())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                // A null status on both sides matches, a null on one side does not, and otherwise
                // the status's own equals is used.
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * Only non-null values of the URL and the status are written; the cached flag is always
     * written as a boolean.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        if (getTwitterUrl() != null) { json.put("TwitterUrl", getTwitterUrl()); }
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
