/*
 * Collects three strings, an item key, a reason and a flagged route, for a request that flags a
 * moderation item. equals checks them in that order through JsonSerializationHelper and stops at
 * the first mismatch. toJson writes "ObjectType", then each of the three only when it is non-null.
 * The item key here is a plain string rather than a nested key object, so it is written directly
 * instead of through a toJson call.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class FlagModerationItemActionRequest implements IRequest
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
	private String _Reason;
	public String getReason()
	{
		return _Reason;
	}
	public void setReason(String value)
	{
		this._Reason = value;
	}
	private String _FlaggedRoute;
	public String getFlaggedRoute()
	{
		return _FlaggedRoute;
	}
	public void setFlaggedRoute(String value)
	{
		this._FlaggedRoute = value;
	}

    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.FlagModerationItemActionRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof FlagModerationItemActionRequest)) return false;

        FlagModerationItemActionRequest o = (FlagModerationItemActionRequest)other;

        // A difference in the item key returns false before the reason and the route are looked
        // at.
        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getModerationItemKey(), o.getModerationItemKey()))
        {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getReason(), o.getReason()))
        {
            return false;
        }

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getFlaggedRoute(), o.getFlaggedRoute()))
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

        if (this.getReason() != null)
        {
            jsonObject.put("Reason", this.getReason());
        }

        // All three fields are optional in the output: a request with only a reason set yields
        // JSON with just ObjectType and Reason.
        if (this.getFlaggedRoute() != null)
        {
            jsonObject.put("FlaggedRoute", this.getFlaggedRoute());
        }


        return jsonObject;

    }

}
