/*
 * Pairs a review key with an array of review author attribute values in a request object. toJson
 * writes the key when present and always hands the array to
 * JsonSerializationHelper.serializeModelArray. equals compares the key, then the arrays element by
 * element in order.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeValue;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetReviewAuthorAttributeValuesActionRequest implements IRequest {
    private ReviewKey _reviewKey;
    /**
     * The setter and getter pass the array reference itself, so changes made to that array
     * afterwards show up in equals and toJson.
     */
    private ReviewAuthorAttributeValue[] _attributes;

    public SetReviewAuthorAttributeValuesActionRequest() {
        super();
    }

    public ReviewKey getReviewKey() {
        return _reviewKey;
    }

    public void setReviewKey(ReviewKey reviewKey) {
        this._reviewKey = reviewKey;
    }

    public ReviewAuthorAttributeValue[] getAttributes() {
        return _attributes;
    }

    public void setAttributes(ReviewAuthorAttributeValue[] attributes) {
        this._attributes = attributes;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.SetReviewAuthorAttributeValuesActionRequest";
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SetReviewAuthorAttributeValuesActionRequest))
            return false;
        SetReviewAuthorAttributeValuesActionRequest objAsSetReviewAuthorAttributeValuesActionRequest = (SetReviewAuthorAttributeValuesActionRequest)obj;
        if (this.getReviewKey() == null) {
            if (objAsSetReviewAuthorAttributeValuesActionRequest.getReviewKey() != null)
                return false;
        } else if (!this.getReviewKey().equals(objAsSetReviewAuthorAttributeValuesActionRequest.getReviewKey()))
            return false;
        // If either array is null, the result is decided here: true only when both are null. The
        // keys were already matched, so two requests with equal keys and null arrays are equal.
        if (this.getAttributes() == null || objAsSetReviewAuthorAttributeValuesActionRequest.getAttributes() == null)
            return this.getAttributes() == objAsSetReviewAuthorAttributeValuesActionRequest.getAttributes();
        if (this.getAttributes().length != objAsSetReviewAuthorAttributeValuesActionRequest.getAttributes().length)
            return false;
        // Lengths already match, so indexing the other array stays in range. Order matters, so [a,
        // b] and [b, a] differ. Each element on this side must be non-null, because equals is
        // called on it.
        for (int i = 0; i < this.getAttributes().length; i++) {
            if (!this.getAttributes()[i].equals(objAsSetReviewAuthorAttributeValuesActionRequest.getAttributes()[i]))
                return false;
        }

        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getReviewKey() != null) {
            baseObject.put("ReviewKey", getReviewKey().toJson());
        }
        // The array goes through the helper whatever its value, unlike ReviewKey, which is skipped
        // when null.
        baseObject.put("Attributes",  JsonSerializationHelper.serializeModelArray(getAttributes()));

        return baseObject;
    }
}
