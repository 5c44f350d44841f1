/*
 * Request to award a number of points of a given currency type to a user. It is compared field by
 * field and written to JSON with a fixed ObjectType.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardPointsActionRequest
  implements IRequest
{
  private UserKey _userKey;
  /**
   * Plain int with no range check here; zero and negative values pass through to the JSON
   * unchanged.
   */
  private int _points;
  private String _currencyType;

  public UserKey getUserKey()
  {
    return _userKey;
  }

  public void setUserKey(UserKey value)
  {
    _userKey = value;
  }

  public int getPoints()
  {
    return _points;
  }

  public void setPoints(int value)
  {
    _points = value;
  }

  public String getCurrencyType()
  {
    return _currencyType;
  }

  public void setCurrencyType(String value)
  {
    _currencyType = value;
  }

  public String getObjectType()
  {
    return "Requests.PointsAndBadging.AwardPointsActionRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof AwardPointsActionRequest))
    {
      return false;
    }
    AwardPointsActionRequest otherObject = (AwardPointsActionRequest)obj;
    // Fields are checked in declaration order, and the first mismatch returns false.
    if (getUserKey() == null ? otherObject.getUserKey() != null : !getUserKey().equals(otherObject.getUserKey()))
    {
      return false;
    }
    if (getPoints() != otherObject.getPoints())
    {
      return false;
    }
    // Currency type is compared last, through the shared string helper.
    return JsonSerializationHelper.stringsAreNullOrEqual(getCurrencyType(), otherObject.getCurrencyType());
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
    // Points is always written, so an unset request sends 0; UserKey and CurrencyType are dropped
    // when null.
    json.put("Points", getPoints());

    if (getCurrencyType() != null)
    {
      json.put("CurrencyType", getCurrencyType());
    }
    return json;
  }
}
