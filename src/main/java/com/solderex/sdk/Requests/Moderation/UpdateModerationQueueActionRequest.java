/*
 * Request wrapping a single queue configuration object. equals and toJson both delegate to that
 * object, so its own equals and toJson decide how two requests compare and what lands under
 * "Configuration".
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Moderation.ModerationQueueConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateModerationQueueActionRequest
  implements IRequest
{
  private ModerationQueueConfiguration _configuration;

  public ModerationQueueConfiguration getConfiguration()
  {
    return _configuration;
  }

  public void setConfiguration(ModerationQueueConfiguration value)
  {
    _configuration = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UpdateModerationQueueActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UpdateModerationQueueActionRequest))
    {
      return false;
    }
    UpdateModerationQueueActionRequest otherObject = (UpdateModerationQueueActionRequest)obj;
    // Two null configurations count as equal; one null and one set do not.
    return getConfiguration() == null ? otherObject.getConfiguration() == null : getConfiguration().equals(otherObject.getConfiguration());
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    // With no configuration, the JSON holds only ObjectType.
    if (getConfiguration() != null)
    {
      json.put("Configuration", getConfiguration().toJson());
    }
    return json;
  }
}
