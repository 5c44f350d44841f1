/*
 * Request describing a badging event by activity name plus activity-tag and user-tag arrays.
 * equals checks the name and then each tag array in order. toJson writes the name when it is set
 * and always passes both arrays to the string-array serializer.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgingEventActionRequest
  implements IRequest
{
  private String _activityName;
  private String[] _activityTags;
  /**
   * Kept by reference like the activity tags, so changing the caller's array after setting it
   * changes what this request compares and sends.
   */
  private String[] _userTags;

  public String getActivityName()
  {
    return _activityName;
  }

  public void setActivityName(String value)
  {
    _activityName = value;
  }

  public String[] getActivityTags()
  {
    return _activityTags;
  }

  public void setActivityTags(String[] value)
  {
    _activityTags = value;
  }

  public String[] getUserTags()
  {
    return _userTags;
  }

  public void setUserTags(String[] value)
  {
    _userTags = value;
  }

  public String getObjectType()
  {
    return "Requests.PointsAndBadging.BadgingEventActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof BadgingEventActionRequest))
    {
      return false;
    }
    BadgingEventActionRequest otherObject = (BadgingEventActionRequest)obj;
    if (!JsonSerializationHelper.stringsAreNullOrEqual(getActivityName(), otherObject.getActivityName()))
    {
      return false;
    }
    String[] tempActivityTags0 = getActivityTags();
    String[] tempActivityTags1 = otherObject.getActivityTags();
    // If either array is null, they match only when both are null. If both are set, the lengths
    // must match, so {"x"} against {"x","y"} stops here.
    if (tempActivityTags0 == null || tempActivityTags1 == null ? tempActivityTags0 != tempActivityTags1 : tempActivityTags0.length != tempActivityTags1.length)
    {
      return false;
    }
    // The loop's null guard covers the both-null case that passed the check above; elements
    // compare in order with String.equals.
    for (int i = 0; tempActivityTags0 != null && i < tempActivityTags0.length; i++)
    {
      if (!tempActivityTags0[i].equals(tempActivityTags1[i]))
      {
        return false;
      }
    }
    String[] tempUserTags0 = getUserTags();
    String[] tempUserTags1 = otherObject.getUserTags();
    // Same rule applied to the user tags.
    if (tempUserTags0 == null || tempUserTags1 == null ? tempUserTags0 != tempUserTags1 : tempUserTags0.length != tempUserTags1.length)
    {
      return false;
    }
    for (int i = 0; tempUserTags0 != null && i < tempUserTags0.length; i++)
    {
      if (!tempUserTags0[i].equals(tempUserTags1[i]))
      {
        return false;
      }
    }
    return true;
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    if (getActivityName() != null)
    {
      json.put("ActivityName", getActivityName());
    }
    json.put("ActivityTags", JsonSerializationHelper.serializeStringArray(getActivityTags()));
    // Both tag arrays go to the helper whether or not they are null.
    json.put("UserTags", JsonSerializationHelper.serializeStringArray(getUserTags()));
    return json;
  }
}
