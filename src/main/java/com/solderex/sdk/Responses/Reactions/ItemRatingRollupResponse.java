/*
 * Carries the rating rollup for one item along with the cached flag and status from IResponse.
 * Equality and JSON output follow the same pattern as the other reaction responses: rollup first
 * with an early return on mismatch, then cached flag and status.
 */
package com.solderex.sdk.Responses.Reactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.ItemRatingRollup;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the rollup of all ratings for a given item
 */

public class ItemRatingRollupResponse implements IResponse

{

//-------------------------------------------------------------------------------------------------

  private ItemRatingRollup	_rollup;
  private boolean	_isCachedResponse;
  private ResponseStatus	_responseStatus;

//
// Public methods.
//

/**
 * The rollup of the item
 */

  public ItemRatingRollup getRollup()
  {
    return _rollup;
  }

  public void setRollup(ItemRatingRollup value)
  {
    _rollup	= value;
  }

//
// Inherited from IResponse.
//

/**
 * If response is a cached response.
 */

  public boolean getIsCachedResponse()
  {
    return _isCachedResponse;
  }

  public void setIsCachedResponse(boolean value)
  {
    _isCachedResponse	= value;
  }

/**
 * Response status.
 */

  public ResponseStatus getResponseStatus()
  {
    return _responseStatus;
  }

  public void setResponseStatus(ResponseStatus value)
  {
    _responseStatus	= value;
  }

/**
 * Retrieves the object type.
 */

  public String getObjectType()
  {
    return "Responses.Reactions.ItemRatingRollupResponse";
  }

//
// Inherited from Object.
//

  public boolean equals(Object obj)
  {
    // Begins true and is cleared only by the cached-flag or status checks; a rollup mismatch
    // returns false directly.
    boolean result	= true;

    if (this == obj)
    {
      result	= true;
    }
    else if (!(obj instanceof ItemRatingRollupResponse))
    {
      result	= false;
    } 
    else
    {
      ItemRatingRollupResponse objectToTest	= (ItemRatingRollupResponse)obj;
      
      // Two null rollups are equal; when this rollup is non-null its own equals decides, so the
      // result depends on ItemRatingRollup.equals.
      if (getRollup() == null)
      {
        if (objectToTest.getRollup() != null)
        {
          return false;
        }
      }
      else if (!getRollup().equals(objectToTest.getRollup()))
      {
        return false;
      }
      
      // A differing cached flag makes the result false without looking at status, so a cached copy
      // and a fresh one differ even when both carry the same status.
      if (getIsCachedResponse() != objectToTest.getIsCachedResponse())
      {
        result	= false;
      }
      else if (getResponseStatus() == null)
      {
        if (objectToTest.getResponseStatus() != null)
        {
          result	= false;
        }
      }
      else if (!getResponseStatus().equals(objectToTest.getResponseStatus()))
      {
        result	= false;
      }
    }

    return result;
  }

/**
 * Converts this object into a JSON representation.
 */

  public JSONObject toJson() throws JSONException
  {
    JSONObject json	= new JSONObject();
    
    json.put("ObjectType", getObjectType());

    // A missing rollup leaves out the Rollup key, while IsCachedResponse is written every time.
    if (getRollup() != null)
    {
      json.put("Rollup", getRollup().toJson());
    }
    
    json.put("IsCachedResponse", getIsCachedResponse());

    if (getResponseStatus() != null)
    {
      json.put("ResponseStatus", getResponseStatus().toJson());
    }
    
    return json;
  }

//-------------------------------------------------------------------------------------------------

}
