/*
 * Builds a request for a single forum category, named by its key, and turns it into a JSON object
 * tagged with a fixed type name. The key may be left null: equals then matches only another
 * request with a null key, and toJson omits the key field.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.CategoryKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumCategoryRequest implements IRequest
{

	private CategoryKey _forumCategoryKey;

	/**
	 * @return The category to request
	 */
	public CategoryKey getForumCategoryKey()
	{
		return this._forumCategoryKey;
	}

	/**
	 * Sets the category to request
	 * @param forumCategoryKey The category to request
	 */
	public void setForumCategoryKey(CategoryKey forumCategoryKey)
	{
		this._forumCategoryKey = forumCategoryKey;
	}

	public String getObjectType()
	{
		// toJson writes this string under "ObjectType", so changing it changes the request type
		// the receiving side reads.
		return "Requests.Forums.ForumCategoryRequest";
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumCategoryRequest))
		{
			return false;
		}
		
		ForumCategoryRequest thatObject = (ForumCategoryRequest)that;

		// Two null keys count as equal; a null key never matches a set one, so a null on either
		// side cannot throw here.
		if (this.getForumCategoryKey() == null)
		{
			if (thatObject.getForumCategoryKey() != null)
			{
				return false;
			}
		}
		else if (!this.getForumCategoryKey().equals(thatObject.getForumCategoryKey()))
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// An unset key is left out of the JSON entirely rather than written as a null value.
		if (this.getForumCategoryKey() != null)
		{
			returnObject.put("ForumCategoryKey", this.getForumCategoryKey().toJson());
		}
		return returnObject;
	}
}
