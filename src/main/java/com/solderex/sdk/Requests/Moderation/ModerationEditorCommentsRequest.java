/*
 * Names one user whose editor comments are requested. equals compares that user key, and toJson
 * writes "ObjectType" followed by "UserKey", holding UserKey.toJson, when a key is set.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationEditorCommentsRequest implements IRequest 
{

	private UserKey _UserKey;
	public UserKey getUserKey()
	{
		return _UserKey;
	}
	public void setUserKey(UserKey value)
	{
		this._UserKey = value;
	}

    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.ModerationEditorCommentsRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ModerationEditorCommentsRequest)) return false;

        ModerationEditorCommentsRequest o = (ModerationEditorCommentsRequest)other;

        // When this key is null, the other request matches only if it also has no key; otherwise
        // UserKey.equals decides.
        if (this.getUserKey () == null)
        {
            if (o.getUserKey () != null) return false;
        }
        else if (!this.getUserKey ().equals(o.getUserKey ())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        // Without a key, the JSON carries only ObjectType.
        if (this.getUserKey() != null)
        {
            jsonObject.put("UserKey", this.getUserKey().toJson());
        }


        return jsonObject;

    }

}
