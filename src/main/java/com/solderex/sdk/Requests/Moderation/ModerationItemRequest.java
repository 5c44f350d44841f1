/*
 * Holds a queue id for a moderation-item request. equals compares the id through
 * JsonSerializationHelper, and toJson writes "ObjectType" and, when the id is non-null, "QueueId".
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class ModerationItemRequest implements IRequest
{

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
        return  "Requests.Moderation.ModerationItemRequest";
    }

    @Override
	public boolean equals (Object other)
    {
        if (this == other) return true;
        if (!(other instanceof ModerationItemRequest)) return false;

        ModerationItemRequest o = (ModerationItemRequest)other;

        if (!JsonSerializationHelper.stringsAreNullOrEqual(this.getQueueId(), o.getQueueId())) return false;


        return true;
    }

    @Override
	public JSONObject toJson () throws JSONException {
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("ObjectType", this.getObjectType());

        // An unset queue id produces JSON with ObjectType alone, since null fields are omitted
        // rather than written.
        if (this.getQueueId() != null)
        {
            jsonObject.put("QueueId", this.getQueueId());
        }


        return jsonObject;

    }

}
