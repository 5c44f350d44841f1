/*
 * Holds a list of review author attribute values with a cache flag and a status, and renders it as
 * JSON. Unlike the review page responses it has no paging, sort or filter fields. The setters
 * store values as given and the getters return the same references.
 */
package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeValue;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class UserReviewAuthorAttributeValuesResponse implements IResponse {
    /**
     * Kept by reference as passed, so later writes into the caller's array show up in both equals
     * and toJson.
     */
    private ReviewAuthorAttributeValue[] _values;
    public ReviewAuthorAttributeValue[] getValues(){
        return this._values;
    }
    public void setValues(ReviewAuthorAttributeValue[] values){
        this._values = values;
    }

    private boolean _isCachedResponse;
    public boolean getIsCachedResponse(){
        return this._isCachedResponse;
    }
    public void setIsCachedResponse(boolean isCachedResponse){
        this._isCachedResponse = isCachedResponse;
    }

    private ResponseStatus _responseStatus;
    public ResponseStatus getResponseStatus(){
        return this._responseStatus;
    }
    public void setResponseStatus(ResponseStatus responseStatus){
        this._responseStatus = responseStatus;
    }

    public String getObjectType() {
        return "Responses.Reactions.Reviews.UserReviewAuthorAttributeValuesResponse";
    }

    /**
     * Both value arrays and each value on this side must be non-null, since lengths and elements
     * are read with no null test. Values are matched by position, so the same values in another
     * order compare unequal, and after they all match the cache flag and the null-aware status
     * test decide.
     */
    public boolean equals(Object obj) {
        boolean result = false;

        if (this == obj) {
            result = true;
        } else if (obj instanceof UserReviewAuthorAttributeValuesResponse) {
            UserReviewAuthorAttributeValuesResponse other = (UserReviewAuthorAttributeValuesResponse)obj;
            ReviewAuthorAttributeValue[] thisValues = getValues(), otherValues = other.getValues();
            if (thisValues.length == otherValues.length) {
                for (int i = 0; i < thisValues.length; i++) {
                    if (!thisValues[i].equals(otherValues[i])) return result;
                }

                if (getIsCachedResponse() == other.getIsCachedResponse() &&
                    (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(other.getResponseStatus()))) {
                    result = true;
                }
            }
        }

        return result;
    }

    public UserReviewAuthorAttributeValuesResponse() {
    }

    /**
     * Values and IsCachedResponse are always written, the values through the shared helper;
     * ResponseStatus is added only when it is set.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject result = new JSONObject();
        result.put("ObjectType", this.getObjectType());
        result.put("Values", JsonSerializationHelper.serializeModelArray(this.getValues()));
        result.put("IsCachedResponse", this.getIsCachedResponse());

        if (this.getResponseStatus() != null)
            result.put("ResponseStatus", (this.getResponseStatus() != null ? this.getResponseStatus().toJson() : null));

        return result;
    }
}
