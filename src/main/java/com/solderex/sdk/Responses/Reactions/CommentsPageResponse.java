/*
 * Holds one page of comments on an item, together with the paging, sort and filter settings that
 * produced it and the MemberSite keys of the users tied to those comments. Callers fill it through
 * setters; equals compares the fields in declaration order and returns at the first difference,
 * and toJson writes the same fields under fixed keys, tagged with getObjectType. The page fields
 * are plain ints, so a response whose setters were never called reports page 0, 0 per page and 0
 * total.
 */
package com.solderex.sdk.Responses.Reactions;

import com.solderex.sdk.Interfaces.BaseKey;
import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.Reactions.Comment;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Contains comments for an item.
 */

public class CommentsPageResponse implements IResponse

{

//-------------------------------------------------------------------------------------------------

  private BaseKey	_commentedOnKey;
  /**
   * Stored as given: no setter checks ranges, so 0 or negative values pass through to equals and
   * toJson unchanged.
   */
  private int	_itemsPerPage;
  /**
   * Counts from 1, so the first page is 1; a value of 0 only appears when the setter was never
   * called or was passed 0.
   */
  private int	_oneBasedOnPage;
  private ISortType	_sortType;
  /**
   * Count across all pages of the current filter type, not the length of _items.
   */
  private int	_totalItems;
  private Comment[]	_items;
  /**
   * Keys of the users linked to the comments in _items; equals compares this array element by
   * element in order, the same way as _items.
   */
  private MemberSiteKey[]	_memberSiteKeys;
  private IFilterType	_filterType;
  private boolean	_isCachedResponse;
  private ResponseStatus	_responseStatus;

//
// Public methods.
//

/**
 * Key of the item that is being commented on.
 */

  public BaseKey getCommentedOnKey()
  {
    return _commentedOnKey;
  }

  public void setCommentedOnKey(BaseKey value)
  {
    _commentedOnKey	= value;
  }

/**
 * Current number of items to include on a page.
 */

  public int getItemsPerPage()
  {
    return _itemsPerPage;
  }

  public void setItemsPerPage(int value)
  {
    _itemsPerPage	= value;
  }

/**
 * The current page number being viewed. (1 based, not 0 based.)
 */

  public int getOneBasedOnPage()
  {
    return _oneBasedOnPage;
  }

  public void setOneBasedOnPage(int value)
  {
    _oneBasedOnPage	= value;
  }

/**
 * Order by value for the list.
 */

  public ISortType getSortType()
  {
    return _sortType;
  }

  public void setSortType(ISortType value)
  {
    _sortType	= value;
  }

/**
 * Total number of items available overall in this filter type.
 */

  public int getTotalItems()
  {
    return _totalItems;
  }

  public void setTotalItems(int value)
  {
    _totalItems	= value;
  }

/**
 * Actual page items.
 */

  public Comment[] getItems()
  {
    return _items;
  }

  public void setItems(Comment[] value)
  {
    _items	= value;
  }

/**
 * List of keys for the MemberSite records of the users associated with the items.
 */

  public MemberSiteKey[] getMemberSiteKeys()
  {
    return _memberSiteKeys;
  }

  public void setMemberSiteKeys(MemberSiteKey[] value)
  {
    _memberSiteKeys	= value;
  }

/**
 * Type of filter to apply.
 */

  public IFilterType getFilterType()
  {
    return _filterType;
  }

  public void setFilterType(IFilterType value)
  {
    _filterType	= value;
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
    return "Responses.Reactions.CommentsPageResponse";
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
    else if (!(obj instanceof CommentsPageResponse))
    {
      result	= false;
    } 
    else
    {
      CommentsPageResponse objectToTest	= (CommentsPageResponse)obj;
      
      // Key, page settings, sort type and total are checked in turn, each returning false on its
      // first mismatch; two null keys count as equal.
      if (getCommentedOnKey() == null)
      {
        if (objectToTest.getCommentedOnKey() != null)
        {
          return false;
        }
      }
      else if (!getCommentedOnKey().equals(objectToTest.getCommentedOnKey()))
      {
        return false;
      }

      if (getItemsPerPage() != objectToTest.getItemsPerPage())
      {
        return false;
      }

      if (getOneBasedOnPage() != objectToTest.getOneBasedOnPage())
      {
        return false;
      }

      if (getSortType() == null)
      {
        if (objectToTest.getSortType() != null)
        {
          return false;
        }
      }
      else if (!getSortType().equals(objectToTest.getSortType()))
      {
        return false;
      }

      if (getTotalItems() != objectToTest.getTotalItems())
      {
        return false;
      }

      Comment[] itemsObj1 	= getItems();
      Comment[] itemsObj2 	= objectToTest.getItems();
      // The ternary handles nulls first: if either array is null they match only when both are, so
      // null versus an empty array is unequal; otherwise only the lengths are compared here.
      if ((itemsObj1 == null || itemsObj2 == null) ? itemsObj1 != itemsObj2 : itemsObj1.length != itemsObj2.length)
      {
        return false;
      }
      // The null test in the loop condition stops the loop when both arrays were null; otherwise
      // elements are matched by position, so the same two comments in swapped order make the pages
      // unequal.
      for (int i=0; itemsObj1 != null && i<itemsObj1.length; i++)
      {
        if (!itemsObj1[i].equals(itemsObj2[i]))
        {
          return false;
        }
      }

      MemberSiteKey[] memberSiteKeysObj1 	= getMemberSiteKeys();
      MemberSiteKey[] memberSiteKeysObj2 	= objectToTest.getMemberSiteKeys();
      if ((memberSiteKeysObj1 == null || memberSiteKeysObj2 == null) ? memberSiteKeysObj1 != memberSiteKeysObj2 : memberSiteKeysObj1.length != memberSiteKeysObj2.length)
      {
        return false;
      }
      for (int i=0; memberSiteKeysObj1 != null && i<memberSiteKeysObj1.length; i++)
      {
        if (!memberSiteKeysObj1[i].equals(memberSiteKeysObj2[i]))
        {
          return false;
        }
      }

      if (getFilterType() == null)
      {
        if (objectToTest.getFilterType() != null)
        {
          return false;
        }
      }
      else if (!getFilterType().equals(objectToTest.getFilterType()))
      {
        return false;
      }

      // Cached flag and status are checked last, status only when the flags agree, and these set
      // result instead of returning.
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

    // Null objects such as key, sort type, filter type and status are omitted, while the int
    // fields and the cached flag are always written, so a default page still emits ItemsPerPage 0
    // and OneBasedOnPage 0.
    if (getCommentedOnKey() != null)
    {
      json.put("CommentedOnKey", getCommentedOnKey().toJson());
    }
    
    json.put("ItemsPerPage", getItemsPerPage());
    json.put("OneBasedOnPage", getOneBasedOnPage());

    if (getSortType() != null)
    {
      json.put("SortType", getSortType().toJson());
    }
    
    json.put("TotalItems", getTotalItems());
    // Both arrays go straight to JsonSerializationHelper.serializeModelArray with no null check
    // here, unlike the single objects above.
    json.put("Items", JsonSerializationHelper.serializeModelArray(getItems()));
    json.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));

    if (getFilterType() != null)
    {
      json.put("FilterType", getFilterType().toJson());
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
