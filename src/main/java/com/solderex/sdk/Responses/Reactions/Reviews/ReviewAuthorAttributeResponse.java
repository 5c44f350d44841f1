/*
 * Wraps one review author attribute with a cache flag and a response status, all filled through
 * setters. equals compares the three fields null-safely, and toJson writes them after ObjectType,
 * leaving out any null object field.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttribute;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeResponse implements IResponse {
    private ReviewAuthorAttribute _attribute;
    public ReviewAuthorAttribute getAttribute() {
        return _attribute;
    }
    public void setAttribute(ReviewAuthorAttribute pValue) {
        _attribute = pValue;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }
    public void setIsCachedResponse(boolean pValue) {
        _isCachedResponse = pValue;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }
    public void setResponseStatus(ResponseStatus pValue) {
        _responseStatus = pValue;
    }

    @Override
	public String getObjectType() {
		return "Responses.Reactions.Reviews.ReviewAuthorAttributeResponse";
	}

    @Override
	public boolean equals(Object pObject) {
        boolean result = false;
        if (this == pObject) {
            result = true;
        } else if (pObject instanceof ReviewAuthorAttributeResponse) {
            ReviewAuthorAttributeResponse typedObject = (ReviewAuthorAttributeResponse)pObject;
            // Example: two responses with null attributes, null statuses and the same cache flag
            // are equal; a null attribute on one side and a non-null one on the other makes them
            // unequal without calling the attribute's equals.
            result =
                (getAttribute() == null ? typedObject.getAttribute() == null : getAttribute().equals(typedObject.getAttribute())) &&
                (getIsCachedResponse() == typedObject.getIsCachedResponse()) &&
                (getResponseStatus() == null ? typedObject.getResponseStatus() == null : getResponseStatus().equals(typedObject.getResponseStatus()));
        }
        return result;
    }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());

        // The attribute is serialized through its own toJson and skipped entirely when null, so
        // the Attribute key is absent rather than present with a null value.
        if (getAttribute() != null)
            obj.put("Attribute", getAttribute().toJson());
        // Always written because it is a primitive; an instance whose flag was never set emits
        // false.
        obj.put("IsCachedResponse", getIsCachedResponse());
        if (getResponseStatus() != null)
            obj.put("ResponseStatus", getResponseStatus().toJson());

		return obj;
	}
}
