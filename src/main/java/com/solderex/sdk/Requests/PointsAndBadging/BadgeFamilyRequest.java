/*
 * Request naming one badge family by key. equals and toJson defer to the key's own methods, and
 * the JSON otherwise carries only ObjectType.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeFamilyRequest
  implements IRequest
{
  private BadgeFamilyKey _badgeFamilyKey;

  public BadgeFamilyKey getBadgeFamilyKey()
  {
    return _badgeFamilyKey;
  }

  public void setBadgeFamilyKey(BadgeFamilyKey value)
  {
    _badgeFamilyKey = value;
  }

  public String getObjectType()
  {
    return "Requests.PointsAndBadging.BadgeFamilyRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof BadgeFamilyRequest))
    {
      return false;
    }
    BadgeFamilyRequest otherObject = (BadgeFamilyRequest)obj;
    // Two null keys count as equal; otherwise BadgeFamilyKey.equals decides.
    return getBadgeFamilyKey() == null ? otherObject.getBadgeFamilyKey() == null : getBadgeFamilyKey().equals(otherObject.getBadgeFamilyKey());
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    // The key is omitted from the JSON when null.
    if (getBadgeFamilyKey() != null)
    {
      json.put("BadgeFamilyKey", getBadgeFamilyKey().toJson());
    }
    return json;
  }
}
