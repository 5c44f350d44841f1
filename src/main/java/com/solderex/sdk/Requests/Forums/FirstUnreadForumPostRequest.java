package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Forums.DiscussionKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for the first unread post in one discussion. It also carries a page size and a sort
 * type.
 */
public class FirstUnreadForumPostRequest implements IRequest
{

	private DiscussionKey _forumDiscussionKey;

	/**
	 * @return The key to the discussion
	 */
	public DiscussionKey getForumDiscussionKey()
	{
		return this._forumDiscussionKey;
	}

	/**
	 * Sets the key to the discussion
	 * @param forumDiscussionKey The key to the discussion
	 */
	public void setForumDiscussionKey(DiscussionKey forumDiscussionKey)
	{
		this._forumDiscussionKey = forumDiscussionKey;
	}

	private int _itemsPerPage;

	/**
	 * @return The number of posts per page
	 */
	public int getItemsPerPage()
	{
		return this._itemsPerPage;
	}

	/**
	 * Sets the number of posts per page
	 * @param itemsPerPage The number of posts per page
	 */
	public void setItemsPerPage(int itemsPerPage)
	{
		this._itemsPerPage = itemsPerPage;
	}

	private ISortType _sortType;

	/**
	 * @return The sort type
	 */
	public ISortType getSortType()
	{
		return this._sortType;
	}

	/**
	 * Sets the sort type
	 * @param sortType The sort type
	 */
	public void setSortType(ISortType sortType)
	{
		this._sortType = sortType;
	}

	/**
	 * Written as the ObjectType field by toJson.
	 */
	public String getObjectType()
	{
		return "Requests.Forums.FirstUnreadForumPostRequest";
	}
	
	/**
	 * Equal when discussion keys are both null or equal, items per page match, and sort types are
	 * both null or equal.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof FirstUnreadForumPostRequest))
		{
			return false;
		}
		
		FirstUnreadForumPostRequest thatObject = (FirstUnreadForumPostRequest)that;

		if (this.getForumDiscussionKey() == null)
		{
			if (thatObject.getForumDiscussionKey() != null)
			{
				return false;
			}
		}
		else if (!this.getForumDiscussionKey().equals(thatObject.getForumDiscussionKey()))
		{
			return false;
		}

		if (this.getItemsPerPage() != thatObject.getItemsPerPage())
		{
			return false;
		}

		if (this.getSortType() == null)
		{
			if (thatObject.getSortType() != null)
			{
				return false;
			}
		}
		else if (!this.getSortType().equals(thatObject.getSortType()))
		{
			return false;
		}

		return true;
	}

	/**
	 * The key and sort type are left out when null. ItemsPerPage is always written, as 0 when
	 * never set, because an int field defaults to 0.
	 */
	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		if (this.getForumDiscussionKey() != null)
		{
			returnObject.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
		}
		returnObject.put("ItemsPerPage", this.getItemsPerPage());
		if (this.getSortType() != null)
		{
			returnObject.put("SortType", this.getSortType().toJson());
		}
		return returnObject;
	}
}
