/*
 * Carries a user key and a comment for a request that clears a demerit, compares the two in
 * equals, and turns them into a JSONObject in toJson. The JSON always starts with the fixed
 * "ObjectType" value. The user key is nested as the object from UserKey.toJson, and either field
 * is left out entirely when it is null.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ClearDemeritRequest implements IRequest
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

	private String _Comment;
    public String getComment()
	{
		return _Comment;
	}
	public void setComment(String value)
	{
		this._Comment = value;
	}


    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.ClearDemeritRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ClearDemeritRequest)) return false;

        ClearDemeritRequest o = (ClearDemeritRequest)other;

        // A null key matches only another null key.
        if (this.getUserKey () == null)
        {
            if (o.getUserKey () != null) return false;
        }
        else if (!this.getUserKey ().equals(o.getUserKey ())) return false;

        // The comment check is handed to JsonSerializationHelper, and runs only after the key
        // check has passed.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getComment(), o.getComment())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        // Skipping a null key avoids calling toJson on null, which would throw a
        // NullPointerException.
        if (this.getUserKey() != null)
        {
            jsonObject.put("UserKey", this.getUserKey().toJson());
        }

        if (this.getComment() != null)
        {
            jsonObject.put("Comment", this.getComment());
        }


        return jsonObject;

    }

}
