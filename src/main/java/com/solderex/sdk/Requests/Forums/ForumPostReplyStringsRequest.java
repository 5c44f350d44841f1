/*
 * Carries the key of a single forum post as a request and serializes it to JSON with a fixed type
 * name. Equality rests only on that key, with two null keys counting as equal.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.ForumPostKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumPostReplyStringsRequest implements IRequest
{
	
	/**
	 * Null until setForumPostKey is called; toJson then omits "ForumPostKey".
	 */
	private ForumPostKey _forumPostKey = null;
	
	public ForumPostKey getForumPostKey()
	{
		return this._forumPostKey;
	}
	
	public void setForumPostKey(ForumPostKey key)
	{
		this._forumPostKey = key;
	}
	
	public String getObjectType()
	{
		return "Requests.Forums.ForumPostReplyStringsRequest";
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumPostReplyStringsRequest))
		{
			return false;
		}
		
		ForumPostReplyStringsRequest thatObject = (ForumPostReplyStringsRequest)that;
		
		// Handles null here so that the key's equals is only called on a set key.
		if (this.getForumPostKey() == null)
		{
			if (thatObject.getForumPostKey() != null)
			{
				return false;
			}
		}
		else if (!this.getForumPostKey().equals(thatObject.getForumPostKey()))
		{
			return false;
		}
		
		return true;
	}
	
	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		if (this.getForumPostKey() != null)
		{
			// The key serializes itself through its own toJson, and that result is nested under
			// this field.
			returnObject.put("ForumPostKey", this.getForumPostKey().toJson());
		}
		return returnObject;
	}

}
