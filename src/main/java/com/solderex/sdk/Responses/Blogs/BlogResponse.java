/*
 * Wraps a single Blog with the cached flag and response status. Setters fill it, equals compares
 * the three fields, and toJson writes them into a JSONObject tagged by getObjectType.
 */
package com.solderex.sdk.Responses.Blogs;

import com.solderex.sdk.Interfaces.IResponse;
import com.solderex.sdk.Models.Blogs.Blog;
import com.solderex.sdk.Models.System.ResponseStatus;

import org.json.JSONException;
import org.json.JSONObject;

public class BlogResponse implements IResponse
{
    private ResponseStatus _responseStatus;
    private Blog _blog;
    private boolean _isCachedResponse;

    public Blog getBlog()
    {
        return _blog;
    }

    public void setBlog(Blog value)
    {
        _blog = value;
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
        return "Responses.Blogs.BlogResponse";
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj instanceof BlogResponse)
        {
            BlogResponse other = (BlogResponse) obj;
            // Blog and ResponseStatus match when both are null or when this side's equals accepts
            // the other's, and the cached flag must also agree, so a cached and a fresh copy of
            // one blog differ.
            return (getBlog() == null ? other.getBlog() == null : getBlog().equals(other.getBlog()))
                    && getIsCachedResponse() == other.getIsCachedResponse()
                    && (getResponseStatus() == null ? other.getResponseStatus() == null : getResponseStatus().equals(
                            other.getResponseStatus()));
        }

        // Reached for null or any type other than BlogResponse.
        return false;
    }

    public JSONObject toJson() throws JSONException
    {
        // Nested objects go through their own toJson and are left out when null, while ObjectType
        // and IsCachedResponse are always written.
        JSONObject retVal = new JSONObject();
        retVal.put("ObjectType", this.getObjectType());
        if (this.getBlog() != null)
        {
            retVal.put("Blog", this.getBlog().toJson());
        }
        retVal.put("IsCachedResponse", this.getIsCachedResponse());
        if (this.getResponseStatus() != null)
        {
            retVal.put("ResponseStatus", this.getResponseStatus().toJson());
        }

        return retVal;
    }
}
