/*
 * Request pairing a user key with a flag for whether that user may edit moderation content. It is
 * compared field by field and written to JSON under a fixed ObjectType.
 */
package com.solderex.sdk.Requests.Moderation;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateModeratorEditAbilityActionRequest
  implements IRequest
{
  private UserKey _userKey;
  /**
   * Defaults to false when never set, and that false is still sent.
   */
  private boolean _canEditModerationContent;

  public UserKey getUserKey()
  {
    return _userKey;
  }

  public void setUserKey(UserKey value)
  {
    _userKey = value;
  }

  public boolean getCanEditModerationContent()
  {
    return _canEditModerationContent;
  }

  public void setCanEditModerationContent(boolean value)
  {
    _canEditModerationContent = value;
  }

  public String getObjectType()
  {
    return "Requests.Moderation.UpdateModeratorEditAbilityActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof UpdateModeratorEditAbilityActionRequest))
    {
      return false;
    }
    UpdateModeratorEditAbilityActionRequest otherObject = (UpdateModeratorEditAbilityActionRequest)obj;
    // A null user key matches only null; otherwise UserKey.equals decides, and only after that is
    // the flag compared.
    if (getUserKey() == null ? otherObject.getUserKey() != null : !getUserKey().equals(otherObject.getUserKey()))
    {
      return false;
    }
    return getCanEditModerationContent() == otherObject.getCanEditModerationContent();
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    if (getUserKey() != null)
    {
      json.put("UserKey", getUserKey().toJson());
    }
    // Written unconditionally because a primitive has no null case.
    json.put("CanEditModerationContent", getCanEditModerationContent());
    return json;
  }
}
