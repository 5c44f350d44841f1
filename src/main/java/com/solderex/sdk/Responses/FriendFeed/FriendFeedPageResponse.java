package com.solderex.sdk.Responses.FriendFeed;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivity;
import com.solderex.sdk.Models.System.ResponseStatus;
import com.solderex.sdk.Models.Users.UserKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the friend feed page response.
 */
public class FriendFeedPageResponse implements IResponse {

	private UserKey _userKey;
	private int _itemsPerPage;
	/**
	 * The page number is one-based, so page 1 is the first page and the default of 0 is not a
	 * valid page.
	 */
	private int _oneBasedOnPage;
	/**
	 * This is the total across all pages, so it can be larger than the items array. For example,
	 * with 20 per page and 45 in total, page 3 holds items 41 to 45.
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
		return "Responses.FriendFeed.FriendFeedPageResponse";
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
		if (!(other instanceof FriendFeedPageResponse))
		{
			return false;
		}

		FriendFeedPageResponse otherFriendFeedPageResponse = (FriendFeedPageResponse)other;
		
		// A null user key equals only another null key. Otherwise UserKey.equals decides.
		if (this.getUserKey() == null)
		{
			if (otherFriendFeedPageResponse.getUserKey() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getUserKey().equals(otherFriendFeedPageResponse.getUserKey()))
			{
				return false;
			}
		}
		
		// The paging fields are part of equality, so identical items reached through a different
		// page size or page number do not compare equal.
		if (this.getItemsPerPage() != otherFriendFeedPageResponse.getItemsPerPage())
		{
			return false;
		}
		
		if (this.getOneBasedOnPage() != otherFriendFeedPageResponse.getOneBasedOnPage())
		{
			return false;
		}
		
		if (this.getTotalItems() != otherFriendFeedPageResponse.getTotalItems())
		{
			return false;
		}

		// Both arrays and each of their elements are dereferenced, so equals expects items to be
		// set on both sides with no null entries.
		FeedActivity[] thisItems = this.getItems();
		FeedActivity[] otherItems = otherFriendFeedPageResponse.getItems();
		if (thisItems.length != otherItems.length)
		{
			return false;
		}

		// The order of activities matters, because element i is compared only with element i.
		for (int i = 0; i < thisItems.length; i++)
		{
			if (!thisItems[i].equals(otherItems[i]))
			{
				return false;
			}
		}

		if (this.getIsCachedResponse() != otherFriendFeedPageResponse.getIsCachedResponse())
		{
			return false;
		}
		
		if (this.getResponseStatus() == null)
		{
			if (otherFriendFeedPageResponse.getResponseStatus() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getResponseStatus().equals(otherFriendFeedPageResponse.getResponseStatus()))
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
		
		// A null user key or status is omitted from the JSON, while ItemsPerPage, OneBasedOnPage
		// and TotalItems are always written, as 0 when unset.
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
