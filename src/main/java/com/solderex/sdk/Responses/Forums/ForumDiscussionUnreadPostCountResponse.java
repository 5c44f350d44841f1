package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.DiscussionKey;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains unread post count for a ForumDiscussion and a key.
 */
public class ForumDiscussionUnreadPostCountResponse implements IResponse
{
    /** The key for the ForumDiscussion the unread post count is for. */
    private DiscussionKey _forumDiscussionKey;
    /**
     * Gets the key for the ForumDiscussion the unread post count is for.
     *  
     * @return The key for the ForumDiscussion the unread post count is for
     */
    public DiscussionKey getForumDiscussionKey()
    {
        return _forumDiscussionKey;
    }

    /**
     * Sets the key for the ForumDiscussion the unread post count is for.
     * 
     * @param forumDiscussionKey The key for the ForumDiscussion the unread post count is for
     */
    public void setForumDiscussionKey(final DiscussionKey forumDiscussionKey)
    {
        this._forumDiscussionKey = forumDiscussionKey;
    }

    /** The unread post count for the ForumDiscussion. */
    private int _unreadPostCount;
    
    /**
     * Gets the unread post count for the ForumDiscussion.
     * 
     * @return The unread post count for the ForumDiscussion
     */
    public int getUnreadPostCount()
    {
        return _unreadPostCount;
    }

    /**
     * Sets the unread post count for the ForumDiscussion.
     * 
     * @param unreadPostCount The unread post count for the ForumDiscussion
     */
    public void setUnreadPostCount(final int unreadPostCount)
    {
        // The count is stored as given; nothing here keeps it at zero or above.
        this._unreadPostCount = unreadPostCount;
    }
        
    /** Property indicating if this is a cached response. */
    private boolean _isCachedResponse;
    
    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getIsCachedResponse()
     */
    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    /**
     * Sets the property indicating if this is a cached response.
     * @param isCachedResponse The property indicating if this is a cached response.
     */
    public void setIsCachedResponse(final boolean isCachedResponse)
    {
        this._isCachedResponse = isCachedResponse;
    }
    
    /** The ResponseStatus for this response. */
    private ResponseStatus _responseStatus;
    
    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getResponseStatus()
     */
    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    /** Sets the ResponseStatus for this response.
     * @param responseStatus The ResponseStatus to set
     */
    public void setResponseStatus(final ResponseStatus responseStatus)
    {
        this._responseStatus = responseStatus;
    }

    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getObjectType()
     */
    @Override
    public String getObjectType()
    {
        // toJson writes this string under "ObjectType", so changing it changes every serialized
        // unread-count response.
        return "Responses.Forums.ForumDiscussionUnreadPostCountResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two 
     * ForumDiscussionUnreadPostCountResponses are equivalent if and only if all of their properties are equivalent.
     * @param obj The object to compare
     * @return True if specified object is equal to the current object, false otherwise
     */
    @Override
    public boolean equals(final Object obj)
    {
        if (this == obj)
        {
            // same instance
            return true;
        }
        if (!(obj instanceof ForumDiscussionUnreadPostCountResponse))
        {
            // different types
            return false;
        }

        final ForumDiscussionUnreadPostCountResponse objAsForumDiscussionUnreadPostCountResponse =
            (ForumDiscussionUnreadPostCountResponse)obj;
        
        // A null DiscussionKey equals only another null key. Otherwise DiscussionKey.equals
        // decides.
        if (getForumDiscussionKey() == null ? 
                objAsForumDiscussionUnreadPostCountResponse.getForumDiscussionKey() != null: 
                !getForumDiscussionKey().equals(objAsForumDiscussionUnreadPostCountResponse.getForumDiscussionKey()))
        {
            return false;
        }
        
        // The count must match exactly. Two responses for the same discussion with counts 3 and 4
        // are unequal.
        if (getUnreadPostCount() != objAsForumDiscussionUnreadPostCountResponse.getUnreadPostCount())
        {
            return false;
        }
        // The cached flag counts toward equality, so a cached count is not equal to a fresh one
        // with the same value.
        if (getIsCachedResponse() != objAsForumDiscussionUnreadPostCountResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one.
        return getResponseStatus() == null ? 
                objAsForumDiscussionUnreadPostCountResponse.getResponseStatus() == null: 
                    getResponseStatus().equals(objAsForumDiscussionUnreadPostCountResponse.getResponseStatus());
    }

    /**
     * Serializes this object to JSON.
     * @return The JSONObject representing this object
     * @throws JSONException An error occurred during the mapping from object to JSON
     */
    @Override
    public JSONObject toJson() throws JSONException
    {
        JSONObject rtn = new JSONObject();
        // ObjectType is always written first.
        rtn.put("ObjectType", getObjectType());
        
        // When the key is null, it is written under "ForumDiscussionKey" only if present, so a
        // null key leaves that entry out.
        if (getForumDiscussionKey() != null)
        {
            rtn.put("ForumDiscussionKey", getForumDiscussionKey().toJson());
        }
        // The count is an int and is always written, so a count of 0 appears as 0 rather than
        // being omitted.
        rtn.put("UnreadPostCount", getUnreadPostCount());
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
