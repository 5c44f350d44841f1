package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request for one page of member profiles of a forum.
 */
public class ForumMembersPageRequest implements IRequest
{

	private ForumKey _forumKey;

	/**
	 * @return The key to the forum we are getting the paged member profiles for
	 */
	public ForumKey getForumKey()
	{
		return this._forumKey;
	}

	/**
	 * Sets The key to the forum we are getting the paged member profiles for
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

	public String getObjectType()
	{
		return "Requests.Forums.ForumMembersPageRequest";
	}
	
	/**
	 * Equal when forum keys are both null or equal and the page size and page number both match.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumMembersPageRequest))
		{
			return false;
		}
		
		ForumMembersPageRequest thatObject = (ForumMembersPageRequest)that;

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

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// The key is left out when null. Both numbers are always written, so an untouched request
		// sends ItemsPerPage 0 and OneBasedOnPage 0.
		if (this.getForumKey() != null)
		{
			returnObject.put("ForumKey", this.getForumKey().toJson());
		}
		returnObject.put("ItemsPerPage", this.getItemsPerPage());
		returnObject.put("OneBasedOnPage", this.getOneBasedOnPage());
		return returnObject;
	}
}
