package com.solderex.sdk.Requests.FriendFeed;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.FriendFeed.FeedActivityTypes;
import com.solderex.sdk.Models.Users.UserKey;

import java.util.EnumSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data container for the FriendFeedPage request
 */
public class FriendFeedPageRequest implements IRequest
{
	/**
	 * UserKey to operate on
	 */
	private UserKey _userKey;
	/**
	 * UserKey to operate on
	 * @return 
	 */
	public UserKey getUserKey() {
		return _userKey;
	}
	public void setUserKey(UserKey value) {
		_userKey = value;
	}

	/**
	 * Items per page
	 */
	private int _itemsPerPage;
	/**
	 * Items per page
	 * @return 
	 */
	public int getItemsPerPage() {
		return _itemsPerPage;
	}
	public void setItemsPerPage(int value) {
		_itemsPerPage = value;
	}

	/**
	 * The one based page to retrieve
	 */
	private int _oneBasedOnPage;
	/**
	 * The one based page to retrieve
	 * @return 
	 */
	public int getOneBasedOnPage() {
		return _oneBasedOnPage;
	}
	public void setOneBasedOnPage(int value) {
		_oneBasedOnPage = value;
	}

	/**
	 * The types of activity to include in the feed
	 */
	private EnumSet<FeedActivityTypes> _includeTypes;
	/**
	 * The types of activity to include in the feed
	 * @return 
	 */
	public EnumSet<FeedActivityTypes> getIncludeTypes() {
		return _includeTypes;
	}
	public void setIncludeTypes(EnumSet<FeedActivityTypes> value) {
		_includeTypes = value;
	}

	/**
	 * Whether reactions are wanted. Being a primitive, it defaults to false and is always written
	 * by toJson.
	 */
	private boolean _includeReactions;
	public boolean getIncludeReactions() {
		return _includeReactions;
	}
	public void setIncludeReactions(boolean value) {
		_includeReactions = value;
	}
	
	@Override
	public String getObjectType()
	{
		// Written as the "ObjectType" JSON value. It is a fixed string, so renaming or moving the
		// class does not change it.
		return "Requests.FriendFeed.FriendFeedPageRequest";
	}

	/// <summary>
	/// Determines if this object is equal to another object
	/// </summary>
	/// <param name="obj">The object to compare to</param>
	/// <returns>true if they are equal; otherwise false</returns>
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj) return true;

		boolean result;

		// A null argument or another type yields false, because instanceof is false for null.
		FriendFeedPageRequest item = (obj instanceof FriendFeedPageRequest) ? (FriendFeedPageRequest)obj : null;
		if (item == null) 
		{
			result = false;
		} 
		else {
			// Two null keys count as equal. Otherwise the key's own equals decides.
			result = (getUserKey() == null) ? (item.getUserKey() == null) : getUserKey().equals(item.getUserKey());
			if (!result) return false;
			if (getItemsPerPage() != item.getItemsPerPage()) return false;
			if (getOneBasedOnPage() != item.getOneBasedOnPage()) return false;
			// A null set on this side matches only a null set on the other side.
			if (getIncludeTypes() == null)
			{
				if (item.getIncludeTypes() != null) return false;
				if(getIncludeReactions() != item.getIncludeReactions()) return false;
			}
			else
			{
				// The sets are compared by their FeedActivityTypes.toFlagsValue result, not by
				// EnumSet equality.
				if(FeedActivityTypes.toFlagsValue(getIncludeTypes()) != FeedActivityTypes.toFlagsValue(item.getIncludeTypes())) return false;
				if(getIncludeReactions() != item.getIncludeReactions()) return false;
				return true;
			}
		}

		return result;
	}

	/// <summary>
	/// Creates a JSONObject representing this object
	/// </summary>
	/// <returns>JSONObject</returns>
	@Override
	public JSONObject toJson() throws JSONException
	{
		JSONObject obj = new JSONObject();

		obj.put("ObjectType", getObjectType());
		if (getUserKey() != null) 
		{
			obj.put("UserKey", getUserKey().toJson());
		}
		// Page size and page number are always written, including 0 when never set.
		obj.put("ItemsPerPage", getItemsPerPage());
		obj.put("OneBasedOnPage", getOneBasedOnPage());
		// A null set leaves the key out instead of writing a JSON null.
		if (getIncludeTypes() != null) 
		{
			obj.put("IncludeTypes", FeedActivityTypes.enumSetToJson(getIncludeTypes()));
		}
		obj.put("IncludeReactions", getIncludeReactions());

		return obj;
	}
	
}
