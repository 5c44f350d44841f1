/*
 * Carries an editor message string together with the cache flag and the response status. equals
 * checks the message first and returns false at once on a mismatch, then compares the flag and the
 * status. toJson writes the ObjectType string, the message when present, the flag, and the status
 * when present.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to an editor message request.
 */
public class EditorMessageResponse implements IResponse {

    /**
     * Set/get the editor message.
     */
    private String _message;
    public String getMessage() {
        return _message;
    }

    public void setMessage(String value) {
        _message = value;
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
        return "Responses.Common.EditorMessageResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = (this == obj);
        if (!equal) {
            if (!(obj instanceof EditorMessageResponse)) {
                equal = false;
            }
            else {
                EditorMessageResponse other = (EditorMessageResponse)obj;
                // The message comparison is handed to
                // JsonSerializationHelper.stringsAreNullOrEqual. Only a false result from it ends
                // equals early; otherwise the flag and status decide the outcome.
                if (!JsonSerializationHelper.stringsAreNullOrEqual(getMessage(), other.getMessage())) {
                    return false;
                }
                // Cache flags compare by value, and two null statuses count as equal.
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

        // The Message key is left out when no message is set, so JSON without it stands for a null
        // message.
        if (getMessage() != null) {
            json.put("Message", getMessage());
        }

        // IsCachedResponse is written on every call, because a primitive flag has no unset state.
        json.put("IsCachedResponse",  getIsCachedResponse());

        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
