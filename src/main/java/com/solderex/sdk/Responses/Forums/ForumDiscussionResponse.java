package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.ForumDiscussion;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains a ForumDiscussion.
 */
public class ForumDiscussionResponse implements IResponse
{   
    /** The ForumDiscussion for this response. */
    private ForumDiscussion _forumDiscussion;

    /**
     * Gets the ForumDiscussion for this response.
     * 
     * @return The ForumDiscussion for this response
     */
    public ForumDiscussion getForumDiscussion()
    {
        return _forumDiscussion;
    }

    /**
     * Sets the ForumDiscussion for this response.
     * 
     * @param forumDiscussion The ForumDiscussion for this response
     */
    public void setForumDiscussion(final ForumDiscussion forumDiscussion)
    {
        this._forumDiscussion = forumDiscussion;
    }
        
    /** Property indicating if this is a cached response. */
    private boolean _isCachedResponse;
    
    /**
     * (Non-Javadoc)
     * @see com.solderex.sdk.Interfaces.IResponse#getIsCachedResponse()
     */
    @Override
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
    @Override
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
        // ForumDiscussionResponse.
        return "Responses.Forums.ForumDiscussionResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two ForumDiscussionResponses are 
     * equivalent if and only if all of their properties are equivalent.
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
        if (!(obj instanceof ForumDiscussionResponse))
        {
            // different types
            return false;
        }

        final ForumDiscussionResponse objAsForumDiscussionResponse = (ForumDiscussionResponse)obj;
        
        // A null ForumDiscussion equals only another null one. Otherwise ForumDiscussion.equals
        // decides.
        if (getForumDiscussion() == null ? 
                objAsForumDiscussionResponse.getForumDiscussion() != null: 
                !getForumDiscussion().equals(objAsForumDiscussionResponse.getForumDiscussion()))
        {
            return false;
        }
        
        // The cached flag counts toward equality, so a cached and an uncached response holding the
        // same discussion are not equal.
        if (getIsCachedResponse() != objAsForumDiscussionResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one. Otherwise ResponseStatus.equals
        // decides.
        return getResponseStatus() == null ? 
                objAsForumDiscussionResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsForumDiscussionResponse.getResponseStatus());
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
        
        // When the discussion is null, the "ForumDiscussion" key is left out rather than written
        // as a JSON null.
        if (getForumDiscussion() != null)
        {
            rtn.put("ForumDiscussion", getForumDiscussion().toJson());  
        }
        // The flag is a primitive, so it is always written.
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
