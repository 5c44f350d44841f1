/*
 * Carries the key of a review rating attribute set to be deleted and serializes it to JSON for a
 * request. A caller sets the key, then toJson emits the fixed ObjectType string plus the key's own
 * JSON under "Key". equals matches two requests whose keys are both null or equal by
 * ReviewRatingAttributeSetKey.equals.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewRatingAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteReviewRatingAttributeSetActionRequest implements IRequest {
    private ReviewRatingAttributeSetKey _key;

    public ReviewRatingAttributeSetKey getKey() {
        return _key;
    }

    public void setKey(ReviewRatingAttributeSetKey value) {
        _key = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.DeleteReviewRatingAttributeSetActionRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof DeleteReviewRatingAttributeSetActionRequest){
            DeleteReviewRatingAttributeSetActionRequest cast = (DeleteReviewRatingAttributeSetActionRequest) comparison;

            if(this.getKey() == null) {
                if(cast.getKey() != null) return false;
            }
            else if(!this.getKey().equals(cast.getKey()))
                return false;
            returnValue = true;
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        returnValue.put("ObjectType", this.getObjectType());

        // With no key set, the payload holds only ObjectType; the Key entry is omitted rather than
        // sent as null.
        if(getKey() != null) returnValue.put("Key", getKey().toJson());

        return returnValue;
    }
}
