/*
 * Carries whether Twitter access is authorized, plus the screen name, a cached-response flag and a
 * status. Plain setters fill the fields. equals compares the four fields in declaration order.
 * toJson writes them after a constant ObjectType tag, always writing the two booleans and leaving
 * out a null screen name or null status.
 */
package com.solderex.sdk.Responses.Social;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class TwitterScreenNameResponse implements IResponse {
    private boolean _isAuthorized;
    public boolean getIsAuthorized() { return _isAuthorized; }
    public void setIsAuthorized(boolean value) { _isAuthorized = value; }

    private String _screenName;
    public String getScreenName() { return _screenName; }
    public void setScreenName(String value) { _screenName = value; }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() { return _isCachedResponse; }
    public void setIsCachedResponse(boolean value) { _isCachedResponse = value; }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() { return _responseStatus; }
    public void setResponseStatus(ResponseStatus value) { _responseStatus = value; }

    /**
     * Provides the constant emitted under ObjectType so the JSON names this response class.
     */
    public String getObjectType() {
        return "Responses.Social.TwitterScreenNameResponse";
    }

    /**
     * Within the do-while(false) block, any mismatch breaks out with areEqual still false; only
     * reaching the end sets it true. The authorization flag is checked first and the status last.
     */
    public boolean equals(Object other) {
        boolean areEqual = false;

        if (this == other) {
            areEqual = true;
        } else if(other instanceof TwitterScreenNameResponse) {
            
            do {
                TwitterScreenNameResponse obj = (TwitterScreenNameResponse)other;
                if (getIsAuthorized() != obj.getIsAuthorized()) { break; }
                // The shared helper decides whether the two screen-name strings match.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getScreenName(), obj.getScreenName())) { break; }
                if (getIsCachedResponse() != obj.getIsCachedResponse()) { break; }
                if(getResponseStatus() == null) {
                    if(obj.getResponseStatus() != null) { break; }
                } else if(!getResponseStatus().equals(obj.getResponseStatus())) { break; }
                areEqual = true;
            } while (false);
        }
        return areEqual;
    }
    
    /**
     * IsAuthorized is always written, even when false, so consumers can rely on the key being
     * present. A missing ScreenName or ResponseStatus key means the value was null.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        json.put("IsAuthorized", getIsAuthorized());
        if (getScreenName() != null) { json.put("ScreenName", getScreenName()); }
        json.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null) { json.put("ResponseStatus", getResponseStatus().toJson()); }
        return json;
    }
}
