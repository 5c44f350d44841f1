/*
 * Carries the scores for a list of items, held as an array, with the cached flag and status from
 * IResponse. equals compares the array by position and then the flag and status; toJson writes the
 * array through JsonSerializationHelper.serializeModelArray alongside the flag and, when set, the
 * status.
 */
package com.solderex.sdk.Responses.Reactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Reactions.ItemScore;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the scores for a list of items.
 */

public class ItemScoresResponse implements IResponse

{

//-------------------------------------------------------------------------------------------------

  private ItemScore[]	_itemScores;
  private boolean	_isCachedResponse;
  private ResponseStatus	_responseStatus;

//
// Public methods.
//

/**
 * Item scores associated with the request
 */

  public ItemScore[] getItemScores()
  {
    // Returns the stored array itself, so changes made through it are seen by this response.
    return _itemScores;
  }

  public void setItemScores(ItemScore[] value)
  {
    _itemScores	= value;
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
    return "Responses.Reactions.ItemScoresResponse";
  }

//
// Inherited from Object.
//

  public boolean equals(Object obj)
  {
    boolean result	= true;

    if (this == obj)
    {
      result	= true;
    }
    else if (!(obj instanceof ItemScoresResponse))
    {
      result	= false;
    } 
    else
    {
      ItemScoresResponse objectToTest	= (ItemScoresResponse)obj;
      
      // If either array is null they match only when both are null, so null and an empty array
      // differ.
      ItemScore[] itemScoresObj1 	= getItemScores();
      ItemScore[] itemScoresObj2 	= objectToTest.getItemScores();
      if (itemScoresObj1 == null || itemScoresObj2 == null)
      {
        if (itemScoresObj1 != itemScoresObj2)
        {
          return false;
        }
      }
      else if (itemScoresObj1.length != itemScoresObj2.length)
      {
        return false;
      }
      else
      {
        // With equal lengths, elements are compared by index, so the same scores in another order
        // make the responses unequal; two empty arrays are equal and skip the loop.
        for (int i=0; i<itemScoresObj1.length; i++)
        {
          if (!itemScoresObj1[i].equals(itemScoresObj2[i]))
          {
            return false;
          }
        }
      }
      // Reached only when the arrays matched; the flag is compared next and status only if the
      // flags agree.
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

    // The array is handed to the helper even when null, while the status below is written only
    // when set.
    json.put("ItemScores", JsonSerializationHelper.serializeModelArray(getItemScores()));
    json.put("IsCachedResponse", getIsCachedResponse());

    if (getResponseStatus() != null)
    {
      json.put("ResponseStatus", getResponseStatus().toJson());
    }
    
    return json;
  }

//-------------------------------------------------------------------------------------------------

}
