package com.solderex.sdk.Responses.FriendFeed;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivity;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the user activity response.
 */
public class UserFeedPageResponse implements IResponse {

	private UserKey _userKey;
	private int _itemsPerPage;
	/**
	 * The page number is one-based, so the first page is 1 and the default of 0 is not a valid
	 * page.
	 */
	private int _oneBasedOnPage;
	/**
	 * This is the total across every page, so it can exceed the items length. For example, with 15
	 * per page and 40 in total, page 3 holds items 31 to 40.
	 */
	private int _totalItems;
	private FeedActivity[] _items;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	/**
	 * Gets user key
	 * @return The UserKey of the user.
	 */
	public UserKey getUserKey()
	{
		return _userKey;
	}
	
	/**
	 * Sets user key.
	 * @param value The UserKey of the user.
	 */
	public void setUserKey(UserKey value)
	{
		_userKey = value;
	}
	
	/**
	 * Gets items per page
	 * @return The number of feed activity items to include per page of the result set.
	 */
	public int getItemsPerPage()
	{
		return _itemsPerPage;
	}
	
	/**
	 * Sets items per page
	 * @param value The number of feed activity items to include per page of the result set.
	 */
	public void setItemsPerPage(int value)
	{
		_itemsPerPage = value;
	}
	
	/**
	 * Gets one-based on page.
	 * @return The one-based page of feed activity items to include in the result set.
	 */
	public int getOneBasedOnPage()
	{
		return _oneBasedOnPage;
	}
	
	/**
	 * Sets one-based page.
	 * @param value The one-based page of feed activity items to include in the result set.
	 */
	public void setOneBasedOnPage(int value)
	{
		_oneBasedOnPage = value;
	}
	
	/**
	 * Gets total items
	 * @return The total number of feed activity items
	 */
	public int getTotalItems()
	{
		return _totalItems;
	}
	
	/**
	 * Sets total items
	 * @param value The total number of feed activity items
	 */
	public void setTotalItems(int value)
	{
		_totalItems = value;
	}
	
	/**
	 * Gets items.
	 * @return The FeedActivity array.
	 */
	public FeedActivity[] getItems()
	{
		return _items;
	}
	
	/**
	 * Sets items.
	 * @param value The FeedActivity array.
	 */
	public void setItems(FeedActivity[] value)
	{
		_items = value;
	}
	
	/**
	 * This value indicates whether or not this is a cached response.
	 */
	@Override
	public boolean getIsCachedResponse()
	{
		return _isCachedResponse;
	}
	
	public void setIsCachedResponse(boolean value)
	{
		_isCachedResponse = value;
	}
	
	/**
	 * Gets the response status.
	 */
	@Override
	public ResponseStatus getResponseStatus()
	{
		return _responseStatus;
	}
	
	/**
	 * Sets the response status.
	 */
	public void setResponseStatus(ResponseStatus value)
	{
		_responseStatus = value;
	}
	
	/**
	 * Object type.
	 */
	@Override
	public String getObjectType()
	{
		return "Responses.FriendFeed.UserFeedPageResponse";
	}

	/**
	 * Returns true if other is equal to this object.
	 */
	@Override
	public boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof UserFeedPageResponse))
		{
			return false;
		}

		UserFeedPageResponse otherUserFeedPageResponse = (UserFeedPageResponse)other;
		
		// A null user key equals only another null key. Otherwise UserKey.equals decides.
		if (this.getUserKey() == null)
		{
			if (otherUserFeedPageResponse.getUserKey() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getUserKey().equals(otherUserFeedPageResponse.getUserKey()))
			{
				return false;
			}
		}
		
		// The paging fields are part of equality, so the same activities under another page size
		// or page number are not equal.
		if (this.getItemsPerPage() != otherUserFeedPageResponse.getItemsPerPage())
		{
			return false;
		}
		
		if (this.getOneBasedOnPage() != otherUserFeedPageResponse.getOneBasedOnPage())
		{
			return false;
		}
		
		if (this.getTotalItems() != otherUserFeedPageResponse.getTotalItems())
		{
			return false;
		}

		// Null items equal only other null items, and a null entry equals only another null entry.
		FeedActivity[] thisItems = this.getItems();
		FeedActivity[] otherItems = otherUserFeedPageResponse.getItems();
		if (thisItems == null || otherItems == null)
		{
			if (thisItems != otherItems)
			{
				return false;
			}
		}
		else if (thisItems.length != otherItems.length)
		{
			return false;
		}

		// Items are compared position by position, so a reordered page is unequal.
		for (int i = 0; thisItems != null && i < thisItems.length; i++)
		{
			if (thisItems[i] == null ? otherItems[i] != null : !thisItems[i].equals(otherItems[i]))
			{
				return false;
			}
		}

		if (this.getIsCachedResponse() != otherUserFeedPageResponse.getIsCachedResponse())
		{
			return false;
		}
		
		if (this.getResponseStatus() == null)
		{
			if (otherUserFeedPageResponse.getResponseStatus() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getResponseStatus().equals(otherUserFeedPageResponse.getResponseStatus()))
			{
				return false;
			}
		}
		
		return true;
	}

	@Override
	public JSONObject toJson()
			throws JSONException
	{
		JSONObject result = new JSONObject();
		result.put("ObjectType", this.getObjectType());
		
		// A null user key or status is left out of the JSON, while the three paging counts are
		// always written, as 0 when unset.
		if(this.getUserKey() != null) {
			result.put("UserKey", this.getUserKey().toJson());
		}
		
		result.put("ItemsPerPage", this.getItemsPerPage());
		
		result.put("OneBasedOnPage", this.getOneBasedOnPage());
		
		result.put("TotalItems", this.getTotalItems());

		result.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));

		result.put("IsCachedResponse", this.getIsCachedResponse());

		if(this.getResponseStatus() != null) {
			result.put("ResponseStatus", this.getResponseStatus().toJson());
		}

		return result;
	}


}
