/*
 * Holds the result of a single-comment request: the comment itself plus the cached flag and status
 * that come with IResponse. Setters fill the fields, equals compares all three in order, and
 * toJson writes them under fixed keys, tagged with the string from getObjectType.
 */
package com.solderex.sdk.Responses.Reactions;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains the details associated with a comment.
 */

public class CommentResponse implements IResponse

{

//-------------------------------------------------------------------------------------------------

  private Comment	_comment;
  /**
   * True when the response was served from a cache; as a plain boolean it defaults to false and
   * toJson writes it every time.
   */
  private boolean	_isCachedResponse;
  private ResponseStatus	_responseStatus;

//
// Public methods.
//

/**
 * Comment that this is the result of.
 */

  public Comment getComment()
  {
    return _comment;
  }

  public void setComment(Comment value)
  {
    _comment	= value;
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
    return "Responses.Reactions.CommentResponse";
  }

//
// Inherited from Object.
//

  public boolean equals(Object obj)
  {
    // Starts true so that only a mismatch found below turns it false; the same-reference and
    // wrong-type branches set it outright.
    boolean result	= true;

    if (this == obj)
    {
      result	= true;
    }
    else if (!(obj instanceof CommentResponse))
    {
      result	= false;
    } 
    else
    {
      CommentResponse objectToTest	= (CommentResponse)obj;
      
      // Comment is compared first and a mismatch returns at once; two null comments count as
      // equal, so two fresh instances with no setter called compare equal.
      if (getComment() == null)
      {
        if (objectToTest.getComment() != null)
        {
          return false;
        }
      }
      else if (!getComment().equals(objectToTest.getComment()))
      {
        return false;
      }
      
      // Status is only checked when the cached flags agree, since a flag mismatch already makes
      // the result false.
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

    // A null comment is left out rather than written as null, so the JSON then has no Comment key
    // at all.
    if (getComment() != null)
    {
      json.put("Comment", getComment().toJson());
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
