/*
 * Bundles editor Comment entries with an array of MemberSiteKey values, a cache flag and a
 * ResponseStatus. The two arrays are set independently, and nothing here ties a comment to a key.
 * equals compares the key array first, then the comments, each index by index, then the flag and
 * the status. toJson serializes both arrays through JsonSerializationHelper and skips a null
 * status.
 */
package com.solderex.sdk.Responses.Moderation;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONObject;

public class ModerationEditorCommentsResponse implements IResponse {
    /**
     * Held beside the comments, with no link enforced between the two arrays or their lengths.
     */
    private MemberSiteKey[] _memberSiteKeys;
    private Comment[] _editorComments;
    private boolean _isCachedResponse;
    private ResponseStatus _responseStatus;



    /* Constructors */

    public ModerationEditorCommentsResponse() { }



    /* Getters / Setters */

    public MemberSiteKey[] getMemberSiteKeys() {
        return this._memberSiteKeys;
    }

    public void setMemberSiteKeys(MemberSiteKey[] val) {
        this._memberSiteKeys = val;
    }


    public Comment[] getEditorComments() {
        return this._editorComments;
    }

    public void setEditorComments(Comment[] val) {
        this._editorComments = val;
    }


    public boolean getIsCachedResponse() {
        return this._isCachedResponse;
    }

    public void setIsCachedResponse(boolean val) {
        this._isCachedResponse = val;
    }


    public ResponseStatus getResponseStatus() {
        return this._responseStatus;
    }

    public void setResponseStatus(ResponseStatus val) {
        this._responseStatus = val;
    }




    /* Utilities */

    public String getObjectType() {
        // Type tag that toJson stores under ObjectType.
        return "Responses.Moderation.ModerationEditorCommentsResponse";
    }



    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }

        if(!(obj instanceof ModerationEditorCommentsResponse)) {
            return false;
        }

        ModerationEditorCommentsResponse other = (ModerationEditorCommentsResponse) obj;

        // The key array is checked first; it and the comment array must be non-null with non-null
        // entries for this method to finish.
        MemberSiteKey[] collection2 = this.getMemberSiteKeys();
        MemberSiteKey[] otherCollection2 = other.getMemberSiteKeys();
        // Different lengths fail at once, which also keeps the loop index inside the other array.
        if(collection2.length != otherCollection2.length) {
            return false;
        }
        for(int i = 0; i < collection2.length; i++) {
            if(!collection2[i].equals(otherCollection2[i])) {
                return false;
            }
        }

        Comment[] collection3 = this.getEditorComments();
        Comment[] otherCollection3 = other.getEditorComments();
        if(collection3.length != otherCollection3.length) {
            return false;
        }
        // Order-sensitive: comments [x, y] against [y, x] are unequal.
        for(int i = 0; i < collection3.length; i++) {
            if(!collection3[i].equals(otherCollection3[i])) {
                return false;
            }
        }

        // The cache flag is part of equality, so the same comments served from cache compare
        // unequal to a fresh result.
        if(this.getIsCachedResponse() != other.getIsCachedResponse()) {
            return false;
        }

        // A null status matches only another null status.
        if(this.getResponseStatus() == null) {
            if(other.getResponseStatus() != null) {
                return false;
            }
        }
        else if(!this.getResponseStatus().equals(other.getResponseStatus())) {
            return false;
        }

        return true;
    }



    /* Serialization */

    public JSONObject toJson() throws org.json.JSONException {
        JSONObject rv = new JSONObject();
        rv.put("ObjectType", this.getObjectType());
        // Both arrays are serialized on every call, in the same order that equals checks them.
        rv.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(this.getMemberSiteKeys()));
        rv.put("EditorComments", JsonSerializationHelper.serializeModelArray(this.getEditorComments()));
        rv.put("IsCachedResponse", this.getIsCachedResponse());
        if(this.getResponseStatus() != null) {
            rv.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return rv;
    }

}
