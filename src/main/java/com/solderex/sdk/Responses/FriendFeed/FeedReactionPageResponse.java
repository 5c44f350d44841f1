package com.solderex.sdk.Responses.FriendFeed;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivityKey;
import com.solderex.sdk.Models.FriendFeed.FeedActivityReaction;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the activity reaction response.
 */
public class FeedReactionPageResponse implements IResponse {
	
	private FeedActivityKey _feedActivityKey;
	private int _itemsPerPage;
	/**
	 * The page number is one-based, so the first page is 1 and the default of 0 is not a valid
	 * page.
	 */
	private int _oneBasedOnPage;
	/**
	 * This counts every reaction, not only this page. It can exceed the length of items. For
	 * example, with 10 items per page and 25 in total, page 3 holds reactions 21 to 25.
	 */
	private int _totalItems;
	private FeedActivityReaction[] _items;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;

	/**
	 * Gets feed activity key.
	 * @return The FeedActivityKey associated with the activity.
	 */
	public FeedActivityKey getFeedActivityKey()
	{
		return _feedActivityKey;
	}
	
	/**
	 * Sets feed activity key.
	 * @param value The FeedActivityKey associated with the activity.
	 */
	public void setFeedActivityKey(FeedActivityKey value)
	{
		_feedActivityKey = value;
	}
	
	/**
	 * Gets items per page
	 * @return The number of reactions to include per page of the result set.
	 */
	public int getItemsPerPage()
	{
		return _itemsPerPage;
	}
	
	/**
	 * Sets items per page
	 * @param value The number of reactions to include per page of the result set.
	 */
	public void setItemsPerPage(int value)
	{
		_itemsPerPage = value;
	}
	
	/**
	 * Gets one based on page.
	 * @return The one-based page of reactions to include in the result set.
	 */
	public int getOneBasedOnPage()
	{
		return _oneBasedOnPage;
	}
	
	/**
	 * Sets one based on page
	 * @param value The one-based page of reactions to include in the result set.
	 */
	public void setOneBasedOnPage(int value)
	{
		_oneBasedOnPage = value;
	}
	
	/**
	 * Gets total items
	 * @return The total number of reactions
	 */
	public int getTotalItems()
	{
		return _totalItems;
	}
	
	/**
	 * Sets total items
	 * @param value The total number of reactions
	 */
	public void setTotalItems(int value)
	{
		_totalItems = value;
	}
	
	/**
	 * Gets the items.
	 * @return The FeedActivityReaction array.
	 */
	public FeedActivityReaction[] getItems()
	{
		return _items;
	}
	
	/**
	 * Sets the items.
	 * @param value The FeedActivityReaction array.
	 */
	public void setItems(FeedActivityReaction[] value)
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
		return "Responses.FriendFeed.FeedReactionPageResponse";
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
		if (!(other instanceof FeedReactionPageResponse))
		{
			return false;
		}

		FeedReactionPageResponse otherFeedReactionPageResponse = (FeedReactionPageResponse)other;
		// A null key equals only another null key. Otherwise FeedActivityKey.equals decides.
		if (this.getFeedActivityKey() == null)
		{
			if (otherFeedReactionPageResponse.getFeedActivityKey() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getFeedActivityKey().equals(otherFeedReactionPageResponse.getFeedActivityKey()))
			{
				return false;
			}
		}
		
		// The paging fields take part in equality, so the same reactions fetched with another page
		// size or page number are not equal.
		if (this.getItemsPerPage() != otherFeedReactionPageResponse.getItemsPerPage())
		{
			return false;
		}
		
		if (this.getOneBasedOnPage() != otherFeedReactionPageResponse.getOneBasedOnPage())
		{
			return false;
		}
		
		if (this.getTotalItems() != otherFeedReactionPageResponse.getTotalItems())
		{
			return false;
		}
		
		// Both arrays and each element are dereferenced, so equals expects items to be set on both
		// responses with no null entries.
		FeedActivityReaction[] thisItems = this.getItems();
		FeedActivityReaction[] otherItems = otherFeedReactionPageResponse.getItems();
		if (thisItems.length != otherItems.length)
		{
			return false;
		}

		// Items must match position by position. Reordered reactions make the responses unequal.
		for (int i = 0; i < thisItems.length; i++)
		{
			if (!thisItems[i].equals(otherItems[i]))
			{
				return false;
			}
		}

		if (this.getIsCachedResponse() != otherFeedReactionPageResponse.getIsCachedResponse())
		{
			return false;
		}
		
		if (this.getResponseStatus() == null)
		{
			if (otherFeedReactionPageResponse.getResponseStatus() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getResponseStatus().equals(otherFeedReactionPageResponse.getResponseStatus()))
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
		
		// A null key is omitted from the JSON, and so is a null status further down. The three
		// paging counts are always written, as 0 when unset.
		if(this.getFeedActivityKey() != null) {
			result.put("FeedActivityKey", this.getFeedActivityKey().toJson());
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
