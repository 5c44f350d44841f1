/*
 * Wraps one review author attribute set with a cache flag and a response status, all filled
 * through setters. equals compares the three fields null-safely, and toJson writes them under
 * fixed keys after ObjectType, leaving out any null object field.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.Reviews.ReviewAuthorAttributeSet;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviewAuthorAttributeSetResponse implements IResponse {
    private ReviewAuthorAttributeSet _attributeSet;
    public ReviewAuthorAttributeSet getAttributeSet() {
        return _attributeSet;
    }
    public void setAttributeSet(ReviewAuthorAttributeSet pValue) {
        _attributeSet = pValue;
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
		return "Responses.Reactions.Reviews.ReviewAuthorAttributeSetResponse";
	}

    @Override
	public boolean equals(Object pObject) {
        boolean result = false;
        if (this == pObject) {
            result = true;
        } else if (pObject instanceof ReviewAuthorAttributeSetResponse) {
            ReviewAuthorAttributeSetResponse typedObject = (ReviewAuthorAttributeSetResponse)pObject;
            // A null attribute set only matches another null; otherwise the set's own equals
            // decides. The cache flags are then compared with ==, and the status is compared
            // null-safely last.
            result =
                (getAttributeSet() == null ? typedObject.getAttributeSet() == null : getAttributeSet().equals(typedObject.getAttributeSet())) &&
                (getIsCachedResponse() == typedObject.getIsCachedResponse()) &&
                (getResponseStatus() == null ? typedObject.getResponseStatus() == null : getResponseStatus().equals(typedObject.getResponseStatus()));
        }
        return result;
    }

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject obj = new JSONObject();
        obj.put("ObjectType", getObjectType());

        // The set is serialized through its own toJson and skipped when null, so the AttributeSet
        // key is absent rather than null in the output.
        if (getAttributeSet() != null)
            obj.put("AttributeSet", getAttributeSet().toJson());
        obj.put("IsCachedResponse", getIsCachedResponse());
        // ResponseStatus follows the same rule: it is written only when present, while
        // IsCachedResponse above is always written.
        if (getResponseStatus() != null)
            obj.put("ResponseStatus", getResponseStatus().toJson());

		return obj;
	}
}
