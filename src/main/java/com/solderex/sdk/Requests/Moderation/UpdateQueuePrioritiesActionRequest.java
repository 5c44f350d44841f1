/*
 * Request carrying an ordered array of key/value pairs for queue priorities. equals compares the
 * arrays position by position, and toJson hands the whole array to the model-array serializer.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.SiteLifeKeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateQueuePrioritiesActionRequest
  implements IRequest
{
  private SiteLifeKeyValuePair[] _queuePriorities;

  public SiteLifeKeyValuePair[] getQueuePriorities()
  {
    return _queuePriorities;
  }

  public void setQueuePriorities(SiteLifeKeyValuePair[] value)
  {
    _queuePriorities = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UpdateQueuePrioritiesActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UpdateQueuePrioritiesActionRequest))
    {
      return false;
    }
    UpdateQueuePrioritiesActionRequest otherObject = (UpdateQueuePrioritiesActionRequest)obj;

    SiteLifeKeyValuePair[] tempQueuePriorities0 = getQueuePriorities();
    SiteLifeKeyValuePair[] tempQueuePriorities1 = otherObject.getQueuePriorities();
    // If either array is null the result is decided at once: equal only when both are null, since
    // null == null is true and null == array is false.
    if (tempQueuePriorities0 == null || tempQueuePriorities1 == null)
    {
      return tempQueuePriorities0 == tempQueuePriorities1;
    }
    // Lengths must agree before indexing, so an array of two pairs never reaches the loop against
    // one of three.
    if (tempQueuePriorities0.length != tempQueuePriorities1.length)
    {
      return false;
    }
    // Order counts: the same pairs in a different order compare unequal.
    for (int i = 0; i < tempQueuePriorities0.length; i++)
    {
      if (!tempQueuePriorities0[i].equals(tempQueuePriorities1[i]))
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

    // The array is passed as it is, null included, with no null guard of the kind the
    // single-object fields get.
    json.put("QueuePriorities", JsonSerializationHelper.serializeModelArray(getQueuePriorities()));
    return json;
  }
}
