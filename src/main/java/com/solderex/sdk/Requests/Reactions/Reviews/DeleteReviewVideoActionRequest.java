/*
 * Identifies a video to remove from a review by pairing a ReviewKey with a VideoKey, and
 * serializes both to JSON. Callers set the two keys, then call toJson, which writes the fixed
 * ObjectType string and nests each key's own JSON only when that key is non-null. equals treats
 * two requests as the same when each key pair is both null or equal by the key type's equals.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Media.VideoKey;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteReviewVideoActionRequest implements IRequest {
    private ReviewKey _reviewKey;
    private VideoKey _videoKey;

    public ReviewKey getReviewKey() {
        return _reviewKey;
    }

    public void setReviewKey(ReviewKey value) {
        _reviewKey = value;
    }

    public VideoKey getVideoKey() {
        return _videoKey;
    }

    public void setVideoKey(VideoKey value) {
        _videoKey = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.DeleteReviewVideoActionRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof DeleteReviewVideoActionRequest){
            DeleteReviewVideoActionRequest cast = (DeleteReviewVideoActionRequest) comparison;

            // The review key is checked before the video key; either mismatch returns false at
            // once, and a null key matches only a null key.
            if(this.getReviewKey() == null) {
                if(cast.getReviewKey() != null) return false;
            }
            else if(!this.getReviewKey().equals(cast.getReviewKey()))
                return false;
            if(this.getVideoKey() == null) {
                if(cast.getVideoKey() != null) return false;
            }
            else if(!this.getVideoKey().equals(cast.getVideoKey()))
                return false;
            returnValue = true;
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        returnValue.put("ObjectType", this.getObjectType());

        if(getReviewKey() != null) returnValue.put("ReviewKey", getReviewKey().toJson());
        // Each key is written independently, so a request with only one key set sends only that
        // key beside ObjectType.
        if(getVideoKey() != null) returnValue.put("VideoKey", getVideoKey().toJson());

        return returnValue;
    }
}
