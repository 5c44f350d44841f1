/*
 * Wraps the key of a forum discussion in a request whose JSON carries a fixed type name and, when
 * set, that key. Two requests are equal when both keys are null or the first key's equals accepts
 * the second, so the key is the only field that matters.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumDiscussionUnreadPostCountRequest implements IRequest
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

	public String getObjectType()
	{
		// Stored under "ObjectType" by toJson and must stay unique among request types for the
		// receiver to tell them apart.
		return "Requests.Forums.ForumDiscussionUnreadPostCountRequest";
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumDiscussionUnreadPostCountRequest))
		{
			return false;
		}
		
		ForumDiscussionUnreadPostCountRequest thatObject = (ForumDiscussionUnreadPostCountRequest)that;

		// A null key on this side matches only a null key on the other; checking this first avoids
		// calling equals on null.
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

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// With no key set, the JSON holds only the "ObjectType" entry.
		if (this.getForumDiscussionKey() != null)
		{
			returnObject.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
		}
		return returnObject;
	}
}
