/*
 * Pairs a user key with a new UserTier for a tier-change request. equals compares both fields, and
 * toJson writes "ObjectType", then the user key as nested JSON when it is non-null, then the tier
 * under "NewTier".
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;
import com.solderex.sdk.Models.Users.UserTier;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationChangeUserTierRequest implements IRequest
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

	private UserTier _NewTier;
    public UserTier getNewTier()
	{
		return _NewTier;
	}
	public void setNewTier(UserTier value)
	{
		this._NewTier = value;
	}


    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.ModerationChangeUserTierRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ModerationChangeUserTierRequest)) return false;

        ModerationChangeUserTierRequest o = (ModerationChangeUserTierRequest)other;

        if (this.getUserKey () == null)
        {
            if (o.getUserKey () != null) return false;
        }
        else if (!this.getUserKey ().equals(o.getUserKey ())) return false;

        // Tiers are compared with != on references rather than with equals, so two requests match
        // only when they hold the same UserTier instance or both hold null.
        if (this.getNewTier () != o.getNewTier()) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getUserKey() != null)
        {
            jsonObject.put("UserKey", this.getUserKey().toJson());
        }

        // Unlike the user key, NewTier is put without a null check; org.json's JSONObject.put
        // removes the key when given null, so an unset tier leaves NewTier out of the output.
        jsonObject.put("NewTier", this.getNewTier());


        return jsonObject;

    }

}
