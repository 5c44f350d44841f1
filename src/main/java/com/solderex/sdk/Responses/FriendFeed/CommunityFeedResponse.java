package com.solderex.sdk.Responses.FriendFeed;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.FriendFeed.FeedActivity;
import com.solderex.sdk.Models.FriendFeed.FeedActivityTypes;
import com.solderex.sdk.Models.System.ResponseStatus;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents the community feed activity response.
 */
public class CommunityFeedResponse implements IResponse {

	/**
	 * Primitive fields default to 0 and false, so an unset count or cache flag is still compared
	 * in equals and written by toJson instead of being skipped.
	 */
	private int _numberOfItems;
	private EnumSet<FeedActivityTypes> _feedActivityTypes;
	private FeedActivity[] _items;
	private boolean _isCachedResponse;
	private ResponseStatus _responseStatus;
	
	/**
	 * Gets number of items
	 * @return The number of items to include in the result set.
	 */
	public int getNumberOfItems()
	{
		return _numberOfItems;
	}
	
	/**
	 * Sets number of items
	 * @param value The number of items to include in the result set.
	 */
	public void setNumberOfItems(int value)
	{
		_numberOfItems = value;
	}
	
	/**
	 * Gets feed activity types.
	 * @return The set of feed activity types.
	 */
	public EnumSet<FeedActivityTypes> getFeedActivityTypes()
	{
		return _feedActivityTypes;
	}
	
	/**
	 * Sets feed activity types
	 * @param value The set of feed activity types.
	 */
	public void setFeedActivityTypes(EnumSet<FeedActivityTypes> value)
	{
		_feedActivityTypes = value;
	}
	
	/**
	 * Gets items
	 * @return An array of FeedActivity objects
	 */
	public FeedActivity[] getItems()
	{
		return _items;
	}
	
	/**
	 * Sets items
	 * @param value An array of FeedActivity objects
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
		// toJson writes this string as the ObjectType entry, so changing it changes the serialized
		// form of every instance.
		return "Responses.FriendFeed.CommunityFeedResponse";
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
		if (!(other instanceof CommunityFeedResponse))
		{
			return false;
		}

		CommunityFeedResponse otherCommunityFeedResponse = (CommunityFeedResponse)other;
		if (this.getNumberOfItems() != otherCommunityFeedResponse.getNumberOfItems())
		{
			return false;
		}
		
		if (this.getFeedActivityTypes() == null)
		{
			if (otherCommunityFeedResponse.getFeedActivityTypes() != null)
			{
				return false;
			}
		}
		else
		{
			// The sets are compared by their combined flags value, so two separate EnumSet
			// instances holding the same types count as equal.
			if (FeedActivityTypes.toFlagsValue(this.getFeedActivityTypes()) != FeedActivityTypes.toFlagsValue(otherCommunityFeedResponse.getFeedActivityTypes()))
			{
				return false;
			}
		}

		// Both item arrays and every element are dereferenced below, so equals expects items to be
		// set on both responses with no null entries.
		FeedActivity[] thisItems = this.getItems();
		FeedActivity[] otherItems = otherCommunityFeedResponse.getItems();
		if (thisItems.length != otherItems.length)
		{
			return false;
		}

		// The comparison is positional, so the same activities in a different order make the
		// responses unequal.
		for (int i = 0; i < thisItems.length; i++)
		{
			if (!thisItems[i].equals(otherItems[i]))
			{
				return false;
			}
		}
		
		if (this.getIsCachedResponse() != otherCommunityFeedResponse.getIsCachedResponse())
		{
			return false;
		}
		
		if (this.getResponseStatus() == null)
		{
			if (otherCommunityFeedResponse.getResponseStatus() != null)
			{
				return false;
			}
		}
		else
		{
			if (!this.getResponseStatus().equals(otherCommunityFeedResponse.getResponseStatus()))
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
		
		result.put("NumberOfItems", this.getNumberOfItems());

		// A null type set is left out of the JSON instead of being written as null. NumberOfItems
		// and IsCachedResponse are always written, as 0 and false when unset.
		if(this.getFeedActivityTypes() != null) {
			result.put("FeedActivityTypes", FeedActivityTypes.enumSetToJson(this.getFeedActivityTypes()));
		}
		
		result.put("Items", JsonSerializationHelper.serializeModelArray(this.getItems()));

		result.put("IsCachedResponse", this.getIsCachedResponse());
		
		if(this.getResponseStatus() != null) {
			result.put("ResponseStatus", this.getResponseStatus().toJson());
		}
		
		return result;
	}
}
