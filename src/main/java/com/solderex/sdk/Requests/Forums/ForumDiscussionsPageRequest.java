package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IFilterType;
import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Interfaces.ISortType;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for one page of discussions in a forum. It carries page size, a one-based page number, a
 * sort type and a filter type.
 */
public class ForumDiscussionsPageRequest implements IRequest
{

	private ForumKey _forumKey;

	/**
	 * @return The key to the forum we are getting the paged discussions for
	 */
	public ForumKey getForumKey()
	{
		return this._forumKey;
	}

	/**
	 * Sets the key to the forum we are getting the paged discussions for
	 * @param forumKey The key to the forum
	 */
	public void setForumKey(ForumKey forumKey)
	{
		this._forumKey = forumKey;
	}

	private int _itemsPerPage;

	/**
	 * @return The maximum number of items to return
	 */
	public int getItemsPerPage()
	{
		return this._itemsPerPage;
	}

	/**
	 * Sets the maximum number of items to return
	 * @param itemsPerPage The maximum number of items to return
	 */
	public void setItemsPerPage(int itemsPerPage)
	{
		this._itemsPerPage = itemsPerPage;
	}

	/**
	 * Holds 0 until set, the int default.
	 */
	private int _oneBasedOnPage;

	/**
	 * @return Which page to retrieve
	 */
	public int getOneBasedOnPage()
	{
		return this._oneBasedOnPage;
	}

	/**
	 * Sets which page to retrieve
	 * @param oneBasedOnPage Which page to retrieve
	 */
	public void setOneBasedOnPage(int oneBasedOnPage)
	{
		this._oneBasedOnPage = oneBasedOnPage;
	}

	private ISortType _sortType;

	/**
	 * @return The sort order
	 */
	public ISortType getSortType()
	{
		return this._sortType;
	}

	/**
	 * Sets the sort order
	 * @param sortType The sort order
	 */
	public void setSortType(ISortType sortType)
	{
		this._sortType = sortType;
	}

	private IFilterType _filterType;

	/**
	 * @return The filter to apply to the discussions
	 */
	public IFilterType getFilterType()
	{
		return this._filterType;
	}

	/**
	 * Sets the filter to apply to the discussions
	 * @param filterType The filter to apply to the discussions
	 */
	public void setFilterType(IFilterType filterType)
	{
		this._filterType = filterType;
	}

	public String getObjectType()
	{
		return "Requests.Forums.ForumDiscussionsPageRequest";
	}
	
	/**
	 * Every field takes part. Forum key, sort type and filter type match when both are null or
	 * equal, and both ints must be identical. A new field needs adding here and in toJson.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumDiscussionsPageRequest))
		{
			return false;
		}
		
		ForumDiscussionsPageRequest thatObject = (ForumDiscussionsPageRequest)that;

		if (this.getForumKey() == null)
		{
			if (thatObject.getForumKey() != null)
			{
				return false;
			}
		}
		else if (!this.getForumKey().equals(thatObject.getForumKey()))
		{
			return false;
		}

		if (this.getItemsPerPage() != thatObject.getItemsPerPage())
		{
			return false;
		}

		if (this.getOneBasedOnPage() != thatObject.getOneBasedOnPage())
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

		if (this.getFilterType() == null)
		{
			if (thatObject.getFilterType() != null)
			{
				return false;
			}
		}
		else if (!this.getFilterType().equals(thatObject.getFilterType()))
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// Object fields are left out when null. ItemsPerPage and OneBasedOnPage are always
		// written. Example: setting only a forum key and page 2 gives ObjectType, ForumKey,
		// ItemsPerPage 0 and OneBasedOnPage 2.
		if (this.getForumKey() != null)
		{
			returnObject.put("ForumKey", this.getForumKey().toJson());
		}
		returnObject.put("ItemsPerPage", this.getItemsPerPage());
		returnObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		if (this.getSortType() != null)
		{
			returnObject.put("SortType", this.getSortType().toJson());
		}
		if (this.getFilterType() != null)
		{
			returnObject.put("FilterType", this.getFilterType().toJson());
		}
		return returnObject;
	}
}
