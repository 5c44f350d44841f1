/*
 * Carries the key of a review author attribute set to be deleted and serializes it to JSON for a
 * request. A caller sets the key, then toJson emits the fixed ObjectType string plus the key's own
 * JSON under "Key". equals matches two requests whose keys are both null or equal by
 * ReviewAuthorAttributeSetKey.equals.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Reactions.ReviewAuthorAttributeSetKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteReviewAuthorAttributeSetActionRequest implements IRequest {
    private ReviewAuthorAttributeSetKey _key;

    public ReviewAuthorAttributeSetKey getKey() {
        return _key;
    }

    public void setKey(ReviewAuthorAttributeSetKey value) {
        _key = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.DeleteReviewAuthorAttributeSetActionRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof DeleteReviewAuthorAttributeSetActionRequest){
            DeleteReviewAuthorAttributeSetActionRequest cast = (DeleteReviewAuthorAttributeSetActionRequest) comparison;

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
