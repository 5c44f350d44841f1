/*
 * Request naming a single forum post by its key. It holds that key, compares two requests by it,
 * and turns itself into a JSON object tagged with its type name.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumPostKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostRequest implements IRequest {

    private ForumPostKey _forumPostKey;

    public ForumPostKey getForumPostKey() {
        return this._forumPostKey;
    }
    public void setForumPostKey(final ForumPostKey value) {
        this._forumPostKey = value;
    }

    public String getObjectType() {
        return "Requests.Forums.ForumPostRequest";
    }

    /**
     * Equal when obj is this same instance, or is another ForumPostRequest whose keys are both
     * null or equal by ForumPostKey's own equals. A null obj fails the instanceof test and gives
     * false.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof ForumPostRequest == false) {
                result = false;
            } else {
                final ForumPostRequest objLocal = (ForumPostRequest)obj;
                if (this.getForumPostKey()  == null) {
                    if (objLocal.getForumPostKey()  != null) {
                        result = false;
                    }
                } else if (!this.getForumPostKey() .equals(objLocal.getForumPostKey())) {
                    result = false;
                }
            }
        }
        return result;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("ObjectType", this.getObjectType());
        // A null key is left out rather than written as a JSON null, so the object then holds only
        // the ObjectType entry.
        if(this.getForumPostKey() != null)
           obj.put("ForumPostKey", this.getForumPostKey().toJson());
        return obj;
    }

}
