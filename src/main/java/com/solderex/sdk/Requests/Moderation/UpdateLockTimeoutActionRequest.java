/*
 * Request holding a moderation item key and a forEdit flag, compared field by field and serialized
 * to JSON under a fixed ObjectType.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateLockTimeoutActionRequest
  implements IRequest
{
  private String _moderationItemKey;
  /**
   * Primitive flag, so an unset request carries false rather than a missing value.
   */
  private boolean _forEdit;

  public String getModerationItemKey()
  {
    return _moderationItemKey;
  }

  public void setModerationItemKey(String value)
  {
    _moderationItemKey = value;
  }

  public boolean getForEdit()
  {
    return _forEdit;
  }

  public void setForEdit(boolean value)
  {
    _forEdit = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UpdateLockTimeoutActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UpdateLockTimeoutActionRequest))
    {
      return false;
    }
    UpdateLockTimeoutActionRequest otherObject = (UpdateLockTimeoutActionRequest)obj;
    if (!JsonSerializationHelper.stringsAreNullOrEqual(getModerationItemKey(), otherObject.getModerationItemKey()))
    {
      return false;
    }
    // Booleans compare by value, so two requests that differ only in forEdit are unequal.
    return getForEdit() == otherObject.getForEdit();
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    if (getModerationItemKey() != null)
    {
      json.put("ModerationItemKey", getModerationItemKey());
    }
    // ForEdit is always written, even when false, while ModerationItemKey is omitted when null.
    json.put("ForEdit", getForEdit());
    return json;
  }
}
