package com.solderex.sdk.Responses.Forums;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Forums.ForumCategory;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains a ForumCategory. 
 */
public class ForumCategoryResponse implements IResponse
{
    /** The ForumCategory for this response. */
    private ForumCategory _forumCategory;

    /**
     * Gets the ForumCategory for this response. 
     * 
     * @return The ForumCategory for this response
     */
    public ForumCategory getForumCategory()
    {
        return _forumCategory;
    }

    /**
     * Sets the ForumCategory for this response.
     * 
     * @param forumCategory The ForumCategory for this response.
     */
    public void setForumCategory(final ForumCategory forumCategory)
    {
        this._forumCategory = forumCategory;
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
     * @param isCachedResponse The property indicating if this is a cached response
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

    /**
     * Sets the ResponseStatus for this response.
     * @param responseStatus The ResponseStatus for this response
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
        // ForumCategoryResponse.
        return "Responses.Forums.ForumCategoryResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two ForumCategoryResponses are equivalent
     * if and only if all of their properties are equivalent.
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
        if (!(obj instanceof ForumCategoryResponse))
        {
            // different types
            return false;
        }

        final ForumCategoryResponse objAsForumCategoryResponse = (ForumCategoryResponse)obj;
        
        // A null ForumCategory equals only another null one. Otherwise ForumCategory.equals
        // decides.
        if (getForumCategory() == null ? 
                objAsForumCategoryResponse.getForumCategory() != null: 
                !getForumCategory().equals(objAsForumCategoryResponse.getForumCategory()))
        {
            return false;
        }
        
        // The cached flag counts toward equality, so a cached and an uncached response holding the
        // same category are not equal.
        if (getIsCachedResponse() != objAsForumCategoryResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one.
        return getResponseStatus() == null ? 
                objAsForumCategoryResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsForumCategoryResponse.getResponseStatus());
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
        
        // When the category is null, the "ForumCategory" key is left out rather than written as a
        // JSON null.
        if (getForumCategory() != null)
        {
            rtn.put("ForumCategory", getForumCategory().toJson());  
        }
        // The flag is a primitive, so it is always written, including when it is false.
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
