/*
 * Reports a user's content policy as a ContentPolicyEnum value, together with the cache flag and
 * the response status. equals and toJson cover the same three fields, and the JSON form begins
 * with the fixed ObjectType string.
 */
package com.solderex.sdk.Responses.Common;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Common.ContentPolicyEnum;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the response to a content policy request.
 */
public class ContentPolicyResponse implements IResponse {

    /**
     * Set/get the user's content policy.
     */
    private ContentPolicyEnum _contentPolicy;
    public ContentPolicyEnum getContentPolicy() {
        return _contentPolicy;
    }

    public void setContentPolicy(ContentPolicyEnum value) {
        _contentPolicy = value;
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
        return "Responses.Common.ContentPolicyResponse";
    }

    @Override
    public boolean equals(Object obj) {
        boolean equal = (this == obj);
        if (!equal) {
            if (!(obj instanceof ContentPolicyResponse)) {
                equal = false;
            }
            else {
                ContentPolicyResponse other = (ContentPolicyResponse)obj;
                // Enum values are compared by identity, so two null policies match. All three
                // tests must pass for equality, and the status test treats two null statuses as
                // equal.
                equal = (getContentPolicy() == other.getContentPolicy())
                        && (getIsCachedResponse() == other.getIsCachedResponse())
                        && (getResponseStatus() == null ? other.getResponseStatus() == null
                                : getResponseStatus().equals(other.getResponseStatus()));
            }
        }
        return equal;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();

        json.put("ObjectType", getObjectType());
        // The enum is put into the JSON as it is, without a toJson call. With org.json, putting a
        // null value removes the key, so an unset policy leaves ContentPolicy out of the output.
        json.put("ContentPolicy",  getContentPolicy());
        json.put("IsCachedResponse",  getIsCachedResponse());

        // ResponseStatus is nested through its own toJson and left out when it is unset.
        if (getResponseStatus() != null) {
            json.put("ResponseStatus", getResponseStatus().toJson());
        }

        return json;
    }
}
