/*
 * Holds the inputs for attaching a photo to a review (the review key, an image ID, a title and a
 * description) and turns them into a JSON object for sending. Callers fill the fields through the
 * setters, then call toJson, which tags the payload with a fixed ObjectType string and writes only
 * the fields that are not null. equals compares all four fields, so two separately built requests
 * with the same values match.
 */
package com.solderex.sdk.Requests.Reactions.Reviews;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ReviewKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReviewPhotoActionRequest implements IRequest {
    private String _description;
    private String _imageID;
    private ReviewKey _reviewKey;
    private String _title;

    public ReviewKey getReviewKey() {
        return _reviewKey;
    }

    public void setReviewKey(ReviewKey value) {
        _reviewKey = value;
    }

    public String getTitle() {
        return _title;
    }

    public void setTitle(String value) {
        _title = value;
    }

    public String getDescription() {
        return _description;
    }

    public void setDescription(String value) {
        _description = value;
    }

    public String getImageID() {
        return _imageID;
    }

    public void setImageID(String value) {
        _imageID = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.Reviews.AddReviewPhotoActionRequest";
    }

    /**
     * Matches only another AddReviewPhotoActionRequest (instanceof also admits subclasses); a null
     * or differently typed argument yields false, because returnValue keeps its initial false.
     */
    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof AddReviewPhotoActionRequest){
            AddReviewPhotoActionRequest cast = (AddReviewPhotoActionRequest) comparison;

            // Two null review keys count as equal; when this key is set, ReviewKey.equals decides.
            // The first field that differs ends the check with false.
            if(this.getReviewKey() == null) {
                if(cast.getReviewKey() != null) return false;
            }
            else if(!this.getReviewKey().equals(cast.getReviewKey()))
                return false;
            // The three string fields are compared through
            // JsonSerializationHelper.stringsAreNullOrEqual, and any one of them returning false
            // ends the check.
            if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getTitle(), cast.getTitle()))
                return false;
            if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getDescription(), cast.getDescription()))
                return false;
            if(!JsonSerializationHelper.stringsAreNullOrEqual(this.getImageID(), cast.getImageID()))
                return false;
            returnValue = true;
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        // ObjectType is the one key written whatever the field values, e.g. a fresh request
        // serializes to just
        // {"ObjectType":"Requests.Reactions.Reviews.AddReviewPhotoActionRequest"}.
        returnValue.put("ObjectType", this.getObjectType());

        // Null fields are left out rather than written as JSON null, so an absent key means unset;
        // the review key is nested as its own toJson object.
        if(getReviewKey() != null) returnValue.put("ReviewKey", getReviewKey().toJson());
        if(getTitle() != null) returnValue.put("Title", getTitle());
        if(getDescription() != null) returnValue.put("Description", getDescription());
        if(getImageID() != null) returnValue.put("ImageID", getImageID());

        return returnValue;
    }
}
