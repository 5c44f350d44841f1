/*
 * Request naming one forum by its key, with a key-based equality check and a JSON form tagged by
 * type name.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumRequest implements IRequest {

    private ForumKey _forumKey;

    public ForumKey getForumKey() {
        return this._forumKey;
    }
    public void setForumKey(final ForumKey value) {
        this._forumKey = value;
    }

    public String getObjectType() {
        return "Requests.Forums.ForumRequest";
    }

    /**
     * Equal only to itself or to another ForumRequest whose keys are both null or equal by
     * ForumKey's equals. Anything else, including null, is unequal.
     */
    public boolean equals(final Object obj) {
        boolean result = true;
        if (this != obj) {
            if (obj instanceof ForumRequest == false) {
                result = false;
            } else {
                final ForumRequest objLocal = (ForumRequest)obj;
                if (this.getForumKey()  == null) {
                    if (objLocal.getForumKey()  != null) {
                        result = false;
                    }
                } else if (!this.getForumKey() .equals(objLocal.getForumKey())) {
                    result = false;
                }
            }
        }
        return result;
    }

    public JSONObject toJson() throws JSONException {
        final JSONObject obj = new JSONObject();
        obj.put("ObjectType", this.getObjectType());
        // With a null key the JSON carries nothing but the ObjectType entry.
        if(this.getForumKey() != null)
          obj.put("ForumKey", this.getForumKey().toJson());
        return obj;
    }

}
