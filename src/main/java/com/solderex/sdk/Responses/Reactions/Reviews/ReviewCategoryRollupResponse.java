package com.solderex.sdk.Responses.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.Reviews.CategoryRollup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a single category rollup response.
 */
public class ReviewCategoryRollupResponse implements IResponse {
    /**
     * Rollups in array order; equals treats the order as significant.
     */
    private CategoryRollup[] _categoryRollups;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;

    public ReviewCategoryRollupResponse() { }

    /**
     * Returns the category rollups.
     */
    public CategoryRollup[] getCategoryRollups() {
        return _categoryRollups;
    }

    public void setCategoryRollups(CategoryRollup[] value) { _categoryRollups = value; }

    /**
     * Indicates whether or not this response was cached.
     */
    public boolean getIsCachedResponse() {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value) {
        _isCachedResponse = value;
    }

    /**
     * Gets the response status.
     */
    public ResponseStatus getResponseStatus() {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value) {
        _responseStatus = value;
    }

    /**
     * Gets the current token that specifies the response object type
     */
    public String getObjectType() {
        // toJson writes this token under the ObjectType key, so changing it changes the serialized
        // form.
        return "Responses.Reactions.Reviews.ReviewCategoryRollupResponse";
    }

    /**
     * Determines if the categoryRollups, isCachedResponse and responseStatus properties for the current object are the same as the
     * categoryRollups, isCachedResponse and responseStatus properties on another object.
     */
    @Override
    public boolean equals(Object other) {
        // Starts false, so a different type or rollup arrays of different length fall through as
        // not equal.
        boolean equal = false;
        if (this == other)
            equal = true;
        else if (other instanceof ReviewCategoryRollupResponse) {
            ReviewCategoryRollupResponse value = (ReviewCategoryRollupResponse)other;
            CategoryRollup[] thisCategoryRollup = getCategoryRollups();
            CategoryRollup[] otherCategoryRollup = value.getCategoryRollups();
            // Arrays of different length are never equal. Equal-length arrays are compared element
            // by element in order, so the same rollups in another order do not match.
            if(thisCategoryRollup == null
                    ? otherCategoryRollup == null
                    : otherCategoryRollup != null && thisCategoryRollup.length == otherCategoryRollup.length){
                //set to true, reset if any are not equal
                equal = true;

                for(int i=0;thisCategoryRollup != null && i<thisCategoryRollup.length;i++) {
                    if (!thisCategoryRollup[i].equals(otherCategoryRollup[i])) {
                        equal = false;
                        // Stops at the first differing element. The remaining fields are compared
                        // only when every rollup matched.
                        break;
                    }
                }

                if(equal){
                    // Two null statuses count as equal; a null and a non-null status do not.
                    equal = getIsCachedResponse() == value.getIsCachedResponse() &&
                            (getResponseStatus() == null
                                ? value.getResponseStatus() == null
                                : getResponseStatus().equals(value.getResponseStatus()));
                }
            }
        }

        return equal;
    }

    /**
     * Converts the current object state to JSON
     *
     * @return a JSON object that represents the current object.
     * @throws JSONException
     */
    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("ObjectType", getObjectType());
        // CategoryRollups is always written. ResponseStatus is left out entirely when null rather
        // than written as a null value.
        json.put("CategoryRollups", JsonSerializationHelper.serializeModelArray(getCategoryRollups()));
        json.put("IsCachedResponse", getIsCachedResponse());
        if(getResponseStatus() != null)
            json.put("ResponseStatus", getResponseStatus().toJson());
        return json;
    }
}
