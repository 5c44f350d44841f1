package com.solderex.sdk.Responses.External;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.JsonSerializationHelper;
import com.solderex.sdk.Models.Common.MemberSiteKey;
import com.solderex.sdk.Models.External.Article;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A response that contains an Article.
 */
public class ArticleResponse implements IResponse
{   
    /** The Article for this response. */
    private Article _article;

    /**
     * Gets the Article for this response.
     * 
     * @return The Article for this response
     */
    public Article getArticle()
    {
        return _article;
    }

    /**
     * Sets the Article for this response.
     * 
     * @param article The Article for this response
     */
    public void setArticle(final Article article)
    {
        this._article = article;
    }

    /** The keys of the MemberSites that contain the Article. */
    private MemberSiteKey[] _memberSiteKeys;
    
    /**
     * Gets the keys of the MemberSites that contain the Article.
     * 
     * @return The keys of the MemberSites that contain the Article
     */
    public MemberSiteKey[] getMemberSiteKeys()
    {
        // This returns the stored array itself, not a copy.
        return _memberSiteKeys;
    }

    /**
     * Sets the keys of the MemberSites that contain the Article.
     * 
     * @param memberSiteKeys The keys of the MemberSites that contain the Article
     */
    public void setMemberSiteKeys(final MemberSiteKey[] memberSiteKeys)
    {
        // This keeps a reference to the caller's array, so later changes to that array show
        // through.
        this._memberSiteKeys = memberSiteKeys;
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
     *
     * @param isCachedResponse The property indicating if this is a cached response
     */
    public void setIsCachedResponse(final boolean isCachedResponse)
    {
        this._isCachedResponse = isCachedResponse;
    }
    
    /** The ResponseStatus for this response */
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
        // ArticleResponse.
        return "Responses.External.ArticleResponse";
    }
    
    /**
     * Determines whether the specified Object is equal to the current Object. Two ArticleResponses are equivalent if and
     * only if all of their properties are equivalent.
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
        if (!(obj instanceof ArticleResponse))
        {
            // different types
            return false;
        }

        final ArticleResponse objAsArticleResponse = (ArticleResponse)obj;
        
        // A null Article equals only another null Article. Otherwise Article.equals decides.
        if (getArticle() == null ? 
                objAsArticleResponse.getArticle() != null: 
                !getArticle().equals(objAsArticleResponse.getArticle()))
        {
            return false;
        }
        
        // Keys are compared by length first and then position by position, so the same
        // MemberSiteKeys in another order make the responses unequal. A null array on either side,
        // or a null element in this one, throws NullPointerException.
        final MemberSiteKey[] memberSiteKeys = getMemberSiteKeys();
        final MemberSiteKey[] objAsArticleResponseMemberSiteKeys = objAsArticleResponse.getMemberSiteKeys();
        if (memberSiteKeys.length != objAsArticleResponseMemberSiteKeys.length)
        {
            return false;
        }
        for (int i = 0; i < memberSiteKeys.length; i++)
        {
            if (!memberSiteKeys[i].equals(objAsArticleResponseMemberSiteKeys[i]))
            {
                return false;
            }
        }
        
        // The cached flag counts toward equality.
        if (getIsCachedResponse() != objAsArticleResponse.getIsCachedResponse())
        {
            return false;
        }
        
        // A null ResponseStatus matches only another null one.
        return getResponseStatus() == null ? 
                objAsArticleResponse.getResponseStatus() == null: 
                getResponseStatus().equals(objAsArticleResponse.getResponseStatus());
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
        rtn.put("ObjectType", getObjectType());
        
        // When the Article is null, the "Article" key is omitted.
        if (getArticle() != null)
        {
            rtn.put("Article", getArticle().toJson());  
        }
        // "MemberSiteKeys" is always put. How a null array is rendered is left to
        // JsonSerializationHelper.
        rtn.put("MemberSiteKeys", JsonSerializationHelper.serializeModelArray(getMemberSiteKeys()));
        rtn.put("IsCachedResponse", getIsCachedResponse());
        // When the status is null, the key is omitted.
        if (getResponseStatus() != null)
        {
            rtn.put("ResponseStatus", getResponseStatus().toJson());
        }
        
        return rtn;
    }
}
