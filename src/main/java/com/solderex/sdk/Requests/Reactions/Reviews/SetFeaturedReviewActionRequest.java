/*
 * Carries a review key and a boolean flag asking for that review to be marked featured or not
 * featured. toJson writes both with the type tag, and equals compares the same two fields.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class SetFeaturedReviewActionRequest implements IRequest {
    private ReviewKey _reviewKey;
    /**
     * Defaults to false, so a request built without calling setReviewIsFeatured sends false rather
     * than leaving the field out.
     */
    private boolean _reviewIsFeatured;

    public SetFeaturedReviewActionRequest() {
        super();
    }

    public ReviewKey getReviewKey() {
        return _reviewKey;
    }

    public void setReviewKey(ReviewKey reviewKey) {
        this._reviewKey = reviewKey;
    }

    public boolean getReviewIsFeatured() {
        return _reviewIsFeatured;
    }

    public void setReviewIsFeatured(boolean reviewIsFeatured) {
        this._reviewIsFeatured = reviewIsFeatured;
    }

    @Override
    public String getObjectType() {
        return "Requests.Reactions.Reviews.SetFeaturedReviewActionRequest";
    }


    /**
     * Two requests are equal when both review keys are null or match by the key's equals, and the
     * flags are the same.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof SetFeaturedReviewActionRequest))
            return false;
        SetFeaturedReviewActionRequest objAsSetFeaturedReviewActionRequest = (SetFeaturedReviewActionRequest)obj;
        if (this.getReviewKey() == null) {
            if (objAsSetFeaturedReviewActionRequest.getReviewKey() != null)
                return false;
        } else if (!this.getReviewKey().equals(objAsSetFeaturedReviewActionRequest.getReviewKey()))
            return false;
        if (this.getReviewIsFeatured() != objAsSetFeaturedReviewActionRequest.getReviewIsFeatured())
            return false;

        return true;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject baseObject = new JSONObject();
        baseObject.put("ObjectType", getObjectType());
        if (getReviewKey() != null) {
            baseObject.put("ReviewKey", getReviewKey().toJson());
        }
        // Written on every call, even when false. Only ReviewKey is dropped when null.
        baseObject.put("ReviewIsFeatured", getReviewIsFeatured());

        return baseObject;
    }
}
