/*
 * Describes tagging a comment: the comment key, an array of tag strings and a flag for whether to
 * replace the comment's existing tags. Callers set the fields and call toJson, which writes
 * ObjectType, the flag, the comment key when set, and the tags run through
 * JsonSerializationHelper.serializeStringArray. equals checks the flag, then the key, then the
 * tags element by element in order.
 */
package com.solderex.sdk.Requests.Reactions;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.CommentKey;

import org.json.JSONException;
import org.json.JSONObject;

public class TagCommentRequest implements IRequest {
    /**
     * Starts as false when never set, and toJson writes it every time.
     */
    private boolean _replaceExistingTags;
    private CommentKey _commentKey;
    private String[] _tags;

    public boolean getReplaceExistingTags() {
        return _replaceExistingTags;
    }

    public void setReplaceExistingTags(boolean value) {
        _replaceExistingTags = value;
    }

    public CommentKey getCommentKey() { return _commentKey; }
    public void setCommentKey(CommentKey value) { _commentKey = value; }

    public String[] getTags() {
        return _tags;
    }

    /**
     * The array is stored by reference, so later changes to the caller's array also change this
     * request and its JSON.
     */
    public void setTags(String[] value) {
        _tags = value;
    }

    public String getObjectType(){
        return "Requests.Reactions.TagCommentRequest";
    }

    public boolean equals(Object comparison){
        boolean returnValue = false;
        if(this == comparison){
            returnValue = true;
        } else if(comparison instanceof TagCommentRequest){
            TagCommentRequest cast = (TagCommentRequest) comparison;

            // The checks form an if/else chain, so the first mismatch settles returnValue and the
            // later checks are skipped.
            if(this.getReplaceExistingTags() != cast.getReplaceExistingTags()) returnValue = false;
            else if(this.getCommentKey() == null
                    ? cast.getCommentKey() != null
                    : !this.getCommentKey().equals(cast.getCommentKey()))
                returnValue = false;
            else {
                String[] items1 = this.getTags();
                String[] items2 = cast.getTags();
                // If either array is null they match only when both are null, since comparing a
                // null with a non-null array by reference gives false.
                if(items1 == null || items2 == null)
                    returnValue = items1 == items2;
                else if(items1.length != items2.length)
                    returnValue = false;
                else {
                    returnValue = true;
                    // Order matters: ["a","b"] and ["b","a"] have the same length but fail at
                    // index 0.
                    for (int i = 0; i < items1.length; i++) {
                        if (!items1[i].equals(items2[i])) {
                            returnValue = false;
                            break;
                        }
                    }
                }
            }
        }
        return returnValue;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject returnValue = new JSONObject();

        returnValue.put("ObjectType", this.getObjectType());

        returnValue.put("ReplaceExistingTags", this.getReplaceExistingTags());
        if(getCommentKey() != null) returnValue.put("CommentKey", getCommentKey().toJson());
        // Tags are written whether or not the array is set, leaving null handling to
        // serializeStringArray.
        returnValue.put("Tags", JsonSerializationHelper.serializeStringArray(this.getTags()));

        return returnValue;
    }
}
