/*
 * Carries a decision on one moderation item: the item's key string, an accepted flag and a
 * moderator's comment. equals compares the three fields in that order and returns false at the
 * first difference, with the strings handled by JsonSerializationHelper. toJson always writes
 * "ObjectType" and "Accepted", the latter false unless setAccepted(true) was called. It adds the
 * two strings only when they are non-null.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerateItemActionRequest implements IRequest
{

	private String _ModerationItemKey;
	public String getModerationItemKey()
	{
		return _ModerationItemKey;
	}
	public void setModerationItemKey(String value)
	{
		this._ModerationItemKey = value;
	}
	/**
	 * This is a primitive field, so an unset decision is false rather than missing, and the JSON
	 * cannot express "no decision".
	 */
	private boolean _Accepted;
	public boolean getAccepted()
	{
		return _Accepted;
	}
	public void setAccepted(boolean value)
	{
		this._Accepted = value;
	}
	private String _ModeratorsComment;
	public String getModeratorsComment()
	{
		return _ModeratorsComment;
	}
	public void setModeratorsComment(String value)
	{
		this._ModeratorsComment = value;
	}

    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.ModerateItemActionRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ModerateItemActionRequest)) return false;

        ModerateItemActionRequest o = (ModerateItemActionRequest)other;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getModerationItemKey(), o.getModerationItemKey()))
        {
            return false;
        }

        if (this.getAccepted() != o.getAccepted()) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getModeratorsComment(), o.getModeratorsComment()))
        {
            return false;
        }


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getModerationItemKey() != null)
        {
            jsonObject.put("ModerationItemKey", this.getModerationItemKey());
        }

        // Accepted appears in every output; for instance, a request with only the flag set gives
        // ObjectType and Accepted true, and nothing else.
        jsonObject.put("Accepted", this.getAccepted());

        if (this.getModeratorsComment() != null)
        {
            jsonObject.put("ModeratorsComment", this.getModeratorsComment());
        }


        return jsonObject;

    }

}
