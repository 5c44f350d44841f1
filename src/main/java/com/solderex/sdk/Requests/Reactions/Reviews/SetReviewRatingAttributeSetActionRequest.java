/*
 * Pairs the key of a reviewed item with the key of a review rating attribute set in a request
 * object. toJson writes the type tag and each key that is non-null through that key's toJson.
 * equals matches the two keys in order, treating two nulls as equal.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetReviewRatingAttributeSetActionRequest implements IRequest {
    /**
     * Typed as the general BaseKey, so any key kind is accepted and compared by its own equals.
     */
    private BaseKey _reviewedKey;
    private ReviewRatingAttributeSetKey _reviewRatingAttributeSetKey;

    public SetReviewRatingAttributeSetActionRequest() {
        super();
    }

    public BaseKey getReviewedKey() {
        return _reviewedKey;
    }

    public void setReviewedKey(BaseKey reviewedKey) {
        this._reviewedKey = reviewedKey;
    }

    public ReviewRatingAttributeSetKey getReviewRatingAttributeSetKey() {
        return _reviewRatingAttributeSetKey;
    }

    public void setReviewRatingAttributeSetKey(ReviewRatingAttributeSetKey reviewRatingAttributeSetKey) {
        this._reviewRatingAttributeSetKey = reviewRatingAttributeSetKey;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.SetReviewRatingAttributeSetActionRequest";
    }


    /**
     * Returns false as soon as the reviewed keys differ. The rating attribute set key is only
     * compared after that check passes.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SetReviewRatingAttributeSetActionRequest))
            return false;
        SetReviewRatingAttributeSetActionRequest objAsSetReviewRatingAttributeSetActionRequest = (SetReviewRatingAttributeSetActionRequest)obj;
        if (this.getReviewedKey() == null) {
            if (objAsSetReviewRatingAttributeSetActionRequest.getReviewedKey() != null)
                return false;
        } else if (!this.getReviewedKey().equals(objAsSetReviewRatingAttributeSetActionRequest.getReviewedKey()))
            return false;
        if (this.getReviewRatingAttributeSetKey() == null) {
            if (objAsSetReviewRatingAttributeSetActionRequest.getReviewRatingAttributeSetKey() != null)
                return false;
        } else if (!this.getReviewRatingAttributeSetKey().equals(objAsSetReviewRatingAttributeSetActionRequest.getReviewRatingAttributeSetKey()))
            return false;

        return true;
    }

    /**
     * With neither key set, the output is only the ObjectType entry. Each key that is present
     * becomes a nested object.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getReviewedKey() != null) {
            baseObject.put("ReviewedKey", getReviewedKey().toJson());
        }
        if (getReviewRatingAttributeSetKey() != null) {
            baseObject.put("ReviewRatingAttributeSetKey", getReviewRatingAttributeSetKey().toJson());
        }

        return baseObject;
    }
}
