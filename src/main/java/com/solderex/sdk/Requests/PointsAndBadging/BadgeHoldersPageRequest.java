/*
 * Request for one page of holders of a badge, identified by family key and badge key, with page
 * size, page number, and optional sort and filter objects. Callers set the fields and then call
 * toJson. Sort and filter are interfaces, so whichever implementation is supplied serializes
 * itself under SortType and FilterType. equals compares all six fields in declaration order.
 */
package com.solderex.sdk.Requests.PointsAndBadging;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.PointsAndBadging.BadgeFamilyKey;

import org.json.JSONException;
import org.json.JSONObject;

public class BadgeHoldersPageRequest
  implements IRequest
{
  private BadgeFamilyKey _badgeFamilyKey;
  private String _badgeKey;
  /**
   * Ints default to 0, so a request sent without setting page size or page number carries 0 for
   * both.
   */
  private int _itemsPerPage;
  /**
   * The name marks the page index as counted from 1; nothing here converts or checks it.
   */
  private int _oneBasedOnPage;
  private ISortType _sortType;
  private IFilterType _filterType;

  public BadgeFamilyKey getBadgeFamilyKey()
  {
    return _badgeFamilyKey;
  }

  public void setBadgeFamilyKey(BadgeFamilyKey value)
  {
    _badgeFamilyKey = value;
  }

  public String getBadgeKey()
  {
    return _badgeKey;
  }

  public void setBadgeKey(String value)
  {
    _badgeKey = value;
  }

  public int getItemsPerPage()
  {
    return _itemsPerPage;
  }

  public void setItemsPerPage(int value)
  {
    _itemsPerPage = value;
  }

  public int getOneBasedOnPage()
  {
    return _oneBasedOnPage;
  }

  public void setOneBasedOnPage(int value)
  {
    _oneBasedOnPage = value;
  }

  public ISortType getSortType()
  {
    return _sortType;
  }

  public void setSortType(ISortType value)
  {
    _sortType = value;
  }

  public IFilterType getFilterType()
  {
    return _filterType;
  }

  public void setFilterType(IFilterType value)
  {
    _filterType = value;
  }

  public String getObjectType()
  {
    return "Requests.PointsAndBadging.BadgeHoldersPageRequest";
  }

  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }
    if (!(obj instanceof BadgeHoldersPageRequest))
    {
      return false;
    }
    BadgeHoldersPageRequest otherObject = (BadgeHoldersPageRequest)obj;
    if (getBadgeFamilyKey() == null ? otherObject.getBadgeFamilyKey() != null : !getBadgeFamilyKey().equals(otherObject.getBadgeFamilyKey()))
    {
      return false;
    }
    if (!JsonSerializationHelper.stringsAreNullOrEqual(getBadgeKey(), otherObject.getBadgeKey()))
    {
      return false;
    }
    if (getItemsPerPage() != otherObject.getItemsPerPage())
    {
      return false;
    }
    if (getOneBasedOnPage() != otherObject.getOneBasedOnPage())
    {
      return false;
    }
    // Sort and filter compare through the implementation's equals, so what counts as equal depends
    // on the concrete class supplied.
    if (getSortType() == null ? otherObject.getSortType() != null : !getSortType().equals(otherObject.getSortType()))
    {
      return false;
    }
    return getFilterType() == null ? otherObject.getFilterType() == null : getFilterType().equals(otherObject.getFilterType());
  }

  public JSONObject toJson()
    throws JSONException
  {
    JSONObject json = new JSONObject();

    json.put("ObjectType", getObjectType());

    if (getBadgeFamilyKey() != null)
    {
      json.put("BadgeFamilyKey", getBadgeFamilyKey().toJson());
    }
    if (getBadgeKey() != null)
    {
      json.put("BadgeKey", getBadgeKey());
    }
    // Paging values are always written; the four object fields are omitted when null.
    json.put("ItemsPerPage", getItemsPerPage());
    json.put("OneBasedOnPage", getOneBasedOnPage());

    // Each optional object writes its own nested JSON through its toJson.
    if (getSortType() != null)
    {
      json.put("SortType", getSortType().toJson());
    }
    if (getFilterType() != null)
    {
      json.put("FilterType", getFilterType().toJson());
    }
    return json;
  }
}
