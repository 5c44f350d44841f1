/*
 * Holds the key of one forum discussion plus a flag asking that the request be counted as a view,
 * and serializes both into a JSON object tagged with a fixed type name. equals compares the key,
 * allowing for null, and then the flag. toJson always writes the flag but writes the key only when
 * one is set.
 */
package com.solderex.sdk.Requests.Forums;

import com.solderex.sdk.Interfaces.IRequest;
import com.solderex.sdk.Models.Forums.DiscussionKey;

import org.json.JSONException;
import org.json.JSONObject;

public class ForumDiscussionRequest implements IRequest
{
	/**
	 * Starts null, so a request whose key was never set serializes without a "ForumDiscussionKey"
	 * entry.
	 */
	private DiscussionKey _forumDiscussionKey = null;

    public DiscussionKey getForumDiscussionKey()
    {
        return _forumDiscussionKey;
    }

    /**
     * The key to the discussion
     * @param forumDiscussionKey The key to the discussion
     */
    public void setForumDiscussionKey(DiscussionKey forumDiscussionKey)
    {
        _forumDiscussionKey = forumDiscussionKey;
    }

    /**
     * Defaults to false, so a new request is not tracked as a view unless the caller turns this
     * on.
     */
    private boolean _viewTrackRequest = false;

    public boolean getViewTrackRequest()
    {
        return _viewTrackRequest;
    }

    /**
     * Whether this discussion request should be tracked as a view
     * @param viewTrackRequest Whether this discussion request should be tracked as a view
     */
    public void setViewTrackRequest(boolean viewTrackRequest)
    {
        _viewTrackRequest = viewTrackRequest;
    }

	public String getObjectType()
	{
		return "Requests.Forums.ForumDiscussionRequest";
	}
	
	@Override
	public boolean equals(Object that)
	{
		if (this == that)
		{
			return true;
		}
		
		if (!(that instanceof ForumDiscussionRequest))
		{
			return false;
		}
		
		ForumDiscussionRequest thatObject = (ForumDiscussionRequest)that;

		// Null keys match only each other; otherwise the key's own equals decides.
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

		if (this.getViewTrackRequest() != thatObject.getViewTrackRequest())
		{
			return false;
		}

		return true;
	}

	public JSONObject toJson() throws JSONException
	{
		JSONObject returnObject = new JSONObject();
		returnObject.put("ObjectType", this.getObjectType());
		if (this.getForumDiscussionKey() != null)
		{
			returnObject.put("ForumDiscussionKey", this.getForumDiscussionKey().toJson());
		}
		// Written even when false, because a primitive boolean has no unset state to skip.
		returnObject.put("ViewTrackRequest", this.getViewTrackRequest());
		return returnObject;
	}
}
