/*
 * Bundles the target user key, a block flag and a reason text for a block-user request, compares
 * them in equals and writes them to JSON in toJson. The flag is a primitive, so it defaults to
 * false and is always written. The key and the reason are added only when they are non-null.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class BlockUserRequest implements IRequest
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
	/**
	 * Primitive boolean: a request built without calling setBlockState sends BlockState as false.
	 */
	private boolean _BlockState;
	public boolean getBlockState()
	{
		return _BlockState;
	}
	public void setBlockState(boolean value)
	{
		this._BlockState = value;
	}
	private String _BlockReason;
	public String getBlockReason()
	{
		return _BlockReason;
	}
	public void setBlockReason(String value)
	{
		this._BlockReason = value;
	}

    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.BlockUserRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof BlockUserRequest)) return false;

        BlockUserRequest o = (BlockUserRequest)other;

        if (this.getUserKey () == null)
        {
            if (o.getUserKey () != null) return false;
        }
        else if (!this.getUserKey ().equals(o.getUserKey ())) return false;

        // Flags are compared by value, so two requests that differ only in BlockState, true
        // against false, are unequal.
        if (this.getBlockState() != o.getBlockState()) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getBlockReason(), o.getBlockReason())) return false;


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

        // Written without a check because a boolean cannot be null, unlike the optional fields
        // around it.
        jsonObject.put("BlockState", this.getBlockState());

        if (this.getBlockReason() != null)
        {
            jsonObject.put("BlockReason", this.getBlockReason());
        }


        return jsonObject;

    }

}
