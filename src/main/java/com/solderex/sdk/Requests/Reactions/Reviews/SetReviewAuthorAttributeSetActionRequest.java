/*
 * Pairs the key of a reviewed item with the key of a review author attribute set in a request
 * object. toJson writes the type tag plus each key that is non-null, using that key's own toJson.
 * equals treats two requests as equal when both keys match or are both null.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetReviewAuthorAttributeSetActionRequest implements IRequest {
    /**
     * Typed as the general BaseKey, so any key kind is accepted. What gets written out is whatever
     * that key's toJson produces.
     */
    private BaseKey _reviewedKey;
    private ReviewAuthorAttributeSetKey _reviewAuthorAttributeSetKey;

    public SetReviewAuthorAttributeSetActionRequest() {
        super();
    }

    public BaseKey getReviewedKey() {
        return _reviewedKey;
    }

    public void setReviewedKey(BaseKey reviewedKey) {
        this._reviewedKey = reviewedKey;
    }

    public ReviewAuthorAttributeSetKey getReviewAuthorAttributeSetKey() {
        return _reviewAuthorAttributeSetKey;
    }

    public void setReviewAuthorAttributeSetKey(ReviewAuthorAttributeSetKey reviewAuthorAttributeSetKey) {
        this._reviewAuthorAttributeSetKey = reviewAuthorAttributeSetKey;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.SetReviewAuthorAttributeSetActionRequest";
    }


    /**
     * The reviewed key is checked first. A mismatch there returns false without looking at the
     * attribute set key.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SetReviewAuthorAttributeSetActionRequest))
            return false;
        SetReviewAuthorAttributeSetActionRequest objAsSetReviewAuthorAttributeSetActionRequest = (SetReviewAuthorAttributeSetActionRequest)obj;
        if (this.getReviewedKey() == null) {
            if (objAsSetReviewAuthorAttributeSetActionRequest.getReviewedKey() != null)
                return false;
        } else if (!this.getReviewedKey().equals(objAsSetReviewAuthorAttributeSetActionRequest.getReviewedKey()))
            return false;
        if (this.getReviewAuthorAttributeSetKey() == null) {
            if (objAsSetReviewAuthorAttributeSetActionRequest.getReviewAuthorAttributeSetKey() != null)
                return false;
        } else if (!this.getReviewAuthorAttributeSetKey().equals(objAsSetReviewAuthorAttributeSetActionRequest.getReviewAuthorAttributeSetKey()))
            return false;

        return true;
    }

    /**
     * Both fields are optional in the output: an instance with neither key set serialises to just
     * the ObjectType entry.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getReviewedKey() != null) {
            baseObject.put("ReviewedKey", getReviewedKey().toJson());
        }
        if (getReviewAuthorAttributeSetKey() != null) {
            baseObject.put("ReviewAuthorAttributeSetKey", getReviewAuthorAttributeSetKey().toJson());
        }

        return baseObject;
    }
}
