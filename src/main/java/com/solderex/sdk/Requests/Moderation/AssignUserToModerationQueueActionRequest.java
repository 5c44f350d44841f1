/*
 * Holds a moderator's user key and a queue id for a request that assigns the moderator to a
 * moderation queue, and serializes both into a JSONObject through toJson. equals compares the
 * moderator key and the queue id. toJson writes a constant "ObjectType" entry, then whichever of
 * the two fields are non-null, nesting the key as its own JSON object from UserKey.toJson.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignUserToModerationQueueActionRequest implements IRequest
{

	private UserKey _ModeratorKey;
    public UserKey getModeratorKey()
	{
		return _ModeratorKey;
	}
	public void setModeratorKey(UserKey value)
	{
		this._ModeratorKey = value;
	}

	private String _QueueId;
    public String getQueueId()
	{
		return _QueueId;
	}
	public void setQueueId(String value)
	{
		this._QueueId = value;
	}


    @Override
	public String getObjectType ()
    {
        return  "Requests.Moderation.AssignUserToModerationQueueActionRequest";
    }

    @SuppressWarnings ("SimplifiableIfStatement")
    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof AssignUserToModerationQueueActionRequest)) return false;

        AssignUserToModerationQueueActionRequest o = (AssignUserToModerationQueueActionRequest)other;

        // Two null keys count as a match; if only the other side is null, UserKey.equals receives
        // null and its result decides.
        if (this.getModeratorKey () == null)
        {
            if (o.getModeratorKey () != null) return false;
        }
        else if (!this.getModeratorKey ().equals(o.getModeratorKey ())) return false;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getQueueId(), o.getQueueId())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        if (this.getModeratorKey() != null)
        {
            jsonObject.put("ModeratorKey", this.getModeratorKey().toJson());
        }

        if (this.getQueueId() != null)
        {
            jsonObject.put("QueueId", this.getQueueId());
        }


        return jsonObject;

    }

}
