/*
 * Request object that carries a moderator key and a queue id and turns them into a JSON object
 * tagged with a fixed ObjectType string. Callers fill it through the setters, then call toJson.
 * equals compares the same two fields, so two requests built with the same values count as equal.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UnassignUserFromModerationQueueActionRequest
  implements IRequest
{
  /**
   * Nested key that is serialized through its own toJson and compared with its own equals.
   */
  private UserKey _moderatorKey;
  private String _queueId;

  public UserKey getModeratorKey()
  {
    return _moderatorKey;
  }

  public void setModeratorKey(UserKey value)
  {
    _moderatorKey = value;
  }

  public String getQueueId()
  {
    return _queueId;
  }

  public void setQueueId(String value)
  {
    _queueId = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UnassignUserFromModerationQueueActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UnassignUserFromModerationQueueActionRequest))
    {
      return false;
    }
    UnassignUserFromModerationQueueActionRequest otherObject = (UnassignUserFromModerationQueueActionRequest)obj;
    // A null key here matches only a null key on the other side; otherwise UserKey.equals decides.
    if (getModeratorKey() == null ? otherObject.getModeratorKey() != null : !getModeratorKey().equals(otherObject.getModeratorKey()))
    {
      return false;
    }
    return JsonSerializationHelper.stringsAreNullOrEqual(getQueueId(), otherObject.getQueueId());
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    // Null fields are left out of the JSON rather than written as null.
    if (getModeratorKey() != null)
    {
      json.put("ModeratorKey", getModeratorKey().toJson());
    }
    if (getQueueId() != null)
    {
      json.put("QueueId", getQueueId());
    }
    return json;
  }
}
