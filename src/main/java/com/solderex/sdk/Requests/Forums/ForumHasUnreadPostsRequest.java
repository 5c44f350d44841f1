package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request asking whether a forum has unread posts, limited to a set number of discussions to
 * check.
 */
public class ForumHasUnreadPostsRequest implements IRequest
{

	private ForumKey _forumKey;

	/**
	 * @return The key to the forum
	 */
	public ForumKey getForumKey()
	{
		return this._forumKey;
	}

	/**
	 * Sets the key to the forum
	 * @param forumKey The key to the forum
	 */
	public void setForumKey(ForumKey forumKey)
	{
		this._forumKey = forumKey;
	}

	private int _maxDiscussionsToCheck;

	/**
	 * @return The number of discussions to check for unread posts
	 */
	public int getMaxDiscussionsToCheck()
	{
		return this._maxDiscussionsToCheck;
	}

	/**
	 * Sets the number of discussions to check for unread posts
	 * @param maxDiscussionsToCheck The number of discussions to check for unread posts
	 */
	public void setMaxDiscussionsToCheck(int maxDiscussionsToCheck)
	{
		this._maxDiscussionsToCheck = maxDiscussionsToCheck;
	}

	private boolean _bypassCachePut;

	/**
	 * @return Whether we should bypass the cache put or not
	 */
	public boolean getBypassCachePut()
	{
		return this._bypassCachePut;
	}

	/**
	 * Sets whether we should bypass the cache put or not
	 * @param bypassCachePut Whether we should bypass the cache put or not
	 */
	public void setBypassCachePut(boolean bypassCachePut)
	{
		this._bypassCachePut = bypassCachePut;
	}

	public String getObjectType()
	{
		return "Requests.Forums.ForumHasUnreadPostsRequest";
	}
	
	/**
	 * Equal only when forum key, discussion limit and cache-put flag all match. Two requests that
	 * differ only in BypassCachePut are unequal.
	 */
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumHasUnreadPostsRequest))
		{
			return false;
		}
		
		ForumHasUnreadPostsRequest thatObject = (ForumHasUnreadPostsRequest)that;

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

		if (this.getMaxDiscussionsToCheck() != thatObject.getMaxDiscussionsToCheck())
		{
			return false;
		}

		if (this.getBypassCachePut() != thatObject.getBypassCachePut())
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		// The forum key is left out when null. MaxDiscussionsToCheck and BypassCachePut are always
		// written, as 0 and false when never set.
		if (this.getForumKey() != null)
		{
			returnObject.put("ForumKey", this.getForumKey().toJson());
		}
		returnObject.put("MaxDiscussionsToCheck", this.getMaxDiscussionsToCheck());
		returnObject.put("BypassCachePut", this.getBypassCachePut());
		return returnObject;
	}
}
