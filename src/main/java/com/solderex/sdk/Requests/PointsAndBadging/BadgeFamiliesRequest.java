/*
 * Parameterless request whose JSON holds only the ObjectType string; any two instances compare
 * equal.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeFamiliesRequest
  implements IRequest
{
  public String getObjectType()
  {
    return "Requests.PointsAndBadging.BadgeFamiliesRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof BadgeFamiliesRequest))
    {
      return false;
    }
    // With no fields to compare, any instance of this type matches.
    return true;
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    return json;
  }
}
