/*
 * Wraps a single BlogPost with the cached flag and response status. Setters fill it, equals
 * compares the three fields, and toJson produces a JSONObject tagged with the ObjectType string.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Blogs.BlogPost;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogPostResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private BlogPost _blogPost;
    private boolean _isCachedResponse;

    public BlogPost getBlogPost()
    {
        return _blogPost;
    }

    public void setBlogPost(BlogPost value)
    {
        _blogPost = value;
    }

    public boolean getIsCachedResponse()
    {
        return _isCachedResponse;
    }

    public void setIsCachedResponse(boolean value)
    {
        _isCachedResponse = value;
    }

    public ResponseStatus getResponseStatus()
    {
        return _responseStatus;
    }

    public void setResponseStatus(ResponseStatus value)
    {
        _responseStatus = value;
    }

    public String getObjectType()
    {
        return "Responses.Blogs.BlogPostResponse";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj instanceof BlogPostResponse)
        {
            BlogPostResponse other = (BlogPostResponse) obj;
            // Each object field matches when both are null or when this side's equals accepts the
            // other's, and the cached flags must agree as well; any argument that is not a
            // BlogPostResponse, null included, falls through to false.
            return (getBlogPost() == null ? other.getBlogPost() == null : getBlogPost().equals(other.getBlogPost()))
                    && getIsCachedResponse() == other.getIsCachedResponse()
                    && (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(
                            other.getResponseStatus()));
        }

        return false;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject retVal = new JSONObject();
        retVal.put("ObjectType", this.getObjectType());
        // BlogPost and ResponseStatus are nested through their own toJson and skipped when null,
        // so the key is absent rather than null, while IsCachedResponse is always written.
        if (this.getBlogPost() != null)
        {
            retVal.put("BlogPost", this.getBlogPost().toJson());
        }
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
